/*
 * Lists a company's ledger uploads page by page. initData fetches page 1 for the current user's
 * company, and each tap on the load-more footer fetches the following page through getNextPage.
 * Both replies append to the shared records list, which the adapter renders directly, and they
 * show the footer only while the loaded count is below the server's total. The asynchronous
 * replies use mAdapter and footerView, which initView creates right after the first request is
 * sent.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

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

import java.util.ArrayList;
import java.util.List;

public class LedgerHistoryActivity extends BaseActivity {


    @FindViewById(R.id.ledger_history_view)
    private RecyclerView recyclerView;

    @AppApplication.Manager
    private UserManager userManager;
    private LedgerHistoryAdapter mAdapter;
    /**
     * This same list was given to the adapter, so addAll followed by notifyDataSetChanged
     * refreshes the view.
     */
    private List<LedgerInfo> records = new ArrayList<>();

    /**
     * Last page number loaded, which is 0 until page 1 returns a result list.
     */
    private int pageNo;
    /**
     * Keeps getNextPage from sending a second request while one is in flight.
     */
    private boolean loadingNextPage;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_history);
        ViewInjecter.inject(this);

        initData();
        initView();
    }


    private void initData() {

        LedgerHistoryRequester rq = new LedgerHistoryRequester(new OnResultListener<LedgerHistoryList>() {
            @Override
            public void onResult(int resultCode, String errorDesc, LedgerHistoryList body) {
                // Only code 200 counts as success; any other code shows the server's error text.
                if (resultCode == 200) {
                    if (body != null && body.getResult() != null) {
                        records.addAll(body.getResult());
                        // pageNo becomes 1 only when page 1 had a result list; otherwise it stays
                        // 0, and a footer tap requests page 1 again.
                        pageNo = 1;
                    }
                    // Example: with a total of 25, ten records keep the footer, and after the
                    // third page the records reach 25 and the footer is removed; a null body keeps
                    // it.
                    if (body != null && records.size() >= body.getTotal()) {
                        mAdapter.removeFooterView(footerView);
                    } else {
                        mAdapter.setFooterView(footerView);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(LedgerHistoryActivity.this, errorDesc, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.comId = userManager.getCommonInfo().getComId();
        rq.pageNo = 1;
        rq.doGet();
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mAdapter = new LedgerHistoryAdapter(R.layout.adapter_ledger_history, records, LedgerHistoryActivity.this);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // Inflated without a parent so the adapter can attach it as a footer; a tap on it loads
        // the next page.
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextPage();
            }
        });
    }

    /**
     * Requests the page after pageNo and appends its records. A second tap before the reply is
     * ignored.
     */
    private void getNextPage() {
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        LedgerHistoryRequester rq = new LedgerHistoryRequester(new OnResultListener<LedgerHistoryList>() {
            @Override
            public void onResult(int resultCode, String errorDesc, LedgerHistoryList body) {
                // Cleared before the result check, so a failed request allows another tap to
                // retry.
                loadingNextPage = false;
                if (resultCode == 200) {
                    if (body != null && body.getResult() != null) {
                        records.addAll(body.getResult());
                    }
                    if (body != null && records.size() >= body.getTotal()) {
                        mAdapter.removeFooterView(footerView);
                    } else {
                        mAdapter.setFooterView(footerView);
                    }
                    mAdapter.notifyDataSetChanged();

                    // Advances on any 200 reply, even one whose body has no result list; for
                    // example, pageNo 1 requests page 2 and then becomes 2.
                    pageNo++;
                } else {
                    Toast.makeText(LedgerHistoryActivity.this, errorDesc, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.comId = userManager.getCommonInfo().getComId();
        // the page counter only advances once the page has loaded
        rq.pageNo = pageNo + 1;
        rq.doGet();
    }

}
