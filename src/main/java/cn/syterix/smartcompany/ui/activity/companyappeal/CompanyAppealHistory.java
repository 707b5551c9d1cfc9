/*
 * Shows the current user's appeal history as a list paged ten entries at a time. The first page
 * loads on creation; later pages load when the user taps a load-more footer, and loadingNextPage
 * blocks a second request while one is pending. Results are appended to myAppealInfos, the list
 * the adapter was built on, and the footer is removed once the loaded count reaches the server's
 * total. pageNo holds the last page loaded, and the next request asks for pageNo + 1.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司申诉历史记录
 */
public class CompanyAppealHistory extends BaseActivity {

    @FindViewById(R.id.my_appeal_list)
    private RecyclerView recyclerView;

    private MyAppealAdapter adapter;

    @AppApplication.Manager
    private UserManager userManager;

    private String userId;

    /**
     * Last page loaded: set to 1 by the first page and incremented after each successful next
     * page.
     */
    private int pageNo;

    private View footerView;

    /**
     * True while a next-page request is pending; cleared at the start of its callback, on success
     * or failure alike.
     */
    private boolean loadingNextPage;

    private List<MyAppealInfo> myAppealInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_appeal_history);
        ViewInjecter.inject(this);
        // initData must run first, because getFistPage, started from initView, sends userId.
        initData();
        initView();
    }

    private void initData() {
        userId = userManager.getCommonInfo().getUserId();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MyAppealAdapter(this, R.layout.adapter_myappeal_item, myAppealInfos);
        // Inflated once and reused; it is attached only while more items remain on the server.
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadingNextPage) {
                    return;
                }
                loadingNextPage = true;
                getNextPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        getFistPage();
    }

    private void getFistPage() {
        GetMyAppealListRequest request = new GetMyAppealListRequest(new OnResultListener<MyAppealList>() {
            @Override
            public void onResult(int code, String message, MyAppealList myAppealList) {
                if (200 == code) {
                    int total = 0;
                    if (myAppealList != null && myAppealList.getResult() != null) {
                        // Items are appended rather than replacing the list; getFistPage is called
                        // once, from initView.
                        myAppealInfos.addAll(myAppealList.getResult());
                        total = myAppealList.getTotal();
                        pageNo = 1;
                    }
                    // With no data, total stays 0 and the footer is removed. With a total of 25
                    // and 10 items loaded, the footer is kept.
                    if (total <= myAppealInfos.size()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(CompanyAppealHistory.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.userId = userId;
        request.pageNo = 1;
        request.pageSize = 10;
        request.doGet();
    }

    private void getNextPage() {
        GetMyAppealListRequest request = new GetMyAppealListRequest(new OnResultListener<MyAppealList>() {
            @Override
            public void onResult(int code, String message, MyAppealList myAppealList) {
                // Cleared before the code is checked, so after a failed request the footer can be
                // tapped again.
                loadingNextPage = false;
                if (200 == code) {
                    int total = 0;
                    if (myAppealList != null && myAppealList.getResult() != null) {
                        myAppealInfos.addAll(myAppealList.getResult());
                        total = myAppealList.getTotal();
                    }
                    adapter.notifyDataSetChanged();

                    // With a total of 25, pages 2 and 3 bring the list to 20 and then 25 items,
                    // and at 25 the footer is removed.
                    if (myAppealInfos.size() >= total) {
                        adapter.removeFooterView(footerView);
                    }
                    // Advances only on a 200 code, so a failed page is requested again with the
                    // same number on the next tap.
                    pageNo++;
                } else {
                    Toast.makeText(CompanyAppealHistory.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        request.userId = userId;
        // Asks for the page after the last one loaded.
        request.pageNo = pageNo + 1;
        request.pageSize = 10;
        request.doGet();
    }

}
