/*
 * Shows the signed-in user's complaint reports as a paged list. onCreate reads the user's phone
 * number, builds the RecyclerView with MyReportAdapter and fetches page 1. A tapped load-more
 * footer fetches each later page. Every response is appended to the shared list myReportInfos, and
 * the footer stays only while the server's total is larger than the number of items held. pageNo
 * records the last page loaded, and loadingNextPage stops a second next-page request from starting
 * while one is still pending.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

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

public class MyReportActivity extends BaseActivity {
    @FindViewById(R.id.my_report_list)
    private RecyclerView recyclerView;
    @AppApplication.Manager
    private UserManager userManager;
    private MyReportAdapter adapter;
    /**
     * Backing list handed to the adapter by reference; every page is appended here and the adapter
     * is then notified, so the list only grows.
     */
    private List<MyReportInfo> myReportInfos = new ArrayList<MyReportInfo>();
    private View footerView;
    private int pageNo;
    private boolean loadingNextPage;
    private String userName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report);
        ViewInjecter.inject(this);
        // initData must run before initView, because initView starts the first request and that
        // request sends userName as the reporter phone.
        initData();
        initView();
    }

    private void initData() {
        userName = userManager.getCommonInfo().getUserPhone();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new MyReportAdapter(this, R.layout.adapter_myreport_item, myReportInfos);
        // 列表底部加载更多
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        // Pages after the first load only when this footer is tapped.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNextPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        getFistPage();
    }

    private void getFistPage() {
        GetMyReportListRequest requester = new GetMyReportListRequest(new OnResultListener<MyReportList>() {

            @Override
            public void onResult(int result, String msg, MyReportList myReportList) {
                if (result == 200) {
                    int totalNum = 0;
                    if (myReportList != null && myReportList.getMyReportInfos() != null) {
                        myReportInfos.addAll(myReportList.getMyReportInfos());
                        totalNum = myReportList.getTotal();
                        pageNo =1;
                    }
                    // With no list in the response totalNum stays 0, so the footer is removed;
                    // total 25 with 10 items loaded keeps the footer, while total 8 with 8 loaded
                    // removes it.
                    if (totalNum <= myReportInfos.size()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(MyReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        requester.reporterPhone = userName;
        requester.pageNo = 1;
        requester.pageSize = 10;
        requester.doGet();
    }

    private void getNextPage() {
        // Repeated footer taps while a request is pending are ignored; the flag is cleared at the
        // top of the callback on success and failure alike.
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        GetMyReportListRequest requester = new GetMyReportListRequest(new OnResultListener<MyReportList>() {

            @Override
            public void onResult(int result, String msg, MyReportList myReportList) {
                loadingNextPage = false;
                if (result == 200) {
                    int totalNum = 0;
                    if (myReportList != null && myReportList.getMyReportInfos() != null) {
                        myReportInfos.addAll(myReportList.getMyReportInfos());
                        totalNum = myReportList.getTotal();
                    }
                    adapter.notifyDataSetChanged();
                    // The footer is only removed here, never re-added; with a total of 25, page 2
                    // brings the count to 20 and keeps it, and page 3 brings it to 25 and removes
                    // it.
                    if (myReportInfos.size() >= totalNum) {
                        adapter.removeFooterView(footerView);
                    }
                    // pageNo advances on any 200 result, even one without a list; after an error
                    // it stays put, so the next tap asks for the same page again.
                    pageNo++;
                } else {
                    Toast.makeText(MyReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

            }
        });
        requester.reporterPhone = userName;
        requester.pageNo = pageNo+1;
        requester.pageSize = 10;
        requester.doGet();
    }

}
