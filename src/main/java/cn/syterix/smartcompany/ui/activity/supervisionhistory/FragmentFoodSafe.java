/*
 * Lists food-safety daily work records for one company name, one page at a time, with a search box
 * to change the name. onCreate takes the first name from the arguments. onCreateView wires
 * historyAdapter to jugeSafeDyInfos, creates the load-more footer and fetches page 1. getFirstPage
 * replaces the list, getNextPage appends the next page, and both use total to decide whether the
 * footer stays. Together, searchSerial and loadingNextPage allow only one next-page request at a
 * time and stop a reply for an older search from appending to a newer one.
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
import cn.syterix.smartcompany.core.requester.entity.JugeSafeDyInfo;
import cn.syterix.smartcompany.core.requester.entity.JugeSafeDyListInfo;
import cn.syterix.smartcompany.core.requester.supervisionhistory.GetJugeSafeDyListRequester;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 食品安全日常工作
 */

public class FragmentFoodSafe extends Fragment {
    @FindViewById(R.id.history_container_rv)
    private RecyclerView recyclerView;
    private BusinessInfo companyInfo;
    /**
     * Both request callbacks and historyAdapter use this list. It is changed in place, and the
     * adapter is told afterwards through notifyDataSetChanged.
     */
    private List<JugeSafeDyInfo> jugeSafeDyInfos = new ArrayList<>();
    private FoodDrugDyHistoryAdapter historyAdapter;
    private int pageSize = 10;
    /**
     * Starts at 1 for each search and grows by one for each reply that brings records, so it
     * always names the first page still to fetch.
     */
    private int pageNo = 1;
    /**
     * Advances with every first-page request, so a next-page response for an earlier search is ignored.
     */
    private int searchSerial;
    private boolean loadingNextPage;
    private View endView;
    /**
     * The total from the last reply that carried records. A list at least this long means no
     * further page is requested.
     */
    private int total;
    @AppApplication.Manager
    private CompanyInfoManager companyInfoManager;

    private String comName = "";
    @FindViewById(R.id.et_search_content)
    private EditText editTextContent;

    /**
     * The name travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static FragmentFoodSafe newInstance(String comName) {
        Bundle args = new Bundle();
        args.putString("comName", comName);
        FragmentFoodSafe fragment = new FragmentFoodSafe();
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
        View rootView = inflater.inflate(R.layout.fragment_food_safe, container, false);
        ViewInjecter.inject(this, rootView);
        initAdapter();
        // Fetching starts once historyAdapter and endView have been created.
        getFirstPage();
        return rootView;
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        historyAdapter = new FoodDrugDyHistoryAdapter(getActivity(), R.layout.item_fooddrug_dy, jugeSafeDyInfos);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(historyAdapter);

        // Built with no parent and attached only through setFooterView, when more records remain.
        endView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        endView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextPage();
            }
        });
    }

    private void getFirstPage() {
        // Order matters: pageNo must be 1 when it is copied into the request below.
        // loadingNextPage is cleared here because a stale next-page reply returns before it can
        // clear the flag itself.
        pageNo = 1;
        searchSerial++;
        loadingNextPage = false;
        GetJugeSafeDyListRequester requester = new GetJugeSafeDyListRequester(new OnResultListener<JugeSafeDyListInfo>() {
            @Override
            public void onResult(int result, String msg, JugeSafeDyListInfo jugeSafeDyInfo) {
                // The list is emptied before the result code is checked, so a failed search leaves
                // no rows from the old name.
                jugeSafeDyInfos.clear();
                total = 0;
                if (result == 200) {
                    if (jugeSafeDyInfo != null && jugeSafeDyInfo.getJugeSafeDyInfos() != null) {
                        jugeSafeDyInfos.addAll(jugeSafeDyInfo.getJugeSafeDyInfos());
                        total = jugeSafeDyInfo.getTotal();
                        pageNo++;
                    }
                    // With pageSize 10 and total 12, page 1 gives 10 < 12 and the footer is added;
                    // page 2 gives 12 >= 12 and it is removed. A 200 reply without records gives 0
                    // >= 0, so no footer is shown.
                    if (jugeSafeDyInfos.size() >= total) {
                        historyAdapter.removeFooterView(endView);
                    } else {
                        historyAdapter.setFooterView(endView);
                    }
                    historyAdapter.notifyDataSetChanged();

                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }

            }

        });
        requester.pageNo = pageNo;
        requester.pageSize = pageSize;
        requester.companyName = comName;
        requester.doGet();
    }


    /**
     * 获取下一页
     */
    private void getNextPage() {
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        final int serial = searchSerial;
        GetJugeSafeDyListRequester requester = new GetJugeSafeDyListRequester(new OnResultListener<JugeSafeDyListInfo>() {
            @Override
            public void onResult(int result, String msg, JugeSafeDyListInfo jugeSafeDyInfo) {
                // If a new search ran in the meantime, this reply belongs to an old name and is
                // discarded.
                if (serial != searchSerial) {
                    return;
                }
                loadingNextPage = false;
                // A failed page leaves pageNo and the list as they were, so tapping the footer
                // again retries that page.
                if (result == 200) {
                    if (jugeSafeDyInfo != null && jugeSafeDyInfo.getJugeSafeDyInfos() != null) {
                        jugeSafeDyInfos.addAll(jugeSafeDyInfo.getJugeSafeDyInfos());
                        total = jugeSafeDyInfo.getTotal();
                        if (jugeSafeDyInfos.size() >= total) {
                            historyAdapter.removeFooterView(endView);
                        } else {
                            historyAdapter.setFooterView(endView);
                        }
                        historyAdapter.notifyDataSetChanged();
                        // Raised only after a page of records is added. A 200 reply without
                        // records leaves it unchanged, so the same page is asked for next time.
                        pageNo++;
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }

        });
        requester.pageNo = pageNo;
        requester.pageSize = pageSize;
        requester.companyName = comName;
        requester.doGet();
    }

    @OnClick({R.id.tv_search})
    public void OnClick(View view) {
        // The name is taken from the edit text for any click routed here, before the switch. Only
        // tv_search then starts a fresh first page.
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
