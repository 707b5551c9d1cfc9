/*
 * Lists the user's micro-enterprise support applications, one row per application, and opens a
 * detail screen for the tapped row. onCreate builds the RecyclerView, then sends two asynchronous
 * GET requests: one for a status description table, which is kept in a static field so later
 * instances skip that request, and one for the user's application history. The history callback
 * copies the first status entry of each returned application into the adapter's data list. Row
 * positions therefore stay aligned with listTables, so a click can pass the matching
 * ApplyListTable to the detail screen as the "data" Parcelable.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.GetCommunityInfoListRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MicroApplyHistoryActivity extends BaseActivity {
    @FindViewById(R.id.micro_company_history_list_container)
    private RecyclerView recyclerView;
    @AppApplication.Manager
    private UserManager userManager;
    private MicroApplyHistoryListAdapter adapter;
    /**
     * The adapter is built over this same list, so it is changed in place and never reassigned.
     */
    private List<ApplyListStatus> data = new ArrayList<>();
    private MicroApplyHistoryInfo historyInfo;
    private List<ApplyListTable> listTables;
    private ApplyListTable selListTable;
    /**
     * Static, so the table fetched by one instance is shared by every later instance.
     */
    public static List<CommunityAndBranchInfo> statusDescTbl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_apply_history_list);
        ViewInjecter.inject(this);
        // Only the first instance with an empty table sends the status request.
        if(statusDescTbl == null){
            getStatusTbl();
        }
        initView();
        getMicroApplyHistory();
    }
    private void getStatusTbl(){
        GetCommunityInfoListRequester rq = new GetCommunityInfoListRequester(new OnResultListener<List<CommunityAndBranchInfo>>() {
            @Override
            public void onResult(int result, String msg, List<CommunityAndBranchInfo> communityAndBranchInfos) {
                // Redraws the rows when the table arrives, because this request and the history
                // request may complete in either order.
                if(result == 200){
                    statusDescTbl = communityAndBranchInfos;
                    adapter.notifyDataSetChanged();
                }else{
                    showToast(msg);
                }
            }
        });
        // Selects which lookup table the community info request returns.
        rq.type = "wq_status";
        rq.doGet();
    }
    private void initData() {
        // 获取申请记录
        data.clear();
        listTables = historyInfo.getReturnList();
        for (ApplyListTable t : listTables) {
            Log.d("MicroApplyHistoryActivi", "t:" + t);
            // Each application needs at least one status entry; only the first one is shown in the
            // row.
            data.add(t.getStatusList().get(0));
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MicroApplyHistoryListAdapter(this, R.layout.item_micro_apply_history, data);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查询详细列表
                selListTable = listTables.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", selListTable);
                Intent intent = new Intent(getActivity(), MicroApplyHistoryDetail.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getMicroApplyHistory() {
        MicroApplyHistoryRequester rq = new MicroApplyHistoryRequester(new OnResultListener<MicroApplyHistoryInfo>() {
            @Override
            public void onResult(int result, String msg, MicroApplyHistoryInfo microApplyHistoryInfo) {
                if (result == 200) {
                    // A total of zero or less means there is nothing to list, so only a hint is
                    // shown and data is left as it was.
                    if (microApplyHistoryInfo.getTotal() <= 0) {
                        Toast.makeText(getContext(), "暂无历史，请检查是否申请", Toast.LENGTH_SHORT).show();
                    } else if (microApplyHistoryInfo != null && microApplyHistoryInfo.getReturnList() != null) {
                        historyInfo = microApplyHistoryInfo;
                        initData();
                    } else {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The history is fetched for the logged-in user's id from UserManager's common info.
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }
}
