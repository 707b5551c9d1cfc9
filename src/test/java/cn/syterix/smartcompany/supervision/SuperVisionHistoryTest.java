/*
 * Checks the supervision history screen, whose two fragments list food-safety records and food
 * risk ratings. page waits until both fragments are attached, then returns the chosen fragment's
 * list. The tests compare row counts, load-more footers and row texts with the stub server's seed.
 * Opened with comName and comId extras, the screen shows that company's records. Opened without
 * them, it lists all companies, and each tab is narrowed through its own search box.
 */
package cn.syterix.smartcompany.supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.adminsupervision.AdminSupervisionActivity;
import cn.syterix.smartcompany.ui.activity.favorite.AdminSupervisionForFavoriteActivity;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.FragmentFoodRiskRating;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.FragmentFoodSafe;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.SuperVisionHistory;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SuperVisionHistoryTest extends SupervisionTestBase {

    private static RecyclerView page(SuperVisionHistory a, Class<? extends Fragment> type) {
        // The fragments are not all present right after setup; looking them up earlier could miss
        // one.
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() == 2);
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.history_container_rv);
        // Names the missing fragment class in the failure.
        throw new AssertionError(type);
    }

    @Test
    public void aFavouriteCompanysHistoryPagesItsOwnRecords() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SuperVisionHistory.class).putExtra("comName", COMPANY_NAME).putExtra("comId", COMPANY_ID);
        SuperVisionHistory a = Robolectric.buildActivity(SuperVisionHistory.class, i).setup().get();
        RecyclerView safe = page(a, FragmentFoodSafe.class), risk = page(a, FragmentFoodRiskRating.class);
        // The company has 12 safety records, paged as ten then two, and three risk ratings.
        waitFor(() -> rows(safe) == 10 && rows(risk) == 3);
        assertTrue(hasFooter(safe));
        tapFooter(safe);
        waitFor(() -> rows(safe) == 12);
        assertFalse(hasFooter(safe));
        assertEquals(Collections.nCopies(12, COMPANY_NAME), texts(safe, R.id.food_drug_company_name));
        assertEquals("日期:2024-12-15 09:30:00", texts(safe, R.id.food_drug_create_date).get(0));
        assertEquals("主体业态:餐饮服务", texts(safe, R.id.food_drug_ztyt).get(0));
        CharSequence grade = row(safe, 0).<TextView>findViewById(R.id.food_drug_grade).getText();
        // The two trailing spaces carry the single ImageSpan checked next, so an icon follows the
        // grade.
        assertEquals("评定等级:A级  ", grade.toString());
        assertEquals(1, ((Spanned) grade).getSpans(0, grade.length(), ImageSpan.class).length);

        // Risk ratings are listed newest year first.
        assertEquals(Arrays.asList("风险等级:A级|评定年度:2024", "风险等级:A级|评定年度:2023", "风险等级:B级|评定年度:2022"), texts(risk, R.id.tv_grade_year));
        assertEquals("类型:餐饮服务", texts(risk, R.id.food_drug_task_type).get(0));
        assertEquals("日期:2024-03-01", texts(risk, R.id.food_drug_create_date).get(0));

        // The right action-bar text opens the favourite supervision list for the same company,
        // passing its name through comName.
        a.findViewById(R.id.action_bar_right_text).performClick();
        assertEquals(COMPANY_NAME, started(a, AdminSupervisionForFavoriteActivity.class).getIntent().getStringExtra("comName"));
    }

    @Test
    public void searchingANameKeepsOnlyThatCompanysRecords() {
        SuperVisionHistory a = Robolectric.setupActivity(SuperVisionHistory.class);
        RecyclerView safe = page(a, FragmentFoodSafe.class), risk = page(a, FragmentFoodRiskRating.class);
        // Without a company both tabs load full first pages of ten, each with a footer.
        waitFor(() -> rows(safe) == 10 && rows(risk) == 10);
        assertTrue(hasFooter(safe) && hasFooter(risk));

        // Each tab has its own search box, so the box is found through the list's parent view
        // rather than the whole screen.
        search((View) safe.getParent(), "河西粮油商贸有限公司");
        waitFor(() -> rows(safe) == 2);
        assertEquals(Collections.nCopies(2, "河西粮油商贸有限公司"), texts(safe, R.id.food_drug_company_name));
        assertFalse(hasFooter(safe));
        search((View) risk.getParent(), COMPANY_NAME);
        waitFor(() -> rows(risk) == 3);
        assertEquals(Collections.nCopies(3, COMPANY_NAME), texts(risk, R.id.food_drug_company_name));
        // Rows that showed a record without 主体业态 (sd111, rg132024) now show records with one.
        for (int i = 0; i < 2; i++) assertEquals(View.VISIBLE, row(safe, i).findViewById(R.id.food_drug_ztyt).getVisibility());
        for (int i = 0; i < 3; i++) assertEquals(View.VISIBLE, row(risk, i).findViewById(R.id.tv_ztyt).getVisibility());

        a.findViewById(R.id.action_bar_right_text).performClick();
        // Without a company, the right action-bar text opens the all-companies supervision list
        // instead.
        started(a, AdminSupervisionActivity.class);
    }
}
