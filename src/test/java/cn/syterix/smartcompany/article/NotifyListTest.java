/*
 * Drives the notice list through paging. The first load shows ten notices plus a footer row, each
 * footer tap appends the next page, and the last page brings the total to 25 with no footer. The
 * test then checks that the listed ids equal the stored notices, that tapping a row starts the
 * detail screen with that row's id, and that the tapped row's title turns grey while the next row
 * keeps another colour.
 */
package cn.syterix.smartcompany.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.notify.NotifyListActivity;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotifyListTest extends ArticleTestBase {

    @Test
    public void noticesPageByFooterUntilTheEndAndOpenGreyed() {
        NotifyListActivity a = Robolectric.setupActivity(NotifyListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_notify_list);
        // Eleven items means ten notices plus the load-more footer that tapFooter acts on.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("通知公告(25)", text(a, R.id.action_bar_title));
        List<String> first = ids(rv);

        tapFooter(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        // The second page is appended: the first ten ids must still lead the list in the same
        // order.
        assertEquals(first, ids(rv).subList(0, 10));
        tapFooter(rv);
        // After the third page (five notices) no footer remains, so the item count equals the id
        // count of 25.
        waitFor(() -> ids(rv).size() == 25);
        assertEquals(25, rv.getAdapter().getItemCount());
        assertEquals(idsIn(NOTICE), new HashSet<>(ids(rv)));

        // Clicking the title's parent view acts as tapping the whole row.
        TextView title = row(rv, 3).findViewById(R.id.tv_title_and_type);
        ((android.view.View) title.getParent()).performClick();
        assertEquals(ids(rv).get(3), shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        assertEquals(ContextCompat.getColor(a, R.color.font_level_2_color), title.getCurrentTextColor());
        assertTrue(row(rv, 4).<TextView>findViewById(R.id.tv_title_and_type).getCurrentTextColor() != title.getCurrentTextColor());
    }
}
