/*
 * Exercises the article list screen that is started with a numeric type. Type 1 opens the red
 * ranking, and its two buttons switch to the black ranking and back. Types 3 to 6 each list one
 * other category with those buttons hidden. open launches the screen the way the app does, and
 * every case compares the listed ids with the stored articles of the expected category.
 */
package cn.syterix.smartcompany.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.RedBlackRank.RBArticleListActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailActivity;

import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RBArticleListTest extends ArticleTestBase {

    /**
     * Goes through the screen's own startActivity, so the type travels in the extra the screen
     * reads, then returns the activity that was launched.
     */
    private static RBArticleListActivity open(int type) {
        Activity from = Robolectric.setupActivity(Activity.class);
        RBArticleListActivity.startActivity(from, type);
        return started(from, RBArticleListActivity.class);
    }

    private static String title(Activity a) {
        return text(a, R.id.action_bar_title);
    }

    @Test
    public void redAndBlackSwitchPageAndOpenDetail() {
        RBArticleListActivity a = open(1);
        RecyclerView rv = a.findViewById(R.id.rb_article_list_article_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("红榜", title(a));
        tapFooter(rv);
        // One footer tap brings all twelve red articles, and with no footer left the item count is
        // exactly twelve.
        waitFor(() -> ids(rv).size() == 12);
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals(idsIn(RED), new HashSet<>(ids(rv)));

        a.findViewById(R.id.btn_blackrank).performClick();
        // Switching to black replaces the list rather than appending to it: four black articles
        // remain and no red ones.
        waitFor(() -> ids(rv).size() == 4);
        assertEquals("黑榜", title(a));
        assertEquals(idsIn(BLACK), new HashSet<>(ids(rv)));
        assertEquals(4, rv.getAdapter().getItemCount());

        a.findViewById(R.id.btn_redrank).performClick();
        // Going back to red shows a first page again (ten articles plus a footer), all from the
        // red category, so paging has restarted.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertTrue(idsIn(RED).containsAll(ids(rv)));

        // A row click starts the article detail with the clicked article's id as its extra.
        row(rv, 2).performClick();
        ArticleDetailActivity detail = started(a, ArticleDetailActivity.class);
        assertEquals(ids(rv).get(2), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void types3To6ListTheirCategoriesWithoutTheButtons() {
        // Each pair holds the expected title and category for type 3 plus its index; type 4 lists
        // the same category as the black ranking.
        String[][] types = {{"惠民惠企", "48ab3ae8a6e94d0290902a587b3dc875"}, {"行政处罚", BLACK},
                {"办事指南", "90a9fbc6b1b7450089253f7416e76c73"}, {"表格下载", "99aeca5938f54793827ce493aa6e55a2"}};
        for (int t = 3; t <= 6; t++) {
            RBArticleListActivity a = open(t);
            RecyclerView rv = a.findViewById(R.id.rb_article_list_article_list);
            String[] expected = types[t - 3];
            // Waiting for any id rather than a count fits every category size, but the set check
            // then needs every stored article of the category on the first load.
            waitFor(() -> ids(rv).size() > 0);
            assertEquals(expected[0], title(a));
            assertEquals(idsIn(expected[1]), new HashSet<>(ids(rv)));
            assertEquals(View.GONE, a.findViewById(R.id.btn_redrank).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.btn_blackrank).getVisibility());
        }
    }
}
