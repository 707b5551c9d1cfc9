/*
 * Shows a paged list of notice articles, fetched with GetArticleListRequester for one fixed
 * category and app type "3", ten items per page, and bound through NotifyListAdapterNew.
 * notifyInfos, the list passed to the adapter, grows page by page until getFirstPage clears it. A
 * footer view stays attached while fewer items are loaded than the server's total, and tapping it
 * loads the next page. Tapping an item opens the article detail and recolors that row's title and
 * content in the read colors.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;
import cn.syterix.smartcompany.ui.activity.article.ArticleListInfo;
import cn.syterix.smartcompany.ui.activity.article.GetArticleListRequester;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class NotifyListActivity extends BaseActivity {

    @FindViewById(R.id.rv_notify_list)
    private RecyclerView rv_notify_list;

    @FindViewById(R.id.action_bar)
    private MyActionBar myActionBar;

    @AppApplication.Manager
    private UserManager userManager;//用户信息管理类

    private NotifyListAdapterNew adapter;
    private List<ArticleInfo> notifyInfos = new ArrayList<>();
    private View footerView;//底部上啦加载
    /**
     * Number of the last page loaded successfully; getFirstPage resets it to 1, and it is raised
     * only after a next-page request succeeds.
     */
    private int pageNo = 1;
    /**
     * True while a next-page request is in flight, so repeated footer taps send only one request.
     */
    private boolean loadingNextPage;

    /**
     * The read colors are resolved once in onCreate and applied when an item is clicked.
     */
    private int readTitleColor, readContentColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_list);
        ViewInjecter.inject(this);

        readTitleColor = ContextCompat.getColor(this, R.color.font_level_2_color);
        readContentColor = ContextCompat.getColor(this, R.color.font_level_3_color);

        initView();
    }

    //初始化界面
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new NotifyListAdapterNew(this, R.layout.item_notify, notifyInfos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is passed on; the recoloring below only changes the row's current
                // views and is not stored anywhere in this class.
                ArticleDetailActivity.startActivity(getActivity(), notifyInfos.get(position).getId());

                // 标记为已读
                ((TextView) view.findViewById(R.id.tv_title_and_type)).setTextColor(readTitleColor);
                ((TextView) view.findViewById(R.id.tv_content)).setTextColor(readContentColor);
            }
        });

        rv_notify_list.setLayoutManager(manager);
        rv_notify_list.setAdapter(adapter);

        // The footer is inflated once here; the result handlers attach or detach it.
        footerView = this.getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加载更多
                getNextPage();
            }
        });
        getFirstPage();
    }

    /**
     * 获取第一页
     */
    private void getFirstPage() {
        // Clears the loaded items and restarts at page 1 before the request goes out.
        notifyInfos.clear();
        pageNo = 1;
        GetArticleListRequester requester = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int code, String error, ArticleListInfo result) {
                int total = 0;
                // total stays 0 when the result or its list is null, so in that case the footer is
                // removed.
                if (code == 200) {
                    if (result != null && result.getResult() != null) {
                        notifyInfos.addAll(result.getResult());
                        total = result.getTotal();
                        myActionBar.setTitle(String.format("通知公告(%s)", total));
                    }
                    // The footer stays only while more items remain: with total 25, ten items
                    // after page 1 and twenty after page 2 keep it, and twenty-five after page 3
                    // remove it.
                    if (notifyInfos.size() >= total) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(error);
                }
            }
        });
        // Fixed category value; it matches the one in getNextPage, so both calls page through the
        // same list.
        requester.category = "226e4bc353e94fc494371b36b6741050";
        requester.pageNo = pageNo;
        requester.pageSize = 10;
        // appType is sent as a string here.
        requester.appType = "3";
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
        GetArticleListRequester requester = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int code, String error, ArticleListInfo result) {
                // Cleared first, whatever the outcome, so the footer can be tapped again after a
                // failure.
                loadingNextPage = false;
                int total = 0;
                if (code == 200) {
                    // Moves pageNo to the page just received, matching the pageNo + 1 sent below.
                    pageNo++;
                    if (result != null && result.getResult() != null) {
                        notifyInfos.addAll(result.getResult());
                        total = result.getTotal();
                        myActionBar.setTitle(String.format("通知公告(%s)", total));
                    }
                    if (notifyInfos.size() >= total) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(error);
                }
            }
        });
        requester.category = "226e4bc353e94fc494371b36b6741050";
        // pageNo is raised only when the request succeeds, so a failed page is requested again on
        // the next tap.
        requester.pageNo = pageNo + 1;
        requester.pageSize = 10;
        requester.appType = "3";
        requester.doGet();
    }
}
