package cn.syterix.smartcompany.supervision;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** List and screen helpers of the supervision tests. */
abstract class SupervisionTestBase extends AppTestBase {

    /** Rows the list holds, without the footer. */
    static int rows(RecyclerView rv) {
        int n = 0;
        while (((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(n) != null) n++;
        return n;
    }

    static boolean hasFooter(RecyclerView rv) {
        return rv.getAdapter().getItemCount() > rows(rv);
    }

    /** The text of view id in every row. */
    static List<String> texts(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0, n = rows(rv); i < n; i++) l.add(text(row(rv, i), id));
        return l;
    }

    /** Types a company name into the screen's search box and taps 搜索. */
    static void search(View screen, String name) {
        type(screen, R.id.et_search_content, name);
        screen.findViewById(R.id.tv_search).performClick();
    }
}
