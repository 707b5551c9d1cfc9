/*
 * A search screen that looks up businesses by a typed name and lists them ten per page, with a
 * footer that loads more. onCreate reads optional starting params and a needResult flag. initView
 * connects the adapter to the shared businessInfos list and runs a first search if params were
 * given. The search button and getFistPage start a fresh listing, while getNextPage appends the
 * next page. searchId lets a new search throw away a next-page reply that arrives late. Tapping a
 * row either returns that business to the caller or opens its detail screen.
 */
package cn.syterix.smartcompany.core.requester;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.entity.BusinessInfo;
import cn.syterix.smartcompany.core.requester.entity.BusinessList;
import cn.syterix.smartcompany.core.requester.entity.FoodSearchParams;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.companyinfo.BusinessBasicDetailActivity;
import cn.syterix.smartcompany.ui.activity.companyinfo.BusinessListAdapter;
import cn.syterix.smartcompany.ui.activity.companyinfo.GetBusinessInfoListRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentSearchActivity extends BaseActivity {
    private ProgressDialog progressDialog;
    @FindViewById(R.id.et_search_content)
    private EditText etSearchContent;
    @FindViewById(R.id.tv_search)
    private TextView tvSearch;

    @FindViewById(R.id.business_info_list_recycleview)
    private RecyclerView recyclerView;
    /**
     * The current query. When it is null at start, nothing loads until the user searches.
     */
    private FoodSearchParams foodSearchParams;
    private boolean needResult;//是否需要返回结果

    private static final String EXTRA_DATA_KEY_PARAMS = "extra_data_key_params";
    /**
     * The adapter holds this same list and it is changed in place, so notifyDataSetChanged must
     * follow each clear or append.
     */
    private List<BusinessInfo> businessInfos = new ArrayList<>();
    private BusinessListAdapter adapter;
    public static final int EXTRA_DATA_KEY_BUSINESS_INFO = 101;
    private View footerView;
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * The last page loaded; the next request asks for pageNo + 1.
     */
    private int pageNo;
    /**
     * Each new search increments this. A next-page reply whose captured value no longer matches is
     * dropped, so results from an old search never land in the new list.
     */
    private int searchId;
    /**
     * True while a next-page request is pending, so repeated footer taps send only one request.
     */
    private boolean loadingNextPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sellers_search);
        // Fills the @FindViewById fields; it runs before initView, which uses recyclerView.
        ViewInjecter.inject(this);
        // May be null when the screen is started without params; the list then stays empty until
        // the user searches.
        foodSearchParams = (FoodSearchParams) getIntent().getSerializableExtra(EXTRA_DATA_KEY_PARAMS);
        // Read from a plain "needResult" extra. startActivity below never sets it, so that entry
        // path always opens the detail screen on a tap.
        needResult = getIntent().getBooleanExtra("needResult", false);
        initView();
    }
    /**
     * Opens the screen with a query already set, so the first page loads at once.
     */
    public static void startActivity(Activity activity, FoodSearchParams foodSearchParams) {
        Intent intent = new Intent(activity, CommentSearchActivity.class);
        intent.putExtra(EXTRA_DATA_KEY_PARAMS, foodSearchParams);
        activity.startActivity(intent);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new BusinessListAdapter(this,R.layout.item_business_info, businessInfos);
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        // The footer works as a load-more button. The page loaders add it or remove it depending
        // on whether more results remain.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With needResult set, the chosen business goes back as the "data" extra with
                // RESULT_OK and the screen closes. Otherwise the detail screen opens for the
                // business id.
                if (needResult) {
                    Intent intentData = new Intent();
                    intentData.putExtra("data",(Serializable)businessInfos.get(position));
                    setResult(Activity.RESULT_OK, intentData);
                    finish();
                }else {
                    BusinessBasicDetailActivity.startActivity(getContext(), businessInfos.get(position).getId(), true,true);
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (foodSearchParams != null) {
            getFistPage();
        }
    }
    private void getFistPage() {
        // Clearing the list and incrementing searchId makes a pending next-page reply from the
        // previous search get ignored. Resetting loadingNextPage lets the footer work again,
        // because that ignored reply never clears the flag.
        businessInfos.clear();
        adapter.notifyDataSetChanged();
        searchId++;
        loadingNextPage = false;
        GetBusinessInfoListRequest getBusinessInfoListRequest;
        getBusinessInfoListRequest = new GetBusinessInfoListRequest(new OnResultListener<BusinessList>() {
            @Override
            public void onResult(int code, String msg, BusinessList data) {
                if (code == CodeConfig.CODE_SUCCESS) {
                    int totle = 0;
                    if (data != null && data.getBusinessInfoList() != null) {
                        businessInfos.addAll(data.getBusinessInfoList());
                        totle = data.getTotal();
                        // pageNo is set only when data arrived; after an empty reply it keeps its
                        // old value.
                        pageNo = 1;
                    }
                    // The footer shows only while the server total is above the loaded count. For
                    // example, a total of 25 with 10 loaded keeps it, and a total of 8 with 8
                    // loaded removes it. Missing data leaves the total at 0 and removes it.
                    if (totle <= businessInfos.size()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);

                    }
                } else {
                    showToast(msg);
                }
                adapter.notifyDataSetChanged();
            }
        });
        if (foodSearchParams != null) {
            getBusinessInfoListRequest.qymc=foodSearchParams.getQymc();
        }

        // The first page is always 1 with a page size of 10; getNextPage uses the same size so the
        // pages line up.
        getBusinessInfoListRequest.pageNo = 1;
        getBusinessInfoListRequest.pageSize = 10;
        getBusinessInfoListRequest.doPost();
    }
    private void getNextPage() {
        // Blocks a second request while one is pending.
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        // Captured so the reply can tell whether a new search has started since it was sent.
        final int requestSearchId = searchId;
        GetBusinessInfoListRequest getBusinessInfoListRequest;
        getBusinessInfoListRequest = new GetBusinessInfoListRequest(new OnResultListener<BusinessList>() {
            @Override
            public void onResult(int code, String msg, BusinessList data) {
                // A stale reply returns without touching the list; getFistPage has already reset
                // loadingNextPage.
                if (requestSearchId != searchId) {
                    return;
                }
                loadingNextPage = false;
                if (code == CodeConfig.CODE_SUCCESS) {
                    int totle = 0;
                    if (data != null && data.getBusinessInfoList() != null) {
                        businessInfos.addAll(data.getBusinessInfoList());
                        totle = data.getTotal();
                    }
                    adapter.notifyDataSetChanged();
                    // With a total of 25, page 2 brings the list to 20 and the footer stays; page
                    // 3 brings it to 25 and the footer is removed.
                    if (businessInfos.size() >= totle) {
                        adapter.removeFooterView(footerView);
                    }
                    // Moves forward only on success, so after a failure the next footer tap asks
                    // for the same page again.
                    pageNo++;
                } else {
                    showToast(msg);
                }
                adapter.notifyDataSetChanged();
            }
        });
        if (foodSearchParams != null) {
            getBusinessInfoListRequest.qymc=foodSearchParams.getQymc();
        }

        getBusinessInfoListRequest.pageNo = pageNo + 1;
        getBusinessInfoListRequest.pageSize = 10;
        getBusinessInfoListRequest.doPost();
    }
    @OnClick({R.id.tv_search})
    public void onItemClickLisener(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                // Input that is empty or only whitespace gets a toast. Otherwise the untrimmed
                // text becomes a new query that replaces any earlier params.
                if (StringUtils.isTrimEmpty(etSearchContent.getText().toString())){
                    showToast("请输入内容");
                    return;
                }
                foodSearchParams = new FoodSearchParams();
                foodSearchParams.setQymc(etSearchContent.getText().toString());
                getFistPage();
                break;
        }

    }

}
