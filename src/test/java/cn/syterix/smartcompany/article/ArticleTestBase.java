package cn.syterix.smartcompany.article;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.robolectric.Robolectric;

/** List helpers shared by the article-area tests. */
abstract class ArticleTestBase extends AppTestBase {
    static final String NOTICE = "226e4bc353e94fc494371b36b6741050", RED = "978af862383b4175b4c15ef3d7f5a88d",
            BLACK = "be6cc5a958e14802948f70e6ea37b17a";

    /** The row at pos, scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the load-more footer, the list's last row. */
    static void tapFooter(RecyclerView rv) {
        ((ViewGroup) row(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
    }

    /** The ids of the articles the list holds. */
    static List<String> ids(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        for (int i = 0; a.getItem(i) != null; i++) ids.add(((ArticleInfo) a.getItem(i)).getId());
        return ids;
    }

    /** The ids of the server's articles in a category. */
    static Set<String> idsIn(String category) {
        Set<String> ids = new HashSet<>();
        JSONArray a = stored("articles");
        for (int i = 0; i < a.length(); i++)
            if (category.equals(a.optJSONObject(i).optString("category"))) ids.add(a.optJSONObject(i).optString("id"));
        return ids;
    }

    /** Builds the activity that `from` just started. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError(intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
