/*
 * Lists supervision records filtered by company name, ten per page, through
 * GetJugeCommonListRequester. initView wires the favorites button, item clicks and the load-more
 * footer, then loads page one with an empty name. The search button clears the list, reads the
 * name from the text field and reloads. The adapter shares jugeCommonInfos, and pageNo, searchId
 * and loadingNextPage keep next-page replies in order and tied to the current search.
 */
package cn.syterix.smartcompany.ui.activity.adminsupervision;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.favorite.MyFavoriteCompanyActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdminSupervisionActivity extends BaseActivity {

    @FindViewById(R.id.admin_supervision_actionbar)
    private MyActionBar actionBar;
    @FindViewById(R.id.supervision_dynamic_list_rv)
    private RecyclerView recyclerView;
    @FindViewById(R.id.et_search_content)
    private EditText etSearchContent;

    /**
     * Shared with the adapter: loaders append to it and a search clears it.
     */
    private List<JugeInfo> jugeCommonInfos = new ArrayList<>();
    private AdminSupervisionAdapter adapter;
    private View footerView;
    /**
     * Last page appended; the next-page request asks for pageNo + 1.
     */
    private int pageNo;
    /**
     * Raised on each search so that next-page replies from an earlier search are ignored.
     */
    private int searchId;
    /**
     * Blocks a second next-page request until the pending one returns or a new search starts.
     */
    private boolean loadingNextPage;
    /**
     * Starts empty, so the first load sends an empty name. Each search replaces it with the text
     * field's contents.
     */
    private String comName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_supervision);
        ViewInjecter.inject(this);
        initView();
    }

    private void initView() {
        actionBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(getActivity(),MyFavoriteCompanyActivity.class));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new AdminSupervisionAdapter(this, R.layout.item_supervision_dynamic, jugeCommonInfos);
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more,null,false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the record from the activity's list at the clicked position, which works
                // because the adapter is backed by that same list.
                DailyDetailActivity.startActivity(AdminSupervisionActivity.this.getContext(),jugeCommonInfos.get(position).getId());
            }
        });
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminSupervisionActivity.this.getNextPage();
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        getFistPage();
    }

    /**
     * Loads page 1 with 10 rows for comName and appends them. The footer stays only while the
     * total exceeds the rows held. When total is below 1, which includes null data, the footer is
     * removed and a no-records toast is shown.
     */
    private void getFistPage() {
        GetJugeCommonListRequester getJugeCommonListRequester = new GetJugeCommonListRequester(new OnResultListener<JugeCommonList>() {
            @Override
            public void onResult(int result, String message, JugeCommonList data) {
                int totle = 0;
                if (result == 200){
                    if (data != null && data.getResult() != null){
                        jugeCommonInfos.addAll(data.getResult());
                        totle = data.getTotal();
                        pageNo = 1;
                    }
                    if (totle <= jugeCommonInfos.size()){
                        adapter.removeFooterView(footerView);
                    }else{
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                    if (totle < 1){
                        showToast("该企业暂无更多监管记录。");
                    }
                }else{
                    showToast(message);
                }
            }
        });

        getJugeCommonListRequester.pageNo = 1;
        getJugeCommonListRequester.pageSize = 10;
        getJugeCommonListRequester.companyName = comName;
        getJugeCommonListRequester.doGet();
    }

    @OnClick({
        R.id.tv_search
    })
    private void OnClick(View view){
        // The list is emptied before the new name is read, so a search replaces the rows instead
        // of appending. The view is refreshed at once so it matches the emptied list.
        jugeCommonInfos.clear();
        adapter.notifyDataSetChanged();
        searchId++;
        loadingNextPage = false;
        comName = etSearchContent.getText().toString();
        // Only the search view is bound, so this case is the single path that reloads.
        switch (view.getId()){
            case R.id.tv_search:
                getFistPage();
                break;
        }
    }

    /**
     * Appends page pageNo + 1 for the same name. For example, after the first page it asks for
     * page 2 and then sets pageNo to 2.
     */
    private void getNextPage() {
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        final int requestSearchId = searchId;
        GetJugeCommonListRequester getJugeCommonListRequester = new GetJugeCommonListRequester(new OnResultListener<JugeCommonList>() {
            @Override
            public void onResult(int result, String message, JugeCommonList data) {
                // A reply from an older search is dropped before any state changes, since the
                // search already reset the flag.
                if (requestSearchId != searchId) {
                    return;
                }
                loadingNextPage = false;
                int totle = 0;
                if (result == 200){
                    if (data != null && data.getResult() != null){
                        jugeCommonInfos.addAll(data.getResult());
                        totle = data.getTotal();
                    }
                    adapter.notifyDataSetChanged();
                    // The footer is only removed, never re-added; for example, 20 of 23 rows keeps
                    // it.
                    if (jugeCommonInfos.size() >= totle){
                        adapter.removeFooterView(footerView);
                    }
                    // Advanced only on success, so a failed page is asked for again on the next
                    // tap.
                    pageNo ++;
                }else{
                    showToast(message);
                }
            }
        });

        getJugeCommonListRequester.pageNo = pageNo + 1;
        getJugeCommonListRequester.pageSize = 10;
        getJugeCommonListRequester.companyName = comName;
        getJugeCommonListRequester.doGet();
    }
}
