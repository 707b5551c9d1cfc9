/*
 * Shows a single article fetched by id. startActivity puts the id into the intent; onCreate
 * injects the views, reads the id back and sends a GetArticleInfoRequester. Its callback fills the
 * title, source and time labels and loads the HTML body into a WebView. When a page finishes, the
 * WebView client injects scripts that cap images and tables at full width. Links stay inside the
 * same WebView, and download URLs are handed to another app through an ACTION_VIEW intent.
 */
package cn.syterix.smartcompany.ui.activity.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

//显示文章详情
public class ArticleDetailActivity extends BaseActivity {

    @FindViewById(R.id.article_detail_actionbar) private MyActionBar actionBar;

    @FindViewById(R.id.article_detail_title)
    private TextView titleTv;
    @FindViewById(R.id.article_detail_content)
    private WebView contentTv;
    @FindViewById(R.id.article_detail_createdt)
    private TextView createDtTv;
    @FindViewById(R.id.article_detail_creater)
    private TextView createrTv;

    private String id;

    /**
     * Static launcher; the "id" extra key must match the one initData reads, so both must change
     * together.
     */
    public static void startActivity(Context fromWho, String articleId) {
        Intent intent = new Intent(fromWho, ArticleDetailActivity.class);
        intent.putExtra("id", articleId);

        fromWho.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Injection has to follow setContentView, so the annotated fields resolve against the
        // inflated layout before anything uses them.
        ViewInjecter.inject(this);

        // initData must come before getArticleDetail because the requester copies this.id; without
        // the extra, id is null and is passed on as null.
        initData();

        getArticleDetail();
    }

    private void initData() {
        this.id = getIntent().getStringExtra("id");
    }

    //获取文章详情
    private void getArticleDetail() {
        GetArticleInfoRequester requester = new GetArticleInfoRequester(new OnResultListener<ArticleDetailInfo>() {
            // Result code 200 means success and displays the article; any other code only toasts
            // the server message and leaves the views empty.
            @Override public void onResult(int result, String msg, ArticleDetailInfo ariticle) {
                if (result == 200) {
                    displayAriticle(ariticle);
                } else {
                    showToast(msg);
                }
            }
        });

        requester.articleId = this.id;

        requester.doGet();
    }

    private void displayAriticle(ArticleDetailInfo a) {
        titleTv.setText(a.getTitle());
        createrTv.setText(String.format("来源：%s", a.getCopyfrom()));
        createDtTv.setText(String.format("发布时间：%s", a.getTime()));

        // The client is set before loadDataWithBaseURL so that onPageFinished fires for this
        // content and runs the image and table resets.
        contentTv.setWebViewClient(new MyWebViewClient());
        contentTv.setHorizontalScrollBarEnabled(false);//水平不显示
        contentTv.setVerticalScrollBarEnabled(false); //垂直不显示
        //支持缩放
        contentTv.getSettings().setSupportZoom(true);
        // Built-in zoom turns on pinch gestures, while setDisplayZoomControls(false) hides the
        // on-screen zoom buttons.
        contentTv.getSettings().setBuiltInZoomControls(true);
        contentTv.getSettings().setDisplayZoomControls(false);
        contentTv.setDownloadListener(new MyWebViewDownLoadListener());
        contentTv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // JavaScript must stay enabled, or the javascript: URLs in imgReset and tableReset have no
        // effect.
        contentTv.getSettings().setJavaScriptEnabled(true);

        // With a null base URL and a null history URL, the content string is rendered as UTF-8
        // HTML.
        contentTv.loadDataWithBaseURL(null, a.getContent(), "text/html", "utf-8", null);
    }

    //table标签重设的JS代码，实现table自适应屏幕百分之百
    private void tableReset() {
        // Runs script in the current page that gives every table a maxWidth of 100% and an auto
        // height, so wide tables shrink to the WebView width.
        contentTv.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('table'); "
            + "for(var i=0;i<objs.length;i++)  " + "{" + "var tbl = objs[i];       "
            + "tbl.style.maxWidth = '100%'; tbl.style.height = 'auto';  " + "}" + "})()");
    }

    //img标签重设的JS代码，实现网页使用img标签加载的图片 自适应屏幕百分之百
    private void imgReset() {
        // Same approach as tableReset, applied to every img element so that large images scale
        // down to the view width and keep their aspect ratio.
        contentTv.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); "
            + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i];       "
            + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * After each finished load, including pages reached through links, images and then tables
         * are resized.
         */
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
            tableReset();
        }

        /**
         * The URL is loaded in this same view and true is returned, so a tapped link never leaves
         * for an external browser.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    //下载链接交给外部应用打开
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {

            // Only the URL is used; the user agent, content disposition, MIME type and length are
            // ignored, and the choice of handler is left to the system.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
