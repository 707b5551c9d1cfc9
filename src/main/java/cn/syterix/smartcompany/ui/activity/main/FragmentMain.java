/*
 * Builds the home screen: a banner of three fixed images, a four-column grid of twelve feature
 * tiles that each open another screen, a search box, and one article list shown under two tabs.
 * onCreateView injects the views, fills the banner and gives the news list its layout manager,
 * builds the grid, attaches the list adapter, and then asks the version manager for the latest
 * version. Both tabs write into the same info list behind one adapter, and mRequestId lets only
 * the newest fetch change it. The selected tab is stored only as which tab button has a
 * background, and onResume reads that to decide what to refetch.
 */
package cn.syterix.smartcompany.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.app.AppConstant;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.core.requester.CommentSearchActivity;
import cn.syterix.smartcompany.core.requester.HomeNewsInfoRequest;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.FoodSearchParams;
import cn.syterix.smartcompany.ui.activity.BaseFragment;
import cn.syterix.smartcompany.ui.activity.RedBlackRank.RBArticleListActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;
import cn.syterix.smartcompany.ui.activity.article.ArticleListInfo;
import cn.syterix.smartcompany.ui.activity.article.GetArticleListRequester;
import cn.syterix.smartcompany.ui.activity.certificatewaring.CertificateWaring;
import cn.syterix.smartcompany.ui.activity.companyappeal.CompanyAppealActivity;
import cn.syterix.smartcompany.ui.activity.companyappeal.CompanyAppealHistory;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyManagerActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.ComplaintReportSelectActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandMainActivity;
import cn.syterix.smartcompany.ui.activity.ledger.LedgerSelectActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyHelpMainActivity;
import cn.syterix.smartcompany.ui.activity.notify.NotifyListActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.SuperVisionHistory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landptf.bean.BannerBean;
import com.landptf.view.BannerM;

import java.util.ArrayList;
import java.util.List;

public class FragmentMain extends BaseFragment {
    /**
     * Checked for null in initBannerBean before it is used.
     */
    @FindViewById(R.id.bm_banner)
    private BannerM bannerM;

    /**
     * Its user type decides which screen the twelfth grid tile opens: 1 and 2 each open a screen,
     * and any other value opens nothing.
     */
    @AppApplication.Manager
    private UserManager userManager;

    /**
     * Used only to request the latest version, once per onCreateView.
     */
    @AppApplication.Manager
    private VersionManager versionManager;


    /**
     * Filled in initBannerBean. Each onCreateView call clears it and adds the three entries again.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    @FindViewById(R.id.frame_main_functions)
    private RecyclerView recycler_functions;

    /**
     * Rebuilt by initFunctions, and the grid click handler indexes it by position, so its order
     * must match the tiles shown.
     */
    private List<FunctionAdapterInfo> functionAdapterInfos = new ArrayList<>();

    @FindViewById(R.id.frame_main_news)
    private RecyclerView recyclerNews;

    @FindViewById(R.id.frame_main_news_title)
    private Button mNewsTitle;
    @FindViewById(R.id.frame_main_notify)
    private Button mNotify;

    @FindViewById(R.id.et_search_content)
    private EditText etSearchContent;

    /**
     * Backing list shared with the news adapter; both fetches clear and refill this same instance
     * and then notify, so reassigning it would leave the adapter showing a stale list.
     */
    private List<ArticleInfo> info = new ArrayList<>();
    /**
     * Field for the news list adapter; the grid adapter built in initFunctions is a separate
     * local.
     */
    private HomeNewsInfoAdapter adapter;
    // Id of the latest list request; callbacks of older requests are ignored.
    private int mRequestId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the system attaches it.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ViewInjecter.inject(this, view);
        // initBannerBean also sets the news list's layout manager, so the list has one by the time
        // initView attaches the adapter.
        initBannerBean();
        initFunctions();
        initView();
        // Runs on every view creation, not only the first.
        versionManager.getLastVersion();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is refetched each time the fragment comes back, from
        // the source of the tab that is highlighted.
        if (mNotify.getBackground() != null) {
            getNotifyList();
        } else {
            getHomeNewsInfo();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Clearing the notify button's background marks the news tab as selected, so the first
        // onResume fetches news.
        mNotify.setBackground(null);
        adapter = new HomeNewsInfoAdapter(getActivity(), R.layout.item_home_news, info);
        recyclerNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the tapped row's article by id; getItem reads from info, which both tabs
                // fill, so the tap opens an item from whichever list is showing.
                ArticleDetailActivity.startActivity(getActivity(), adapter.getItem(position).getId());
            }
        });
    }

    /**
     * 初始化banner
     */
    private void initBannerBean() {
        BannerBean bannerBean1 = new BannerBean("", "http://images.example/data/userfiles/images/12.png", "");
        BannerBean bannerBean2 = new BannerBean("", "http://images.example/data/userfiles/images/23.png", "");
        BannerBean bannerBean3 = new BannerBean("", "http://images.example/data/userfiles/images/jxl.png", "");
        bannerBeanList.clear();
        bannerBeanList.add(bannerBean1);
        bannerBeanList.add(bannerBean2);
        bannerBeanList.add(bannerBean3);
        // The banner is configured only when the view was injected; the entry list is rebuilt
        // either way.
        if (bannerM != null) {
            bannerM.setBannerBeanList(bannerBeanList)
                    .setOnItemClickListener(new BannerM.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Banner taps are only logged; no screen opens.
                            Log.d("landptf", "position = " + position);
                        }
                    })
                    .show();
        }
        //新闻资讯
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            // Returning false turns off the list's own vertical scrolling, so dragging does not
            // move its rows.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerNews.setLayoutManager(manager);
    }

    /**
     * 初始化功能
     */
    private void initFunctions() {
        // Cleared first because onCreateView can run again on the same instance, and the tiles
        // would otherwise be doubled.
        functionAdapterInfos.clear();
        // The first argument is the function code that the click switch tests; here code n happens
        // to sit at position n-1.
        functionAdapterInfos.add(new FunctionAdapterInfo(1, R.mipmap.func_tzgg, "通知公告"));
        functionAdapterInfos.add(new FunctionAdapterInfo(2, R.mipmap.func_zzyj, "证照预警"));
        functionAdapterInfos.add(new FunctionAdapterInfo(3, R.mipmap.func_xzjg, "办事指南"));
        functionAdapterInfos.add(new FunctionAdapterInfo(4, R.mipmap.func_hhbd, "红黑榜单"));
        functionAdapterInfos.add(new FunctionAdapterInfo(5, R.mipmap.func_tscl, "投诉举报"));
        functionAdapterInfos.add(new FunctionAdapterInfo(6, R.mipmap.func_mpsq, "行政监管"));
        functionAdapterInfos.add(new FunctionAdapterInfo(7, R.mipmap.func_wqfc, "名牌申请"));
        functionAdapterInfos.add(new FunctionAdapterInfo(8, R.mipmap.func_tzgl, "微企扶持"));
        functionAdapterInfos.add(new FunctionAdapterInfo(9, R.mipmap.func_qygl, "企业管理"));
        functionAdapterInfos.add(new FunctionAdapterInfo(10, R.mipmap.func_yggl, "台账功能"));
        functionAdapterInfos.add(new FunctionAdapterInfo(11, R.mipmap.func_ygxx, "培训学习"));
        functionAdapterInfos.add(new FunctionAdapterInfo(12, R.mipmap.func_qysq, "企业诉求"));
        // Four columns, so the twelve tiles fill three full rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        recycler_functions.setLayoutManager(manager);
        FunctionAdapter adapter = new FunctionAdapter(getActivity(), R.layout.image_text_btn, functionAdapterInfos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the tile's function code rather than its position, so reordering
                // the list keeps each tile's target.
                switch (functionAdapterInfos.get(position).getFunction()) {
                    case 1:
                        Intent intent = new Intent(getActivity(), NotifyListActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), CertificateWaring.class));
                        break;
                    case 3:
                        // Tiles 3 and 4 open the same list screen with different types: a named
                        // constant here and the literal 1 for tile 4.
                        RBArticleListActivity.startActivity(getActivity(), AppConstant.RedBlackListType.RB_TYPE_BSZN);
                        break;
                    case 4:
                        RBArticleListActivity.startActivity(getActivity(), 1);
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), ComplaintReportSelectActivity.class));
                        break;
                    case 6:
                        Intent inspectIntent = new Intent(getActivity(), SuperVisionHistory.class);
                        startActivity(inspectIntent);
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), FamousBrandMainActivity.class));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), MicroCompanyHelpMainActivity.class));
                        break;
                    case 9:
                        startActivity(new Intent(getActivity(), CompanyManagerActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), LedgerSelectActivity.class));
                        break;
                    case 11:
                        startActivity(new Intent(getActivity(), StaffStudyActivity.class));
                        break;
                    case 12:
                        // Type 1 opens the appeal form and type 2 the appeal history; other types
                        // make the tap do nothing.
                        if (userManager.getUserType() == 1) {
                            startActivity(new Intent(getActivity(), CompanyAppealActivity.class));
                        } else if (userManager.getUserType() == 2) {
                            startActivity(new Intent(getActivity(), CompanyAppealHistory.class));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recycler_functions.setAdapter(adapter);
    }

    /**
     * One handler serves both tab buttons and the search button; a tab button moves the highlight
     * and then fetches that tab's list.
     */
    @OnClick({R.id.frame_main_news_title, R.id.frame_main_notify, R.id.tv_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.frame_main_news_title:
                // Only one tab button keeps a background at a time, and onResume uses mNotify's
                // background to know which tab is selected.
                mNotify.setBackground(null);
                mNewsTitle.setBackground(getResources().getDrawable(R.drawable.selectable_background));
                getHomeNewsInfo();
                break;
            case R.id.frame_main_notify:
                mNewsTitle.setBackground(null);
                mNotify.setBackground(getResources().getDrawable(R.drawable.selectable_background));
                getNotifyList();
                break;
            case R.id.tv_search:
                // Blank or whitespace-only input shows a toast and stops. Otherwise the text is
                // sent untrimmed, so "  abc " keeps its spaces.
                if (StringUtils.isTrimEmpty(etSearchContent.getText().toString())) {
                    showToast("请输入内容");
                    return;
                }
                FoodSearchParams params = new FoodSearchParams();
                params.setQymc(etSearchContent.getText().toString());
                CommentSearchActivity.startActivity(getActivity(), params);
                break;
            default:
                break;
        }
    }

    /**
     * 获取主页新闻信息
     */
    private void getHomeNewsInfo() {
        // Cleared in the callback, right before the adapter is notified, so rows show old data
        // until then.
        final int requestId = ++mRequestId;
        HomeNewsInfoRequest request = new HomeNewsInfoRequest(new OnResultListener<List<ArticleInfo>>() {
            @Override
            public void onResult(int result, String msg, List<ArticleInfo> homeNewsInfo) {
                // Drops a reply that a newer fetch has overtaken: if news is requested as id 3 and
                // the notify tab then as id 4, the reply for 3 is ignored.
                if (requestId != mRequestId) {
                    return;
                }
                // Cleared whatever the result, so a failed news fetch leaves the list empty and
                // shows the message.
                info.clear();
                if (result == 200) {
                    info.addAll(homeNewsInfo);
                } else {
                    showToast(msg);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The fields must be set before doGet sends the request.
        request.category = "2";
        request.doGet();
    }

    /**
     * 获取通知公告
     */
    private void getNotifyList() {
        // Shares the counter with getHomeNewsInfo, so switching tabs makes the reply of the
        // earlier pending fetch be ignored.
        final int requestId = ++mRequestId;
        GetArticleListRequester requester = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int result, String msg, ArticleListInfo articleListInfo) {
                if (requestId != mRequestId) {
                    return;
                }
                // Unlike the news fetch, a failed reply here keeps the current rows and only shows
                // the message.
                if (result == 200) {
                    info.clear();
                    // A null body or a null result gives an empty list rather than an error.
                    if (articleListInfo != null && articleListInfo.getResult() != null) {
                        info.addAll(articleListInfo.getResult());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(msg);
                }
            }
        });
        requester.category = "226e4bc353e94fc494371b36b6741050";
        // Only the first page, of at most ten articles, is requested, and no later pages are
        // loaded.
        requester.pageNo = 1;
        requester.pageSize = 10;
        requester.appType = "3";
        requester.doGet();
    }
}
