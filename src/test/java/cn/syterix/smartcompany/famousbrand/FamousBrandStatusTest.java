/*
 * Checks that the fourth main-screen button opens the table activity at tab 5, and that this tab
 * lists the seeded application with its name, product and status label. The Intent that the main
 * activity would have started is captured and used to build the table activity, so the index extra
 * arrives the same way it does in the app.
 */
package cn.syterix.smartcompany.famousbrand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandMainActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandTableActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandReportStatusFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** btn_four opens the report status tab: the application history with its famous_status label. */
public class FamousBrandStatusTest extends FamousTestBase {

    @Test
    public void reportStatusShowsTheHistoryWithLabels() throws Exception {
        seedApply("2", "11111");
        FamousBrandMainActivity main = Robolectric.setupActivity(FamousBrandMainActivity.class);
        // Waits for every non-date dialog to close, not just one particular dialog.
        waitFor(FamousTestBase::idle);
        main.findViewById(R.id.famous_brand_main_btn_four).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A default of 0 makes a missing extra fail the assertion instead of throwing.
        assertEquals(5, intent.getIntExtra("index", 0));

        FamousBrandTableActivity a = Robolectric.buildActivity(FamousBrandTableActivity.class, intent).setup().get();
        RecyclerView list = tab(a, 5, FragmentFamousBrandReportStatusFragment.class).getView().findViewById(R.id.container);
        // A single child row is the one seeded application, rendered.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(COMPANY_NAME, ((TextView) list.getChildAt(0).findViewById(R.id.comName)).getText().toString());
        assertEquals("申请品名：鲜味酱料", ((TextView) list.getChildAt(0).findViewById(R.id.comProduct)).getText().toString());
        // The seeded status 2 is shown with this label.
        assertEquals("申请状态：审核中", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }
}
