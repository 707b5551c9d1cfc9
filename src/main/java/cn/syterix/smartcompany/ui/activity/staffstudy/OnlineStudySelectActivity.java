/*
 * Lists study articles of one fixed category ten at a time and opens the timed study screen for a
 * tapped one. initView wires the adapter to the shared articleInfos list, builds a load-more
 * footer and requests page 1. Each successful response appends to that list, refreshes the adapter
 * and decides whether the footer stays. pageNo holds the last page that actually arrived, and
 * tapping the footer asks for the page after it. The footer is removed once the list holds at
 * least the server's total.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;
import cn.syterix.smartcompany.ui.activity.article.ArticleListInfo;
import cn.syterix.smartcompany.ui.activity.article.GetArticleListRequester;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择开始学习
 */
public class OnlineStudySelectActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter, so new rows appear by appending here and then calling
     * notifyDataSetChanged.
     */
    private List<ArticleInfo> articleInfos = new ArrayList<>();
    private int pageNo;
    /**
     * True while a next-page request is in flight, so repeated footer taps send only one request.
     */
    private boolean loadingNextPage;
    @FindViewById(R.id.online_study_select_container)
    private RecyclerView mRecyclerView;
    private OnlineStudyArticleListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_study_select);
        ViewInjecter.inject(this);

        initView();
    }

    private void initView() {
        adapter = new OnlineStudyArticleListAdapter(R.layout.item_article, articleInfos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The click position indexes articleInfos directly because the adapter was built
                // on the same list.
                ArticleInfo info = articleInfos.get(position);
                OnlineStudyDoActivity.startActivity(getActivity(),info.getId());
            }
        });
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // Inflated once and reused; it is added or removed as a footer depending on whether
        // articles remain.
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNextPage();
            }
        });

        getFirstPage();
    }

    private void getFirstPage() {

        GetArticleListRequester rq = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int code, String msg, ArticleListInfo bean) {

                if (code == 200) {

                    // pageNo is set only when results arrive, so a later footer tap asks for page
                    // 2.
                    if (bean != null && bean.getResult() != null) {

                        articleInfos.addAll(bean.getResult());
                        adapter.notifyDataSetChanged();
                        pageNo = 1;
                    }

                    // With a total of 23, the first page leaves 10 < 23 and keeps the footer.
                    // After pages 2 and 3 the list reaches 23 and the footer is removed. A null
                    // bean also removes it.
                    if (bean == null || articleInfos.size() >= bean.getTotal()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }

                } else {
                    Toast.makeText(OnlineStudySelectActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        rq.pageNo = 1;
        rq.pageSize = 10;
        rq.category = "6078f9e6af8347ac914a6accda1416e7";
        rq.doGet();

    }

    private void getNextPage() {
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        GetArticleListRequester rq = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int code, String msg, ArticleListInfo bean) {
                // The flag is cleared before the code is checked, so after a failed request
                // another tap can retry.
                loadingNextPage = false;

                if (code == 200) {

                    if (bean != null && bean.getResult() != null) {

                        articleInfos.addAll(bean.getResult());
                        adapter.notifyDataSetChanged();
                        // pageNo advances only when results are delivered, so a failed request is
                        // retried with the same page number.
                        pageNo++;
                    }

                    if (bean == null || articleInfos.size() >= bean.getTotal()) {
                        adapter.removeFooterView(footerView);
                    } else {
                        adapter.setFooterView(footerView);
                    }

                } else {
                    Toast.makeText(OnlineStudySelectActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Requests the page after the last one received, for example page 3 when pageNo is 2.
        rq.pageNo = pageNo + 1;
        rq.pageSize = 10;
        rq.category = "6078f9e6af8347ac914a6accda1416e7";
        rq.doGet();
    }
}
