/*
 * Shows a paged list of articles for one of six list types, picked by the int passed to
 * startActivity, and fetches them ten at a time through GetArticleListRequester. onCreate reads
 * the type, sets the title and button visibility, wires the RecyclerView adapter, then loads page
 * one. The load-more footer calls getNextPager, which requests page pageNo + 1 and appends the
 * rows. The adapter and both loaders share articleInfos, and pageNo, listId and loadingNextPage
 * tie each page request to the list currently shown. For types 1 and 2 the two buttons switch
 * between those lists.
 */
package cn.syterix.smartcompany.ui.activity.RedBlackRank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;
import cn.syterix.smartcompany.ui.activity.article.ArticleListAdapter;
import cn.syterix.smartcompany.ui.activity.article.ArticleListInfo;
import cn.syterix.smartcompany.ui.activity.article.GetArticleListRequester;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class RBArticleListActivity extends BaseActivity {

    @FindViewById(R.id.rb_article_list_article_list)
    private RecyclerView articleListRv;
    @FindViewById(R.id.rb_article_list_actionbar)
    private MyActionBar actionBar;

    @FindViewById(R.id.btn_blackrank)
    private Button btn_black;

    @FindViewById(R.id.btn_redrank)
    private Button btn_red;

    private ArticleListAdapter adapter;
    /**
     * Backing list given to the adapter. The loaders append to it and the button handler clears
     * it, so it must stay the same instance the adapter holds.
     */
    private List<ArticleInfo> articleInfos = new ArrayList<>();
    /**
     * Last page already appended. It is set to 1 when the first page arrives and incremented after
     * each next page, so the next request asks for pageNo + 1.
     */
    private int pageNo;
    /**
     * Generation counter raised on every list switch. A next-page reply whose captured value
     * differs from it is ignored.
     */
    private int listId;
    /**
     * Blocks a second next-page request while one is pending. It is cleared when the current reply
     * arrives or when the list is switched.
     */
    private boolean loadingNextPage;

    private View footerView;

    /**
     * List type from 1 to 6; it selects the title and the category sent with each request.
     */
    private int rbType;

    /**
     * Opens this screen for the given type. The extra key must match the one read in initData.
     */
    public static void startActivity(Context context, int rbType){
        Intent intent = new Intent(context, RBArticleListActivity.class);
        intent.putExtra("rb_type", rbType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rb_article_list);
        ViewInjecter.inject(this);
        initData();
        initView();
        initAdapter();
        getArticleList();
    }

    private void initData() {
        // Falls back to 1 when no extra was passed, so the screen opens as type 1.
        rbType = getIntent().getIntExtra("rb_type", 1);
    }

    /**
     * Only types 3 to 6 hide the two switch buttons; types 1 and 2 keep them. Any other value
     * leaves the title unset and the buttons shown. The footer is inflated once here and the same
     * view is added and removed afterwards.
     */
    private void initView() {
        if (rbType == 1) {
            actionBar.setTitle("红榜");
        }else if (rbType == 2){
            actionBar.setTitle("黑榜");
        }
        else if (rbType == 3){
            actionBar.setTitle("惠民惠企");
            btn_black.setVisibility(View.GONE);
            btn_red.setVisibility(View.GONE);
        }
        else if (rbType == 4){
            actionBar.setTitle("行政处罚");
            btn_black.setVisibility(View.GONE);
            btn_red.setVisibility(View.GONE);
        }
        else if (rbType == 5){
            actionBar.setTitle("办事指南");
            btn_black.setVisibility(View.GONE);
            btn_red.setVisibility(View.GONE);
        }
        else if (rbType == 6){
            actionBar.setTitle("表格下载");
            btn_black.setVisibility(View.GONE);
            btn_red.setVisibility(View.GONE);
        }
        footerView = getLayoutInflater().inflate(R.layout.layout_list_footer_load_more, null, false);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNextPager();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        articleListRv.setLayoutManager(layoutManager);
        adapter = new ArticleListAdapter(R.layout.item_article, articleInfos);
        articleListRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter at the clicked position and passes its id to the
                // detail screen.
                ArticleDetailActivity.startActivity(RBArticleListActivity.this,((ArticleInfo)adapter.getItem(position)).getId());
            }
        });
    }

    /**
     * Loads page 1 with 10 rows for the current type and appends the rows to the current list. It
     * is called at start and after each switch, once the list has been cleared.
     */
    private void getArticleList() {
        GetArticleListRequester getArticleListRequester = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int result, String message, ArticleListInfo data) {
                int total = 0;
                if (result == 200){
                    if (data != null && data.getResult() != null){
                        articleInfos.addAll(data.getResult());
                        total = data.getTotal();
                        pageNo = 1;
                    }
                    // The footer stays only while fewer rows are held than the total. For example,
                    // 10 rows of 23 keep it and 8 rows of 8 remove it. Null data leaves total at
                    // 0, so the footer is removed.
                    if (articleInfos.size() >= total){
                        adapter.removeFooterView(footerView);
                    }else {
                        adapter.setFooterView(footerView);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    // On any code other than 200 the list is left as it is and the server's
                    // message is shown.
                    showToast(message);
                }
            }
        });
        getArticleListRequester.pageNo = 1;
        getArticleListRequester.pageSize = 10;

        // Each type maps to a category key; a type outside 1 to 6 sends the empty string.
        String category = "";
        if(rbType == 1){
            category = "978af862383b4175b4c15ef3d7f5a88d";
        }else if (rbType == 2){
            category = "be6cc5a958e14802948f70e6ea37b17a";
        }
        else if (rbType == 3){
            category = "48ab3ae8a6e94d0290902a587b3dc875";
        }
        else if (rbType == 4){
            category = "be6cc5a958e14802948f70e6ea37b17a";
        }
        else if (rbType == 5){
            category = "90a9fbc6b1b7450089253f7416e76c73";
        }
        else if (rbType == 6){
            category = "99aeca5938f54793827ce493aa6e55a2";
        }
        getArticleListRequester.category = category;
        getArticleListRequester.doGet();
    }

    /**
     * Appends the next page of the same category. A reply that arrives after a list switch is
     * dropped, so rows from the old list never mix into the new one.
     */
    private void getNextPager(){
        if (loadingNextPage) {
            return;
        }
        loadingNextPage = true;
        // Captures the generation at request time so the callback can tell whether the list was
        // switched in the meantime.
        final int requestListId = listId;
        GetArticleListRequester getArticleListRequester = new GetArticleListRequester(new OnResultListener<ArticleListInfo>() {
            @Override
            public void onResult(int result, String message, ArticleListInfo data) {
                // Returns without clearing loadingNextPage, because the switch already reset it
                // for the new list.
                if (requestListId != listId) {
                    return;
                }
                loadingNextPage = false;
                if (result == 200){
                    int total = 0;
                    if (data != null && data.getResult() != null){
                        articleInfos.addAll(data.getResult());
                        total = data.getTotal();
                    }
                    adapter.notifyDataSetChanged();
                    // The footer is only removed here, never added back. For example, after 20 of
                    // 23 rows it stays, and after 23 it goes.
                    if (articleInfos.size() >= total){
                        adapter.removeFooterView(footerView);
                    }
                    // pageNo advances only on success, so after a failure the next tap asks for
                    // the same page again.
                    pageNo ++;
                }else{
                    showToast(message);
                }
            }
        });
        // After the first page pageNo is 1, so this asks for page 2.
        getArticleListRequester.pageNo = pageNo + 1;
        getArticleListRequester.pageSize = 10;

        String category = "";
        if(rbType == 1){
            category = "978af862383b4175b4c15ef3d7f5a88d";
        }else if (rbType == 2){
            category = "be6cc5a958e14802948f70e6ea37b17a";
        }
        else if (rbType == 3){
            category = "48ab3ae8a6e94d0290902a587b3dc875";
        }
        else if (rbType == 4){
            category = "be6cc5a958e14802948f70e6ea37b17a";
        }
        else if (rbType == 5){
            category = "90a9fbc6b1b7450089253f7416e76c73";
        }
        else if (rbType == 6){
            category = "99aeca5938f54793827ce493aa6e55a2";
        }
        getArticleListRequester.category = category;
        getArticleListRequester.doGet();
    }

    @OnClick({
            R.id.btn_redrank,
            R.id.btn_blackrank
    })

    private void OnClick(Button b) {
        // The old rows are dropped here and the view is refreshed at once, so no stale row stays
        // tappable while the new page loads.
        articleInfos.clear();
        adapter.notifyDataSetChanged();
        // Raising listId and clearing loadingNextPage drops any pending next-page reply and lets a
        // fresh tap go through.
        listId++;
        loadingNextPage = false;
        b.setTextSize(20);

        switch (b.getId()) {
            //红榜
            case R.id.btn_redrank:
                rbType = 1;
                actionBar.setTitle("红榜");
                Button btn = (Button) findViewById(R.id.btn_blackrank);
                btn.setTextSize(16);
                getArticleList();
                break;
            //黑榜
            case R.id.btn_blackrank:
                rbType = 2;
                actionBar.setTitle("黑榜");
                Button btn2 = (Button) findViewById(R.id.btn_redrank);
                btn2.setTextSize(16);
                getArticleList();
                break;
            default:
                getArticleList();
                break;
        }
    }
}
