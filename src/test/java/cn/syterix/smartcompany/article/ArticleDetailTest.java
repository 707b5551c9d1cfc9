/*
 * Checks that the article detail screen, opened by id from a plain host activity, shows the first
 * stored article's title, source, publish time and HTML body. One stored record supplies both the
 * id used to launch the screen and every expected value, so the test follows whatever articles are
 * seeded.
 */
package cn.syterix.smartcompany.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ArticleDetailTest extends ArticleTestBase {

    @Test
    public void showsTitleSourceDateAndHtmlContent() {
        JSONObject stored = stored("articles").optJSONObject(0);
        Activity from = Robolectric.setupActivity(Activity.class);
        ArticleDetailActivity.startActivity(from, stored.optString("id"));
        ArticleDetailActivity a = started(from, ArticleDetailActivity.class);
        TextView title = a.findViewById(R.id.article_detail_title);
        // The checks run only once the title has text, so none of them reads the screen before it
        // has been filled.
        waitFor(() -> title.length() > 0);

        assertEquals(stored.optString("title"), title.getText().toString());
        assertEquals("来源：" + stored.optString("copyfrom"), text(a, R.id.article_detail_creater));
        assertEquals("发布时间：" + stored.optString("time"), text(a, R.id.article_detail_createdt));
        // The body is compared with the data last passed to the WebView's loadDataWithBaseURL, not
        // with any rendered text.
        assertEquals(stored.optString("content"),
                shadowOf((WebView) a.findViewById(R.id.article_detail_content)).getLastLoadDataWithBaseURL().data);
    }
}
