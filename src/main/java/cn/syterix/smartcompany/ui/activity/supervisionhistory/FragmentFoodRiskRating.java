/*
 * Shows a paged, searchable list of food risk rating records for one company name. onCreate reads
 * the name from the arguments. onCreateView builds the adapter over saleInfoList and a tappable
 * load-more footer, then requests page 1. getFirstPage refills the list and getNextPage appends to
 * it; both share pageNo, total and the footer, which stays attached only while fewer rows than
 * total are held. The search button restarts from page 1 with the typed name, and searchSerial
 * together with loadingNextPage keeps late next-page replies out of a newer search.
 */
package cn.syterix.smartcompany.ui.activity.supervisionhistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.doc.CompanyInfoManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.BusinessInfo;
import cn.syterix.smartcompany.core.requester.entity.FoodRiskSaleInfo;
import cn.syterix.smartcompany.core.requester.entity.FoodRiskSaleListInfo;
import cn.syterix.smartcompany.core.requester.supervisionhistory.GetFoodRiskListRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * 食品生产风险等级和食品经营风险等级界面
 */
public class FragmentFoodRiskRating extends Fragment {
    private static final String TYPE_FOOD_PRODUCE = "type_food_produce";
    private static final String TYPE_FOOD_SALE = "type_food_sale";
    @FindViewById(R.id.history_container_rv)
    private RecyclerView recyclerView;
    private BusinessInfo companyInfo;
    /**
     * The callbacks clear and refill this one list, then call notifyDataSetChanged on the adapter
     * that was built over it.
     */
    private List<FoodRiskSaleInfo> saleInfoList = new ArrayList<>();
    private FoodRiskRatingAdapter adapter;       //食品经营风险
    private int pageSize = 10;
    /**
     * The page to request next. getFirstPage resets it to 1, and it rises only when a reply
     * carries a result list, so after a failure the footer retries the same page.
     */
    private int pageNo = 1;
    /**
     * Advances with every first-page request, so a next-page response for an earlier search is ignored.
     */
    private int searchSerial;
    /**
     * Set while a next-page request is pending, so extra taps on the footer send nothing.
     */
    private boolean loadingNextPage;
    private View endView;
    private int total;
    @AppApplication.Manager
    private CompanyInfoManager companyInfoManager;

    private String comName = "";
    @FindViewById(R.id.et_search_content)
    private EditText editTextContent;

    public static FragmentFoodRiskRating newInstance(String comName) {
        Bundle args = new Bundle();
        args.putString("comName", comName);
        FragmentFoodRiskRating fragment = new FragmentFoodRiskRating();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            comName = getArguments().getString("comName", "");
        }
        AppApplication.getInstance().injectManager(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_food_risk_rating, container, false);
        ViewInjecter.inject(this, rootView);
        initView();
        // Fetching starts once the adapter and footer have been created.
        getFirstPage();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FoodRiskRatingAdapter(getActivity(), R.layout.item_food_risk_rating, saleInfoList);
        recyclerView.setAdapter(adapter);

        endView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextPage();
            }
        });
    }

    private void getFirstPage() {
        pageNo = 1;
        // The bump makes any next-page reply still pending for the old search return early. That
        // reply then never clears loadingNextPage, so the flag is reset here; otherwise the footer
        // would stay blocked.
        searchSerial++;
        loadingNextPage = false;
        GetFoodRiskListRequester requester = new GetFoodRiskListRequester(new OnResultListener<FoodRiskSaleListInfo>() {
            @Override
            public void onResult(int result, String msg, FoodRiskSaleListInfo foodRiskSaleListInfo) {
                // The list and total are cleared on every reply, failures included, so rows from
                // the previous name never stay in the list.
                saleInfoList.clear();
                total = 0;
                if (result == 200) {
                    if (foodRiskSaleListInfo != null && foodRiskSaleListInfo.getResult() != null) {
                        saleInfoList.addAll(foodRiskSaleListInfo.getResult());
                        total = foodRiskSaleListInfo.getTotal();
                        pageNo++;
                    }
                    // Example with pageSize 10 and total 25: after page 1, 10 < 25 shows the
                    // footer; at 20 < 25 it stays; at 25 >= 25 it is removed. A 200 reply with no
                    // result list leaves 0 >= 0, so the footer goes and pageNo stays 1.
                    if (saleInfoList.size() >= total) {
                        adapter.removeFooterView(endView);
                    } else {
                        adapter.setFooterView(endView);
                    }
                    adapter.notifyDataSetChanged();
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }

            }

        });
        requester.pageNo = pageNo;
        requester.pageSize = pageSize;
        requester.comName = comName;
        requester.doGet();
    }

    private void getNextPage() {
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        final int serial = searchSerial;
        GetFoodRiskListRequester requester = new GetFoodRiskListRequester(new OnResultListener<FoodRiskSaleListInfo>() {
            @Override
            public void onResult(int result, String msg, FoodRiskSaleListInfo foodRiskSaleListInfo) {
                // A reply that began before the latest search is dropped without touching the
                // list.
                if (serial != searchSerial) {
                    return;
                }
                loadingNextPage = false;
                // On a non-200 code pageNo is unchanged, so another tap on the footer asks for the
                // same page. The toast is skipped once the fragment has no activity.
                if (result == 200) {
                    if (foodRiskSaleListInfo != null && foodRiskSaleListInfo.getResult() != null) {
                        saleInfoList.addAll(foodRiskSaleListInfo.getResult());
                        total = foodRiskSaleListInfo.getTotal();
                        if (saleInfoList.size() >= total) {
                            adapter.removeFooterView(endView);
                        } else {
                            adapter.setFooterView(endView);
                        }
                        adapter.notifyDataSetChanged();
                        pageNo++;
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }

            }

        });
        requester.pageNo = pageNo;
        requester.pageSize = pageSize;
        requester.comName = comName;
        requester.doGet();
    }

    @OnClick({R.id.tv_search})
    public void OnClick(View view) {
        // The name is read before the switch, so the request that getFirstPage sends carries the
        // typed name. An empty field searches with an empty name.
        comName = editTextContent.getText().toString();
        switch (view.getId()) {
            case R.id.tv_search:
                getFirstPage();
                break;
            default:
                break;

        }
    }
}
