/*
 * Shows the supervision records of one company, whose name arrives in the "comName" intent extra,
 * ten rows per page from GetJugeCommonListRequester. The first page is requested during creation,
 * but only for a non-empty name. Later pages load when the footer view at the end of the list is
 * tapped. Both request callbacks append into jugeCommonInfos, the list backing the adapter. pageNo
 * records the last page appended. Tapping a row opens DailyDetailActivity with that row's id.
 */
package cn.syterix.smartcompany.ui.activity.favorite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.adminsupervision.AdminSupervisionAdapter;
import cn.syterix.smartcompany.ui.activity.adminsupervision.DailyDetailActivity;
import cn.syterix.smartcompany.ui.activity.adminsupervision.GetJugeCommonListRequester;
import cn.syterix.smartcompany.ui.activity.adminsupervision.JugeInfo;
import cn.syterix.smartcompany.ui.activity.adminsupervision.JugeCommonList;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdminSupervisionForFavoriteActivity extends BaseActivity {

    @FindViewById(R.id.admin_supervision_actionbar)
    private MyActionBar actionBar;

    @FindViewById(R.id.supervision_dynamic_list_rv)
    private RecyclerView recyclerView;

    /**
     * Number of the last page appended. It stays 0 until the first page returns a list.
     */
    private int pageNo;

    /**
     * This same list instance is given to the adapter, so appending to it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<JugeInfo> jugeCommonInfos = new ArrayList<>();

    private AdminSupervisionAdapter adapter;

    /**
     * Attached as the adapter footer only while the server total exceeds the rows held. Tapping it
     * loads the next page.
     */
    private View footerView;

    private String comName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_supervision_favorite);
        ViewInjecter.inject(this);
        initData();
        initView();
    }

    private void initData() {
        // getStringExtra can return null. isEmpty treats null as empty, so a missing name sends no
        // request and the list stays empty.
        comName = getIntent().getStringExtra("comName");
        if(!TextUtils.isEmpty(comName)) {
            getFistPage();
        }
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);

        adapter = new AdminSupervisionAdapter(this, R.layout.item_supervision_dynamic, jugeCommonInfos);
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes jugeCommonInfos directly, because the footer is the
                // only extra view and it comes after every row.
                DailyDetailActivity.startActivity(getContext(), jugeCommonInfos.get(position).getId());
            }
        });

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the footer stops a second tap from requesting the same page again
                // while a request is pending. The getNextPage callback re-enables it whatever the
                // outcome.
                footerView.setEnabled(false);
                getNextPage();
            }
        });

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void getFistPage() {
        GetJugeCommonListRequester requester = new GetJugeCommonListRequester(new OnResultListener<JugeCommonList>() {

            @Override
            public void onResult(int result, String message, JugeCommonList jugeCommonList) {
                // The footer is chosen from the server total. With total 25 and 10 rows held, 25 >
                // 10, so the footer is attached. With total 8 and 8 rows, it is removed. A null
                // reply or a null list leaves the total at 0, which removes the footer and
                // triggers the empty-record toast.
                if(result == 200) {
                    int totle = 0;
                    if(jugeCommonList != null && jugeCommonList.getResult() != null) {
                        jugeCommonInfos.addAll(jugeCommonList.getResult());
                        totle = jugeCommonList.getTotal();
                        // pageNo becomes 1 only when a list actually arrived. After an empty reply
                        // the next page request would ask for page 1.
                        pageNo = 1;
                    }

                    if(totle <= jugeCommonInfos.size()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }

                    adapter.notifyDataSetChanged();

                    // The toast reads "this company has no more supervision records". It fires
                    // whenever the total is 0, including the case of a missing list.
                    if(totle < 1){
                        showToast("该企业暂无更多监管记录。");
                    }

                } else {
                    showToast(message);
                }
            }
        });
        requester.pageNo = 1;
        requester.pageSize = 10;
        requester.companyName = comName;
        requester.doGet();
    }

    /**
     * Requests page pageNo + 1 with the same size and company name as the first page. After page 1
     * it asks for page 2. With total 25, page 2 brings the held rows to 20 and the footer stays.
     * Page 3 brings them to 25, which meets the total, so the footer is removed.
     */
    private void getNextPage() {
        GetJugeCommonListRequester requester = new GetJugeCommonListRequester(new OnResultListener<JugeCommonList>() {

            @Override
            public void onResult(int result, String message, JugeCommonList jugeCommonList) {
                footerView.setEnabled(true);
                if(result == 200) {
                    int totle = 0;
                    if(jugeCommonList != null && jugeCommonList.getResult() != null) {
                        jugeCommonInfos.addAll(jugeCommonList.getResult());
                        totle = jugeCommonList.getTotal();
                    }
                    adapter.notifyDataSetChanged();
                    // A reply without a list leaves totle at 0. Because any held size is at least
                    // 0, this removes the footer.
                    if(jugeCommonInfos.size() >= totle) {
                        adapter.removeFooterView(footerView);
                    }
                    // pageNo advances on every successful reply, even one that carried no list. A
                    // failed request leaves it unchanged, so the next tap retries the same page.
                    ++ pageNo;
                } else {
                    showToast(message);
                }
            }
        });
        requester.pageNo = pageNo + 1;
        requester.pageSize = 10;
        requester.companyName = comName;
        requester.doGet();
    }
}
