/*
 * Gives the article tests two views of article ids: ids reads them from a list screen's adapter,
 * and idsIn reads them from the stored articles whose category matches. Tests compare the two as
 * sets, so order and page position do not matter. The three constants are category values matched
 * against each stored article's category field.
 */
package cn.syterix.smartcompany.article;

import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;

/** List helpers shared by the article-area tests. */
abstract class ArticleTestBase extends AppTestBase {
    static final String NOTICE = "226e4bc353e94fc494371b36b6741050", RED = "978af862383b4175b4c15ef3d7f5a88d",
            BLACK = "be6cc5a958e14802948f70e6ea37b17a";

    /** The ids of the articles the list holds. */
    static List<String> ids(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The loop stops at the first position where getItem returns null, so a load-more footer
        // counted by getItemCount is never read as an article.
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
}
