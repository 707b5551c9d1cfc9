package cn.syterix.smartcompany.supervision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** List and screen helpers of the supervision tests. */
abstract class SupervisionTestBase extends AppTestBase {

    /** The row at pos, scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Rows the list holds, without the footer. */
    static int rows(RecyclerView rv) {
        int n = 0;
        while (((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(n) != null) n++;
        return n;
    }

    static boolean hasFooter(RecyclerView rv) {
        return rv.getAdapter().getItemCount() > rows(rv);
    }

    static void tapFooter(RecyclerView rv) {
        ((ViewGroup) row(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
    }

    /** The text of view id in every row. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0, n = rows(rv); i < n; i++) l.add(row(rv, i).<TextView>findViewById(id).getText().toString());
        return l;
    }

    /** Types a company name into the screen's search box and taps 搜索. */
    static void search(View screen, String name) {
        screen.<EditText>findViewById(R.id.et_search_content).setText(name);
        screen.findViewById(R.id.tv_search).performClick();
    }

    /** The activity that `from` started last, started as the user would. */
    static <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !c.getName().equals(next.getComponent().getClassName())) throw new AssertionError("not started: " + c + " but " + next);
        return Robolectric.buildActivity(c, next).setup().get();
    }
}
