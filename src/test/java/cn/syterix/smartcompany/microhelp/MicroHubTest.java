/*
 * Robolectric tests walk the micro-company support flow: the overview screen, the hub, the support
 * conditions, and the final hand-in. Each test seeds records through the base helpers, starts a
 * screen, waits for its background load, and then clicks. It checks the toasts, the intents
 * started, the results returned and the records left in the store. The private helpers carry the
 * shared rules. conditions waits for the hub's details before opening the conditions screen. touch
 * drags until a view is fully visible before tapping it. finalSubmit clears old dialogs so it
 * confirms the fresh one.
 */
package cn.syterix.smartcompany.microhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.RedBlackRank.RBArticleListActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroApplayConditionActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyApplicationActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyHelpMainActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroEmploymentTableActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroSupportApplyActivity;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MicroHubTest extends MicroTestBase {

    @Test
    public void overviewCountsApplicationsAndOpensApplyAndPolicy() {
        // The two applications belong to different users and have different wqStatus values, yet
        // the count asserted below is 2, so both are counted.
        put("microApplies", "{userId:'7',serialNum:'A',wqStatus:'2'}");
        put("microApplies", "{userId:'8',serialNum:'B',wqStatus:'1'}");
        MicroCompanyHelpMainActivity a = start(MicroCompanyHelpMainActivity.class, null);
        // startsWith allows the label to carry more text after the count.
        waitFor(() -> text(a, R.id.micro_company_help_number).startsWith("当前申请企业数量(2/600)"));
        click(a, R.id.micro_company_help_apply);
        // getNextStartedActivity takes the intent off the queue, so the policy click below is read
        // on its own.
        assertEquals(MicroSupportApplyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.micro_company_help_policy);
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(RBArticleListActivity.class.getName(), policy.getComponent().getClassName());
        // The default 0 in getIntExtra makes a missing rb_type fail the check rather than pass.
        assertEquals(3, policy.getIntExtra("rb_type", 0));
    }

    @Test
    public void hubCountsTablesAndGatesItsButtons() {
        // Totals are 5 jobs with 3 besides investors, so 5 - 3 = 2 investors are needed; with the
        // one investor seeded below, the hub shows 1/2, and 0 of 3 employees.
        apply("0", 5, 3, "0");
        staff("0", "王建国");
        MicroSupportApplyActivity a = start(MicroSupportApplyActivity.class, null);
        waitFor(() -> text(a, R.id.tv_investor_table).equals("投资者表(1/2)"));
        assertEquals("就业者表(0/3)", text(a, R.id.tv_employeer_table));
        click(a, R.id.micro_employment);
        // The tiles are gated in order: employees only after the investor table is complete, and
        // materials only after the employment table is submitted.
        assertEquals("请先填写完投资者表", toast());
        click(a, R.id.micro_materials);
        assertEquals("请先提交就业人数表", toast());
        click(a, R.id.micro_investor);
        Intent investors = shadowOf(a).getNextStartedActivity();
        assertEquals(MicroEmploymentTableActivity.class.getName(), investors.getComponent().getClassName());
        // needNum 1 fits the investors still missing: 2 required minus the 1 seeded.
        assertEquals(1, investors.getIntExtra("needNum", 0));
        assertEquals(SERIAL, investors.getStringExtra("serialNum"));
    }

    @Test
    public void conditionsMustAllBeTickedBeforeApplying() {
        MicroSupportApplyActivity hub = start(MicroSupportApplyActivity.class, null);
        MicroApplayConditionActivity a = conditions(hub);
        ListView rows = a.findViewById(R.id.list_view_info_two);
        View page = a.findViewById(R.id.scroll_view);
        // Rows 0 to 4 are ticked first, then the three boxes and confirm; cb_no comes before
        // confirm, and the refusal toast shows that a row is still unticked.
        for (int i = 0; i < 5; i++) tapRow(a, rows, i);
        for (int id : new int[]{R.id.cb_promise, R.id.cb_micro_applay_info, R.id.cb_no, R.id.btn_determine}) touch(a, page, () -> a.findViewById(id));
        assertEquals("请勾选申请扶持条件", toast());
        // Row 5 is tapped only after cb_no, and once it is ticked confirm succeeds.
        tapRow(a, rows, 5);
        touch(a, page, () -> a.findViewById(R.id.btn_determine));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("isCheckAllStatus"));
        // Robolectric does not pass results between activities on its own, so the result is handed
        // to the hub by hand; after it, the application button opens the form instead of the
        // conditions.
        shadowOf(hub).receiveResult(a.getIntent(), Activity.RESULT_OK, shadowOf(a).getResultIntent());
        click(hub, R.id.micro_application);
        started(hub, MicroCompanyApplicationActivity.class);
    }

    @Test
    public void registrationDateWithoutTimeOpensTheConditions() {
        // This run stores a registration date with no time part, and opening the conditions must
        // still work; finally puts back the full date-time form that other tests rely on.
        serverPut("businesses", 0, "clrq", "2015-06-01");
        try {
            conditions(start(MicroSupportApplyActivity.class, null));
        } finally {
            serverPut("businesses", 0, "clrq", "2015-06-01 00:00:00");
        }
    }

    @Test
    public void choosingYesAfterNoTwiceDropsTheReportNotice() {
        MicroApplayConditionActivity a = conditions(start(MicroSupportApplyActivity.class, null));
        View page = a.findViewById(R.id.scroll_view);
        // Two noes and then yes leave five condition rows, one fewer than the six tapped in the
        // conditions test after a no.
        for (int id : new int[]{R.id.cb_no, R.id.cb_no, R.id.cb_no, R.id.cb_yes}) touch(a, page, () -> a.findViewById(id));
        assertEquals(5, ((ListView) a.findViewById(R.id.list_view_info_two)).getAdapter().getCount());
    }

    /** Once the hub has the company's details, 申请表 opens the conditions. */
    private static MicroApplayConditionActivity conditions(MicroSupportApplyActivity hub) {
        // mInfo is read by reflection, and the click waits until it is set so the hub acts on
        // loaded company details.
        waitFor(() -> field(hub, "mInfo") != null);
        click(hub, R.id.micro_application);
        return started(hub, MicroApplayConditionActivity.class);
    }

    /** Drags a finger on the scrolling view until the target is wholly in sight (null: not laid out, further down), then taps it. */
    private static void touch(Activity a, View scrolling, Supplier<View> target) {
        // The loop allows at most 40 drags and then fails the test.
        for (int drags = 0; drags < 40; drags++) {
            View t = target.get();
            Rect seen = new Rect(), area = new Rect();
            // getGlobalVisibleRect returns false when no part is on screen; equal heights mean the
            // view is not clipped at the top or bottom.
            if (t != null && t.getGlobalVisibleRect(seen) && seen.height() == t.getHeight()) {
                // A zero distance taps at the centre of the visible part.
                finger(a, seen.centerX(), seen.centerY(), 0);
                return;
            }
            scrolling.getGlobalVisibleRect(area);
            int[] at = new int[2];
            if (t != null) t.getLocationInWindow(at);
            // The drag is -60 when the target is not laid out or its bottom lies past the area's
            // bottom, and +60 otherwise; for example, with area bottom 800, a 50-high target at y
            // 780 ends at 830 > 800, giving -60.
            finger(a, area.centerX(), area.centerY(), t == null || at[1] + t.getHeight() > area.bottom ? -60 : 60);
        }
        throw new AssertionError("not brought into sight");
    }

    private static void tapRow(Activity a, ListView rows, int row) {
        // A ListView holds children only for visible rows, so the position is shifted: row 5 with
        // first visible 2 is child 3, and a null child means the row lies further down.
        touch(a, rows, () -> rows.getChildAt(row - rows.getFirstVisiblePosition()));
    }

    private static void finalSubmit(MicroSupportApplyActivity a) {
        // Resetting first makes the wait below see only the dialog from this click, not one left
        // by an earlier submit.
        ShadowAlertDialog.reset();
        click(a, R.id.btn_final_submit);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void finalSubmitNeedsEveryLabourContractThenHandsTheApplicationIn() {
        // The totals are 3 jobs with 1 besides investors, so 2 investors and 1 employee are
        // needed; the three staff below fill them exactly, which gives 就业者表(1/1).
        apply("0", 3, 1, "0");
        staff("0", "王建国");
        staff("0", "王小明");
        staff("1", "张三");
        // Only the licence picture is stored, with no contract for the employee 张三.
        material(0, "http://x/licence.jpg", "");
        MicroSupportApplyActivity a = start(MicroSupportApplyActivity.class, null);
        waitFor(() -> text(a, R.id.tv_employeer_table).equals("就业者表(1/1)"));
        finalSubmit(a);
        assertEquals("请上传完毕所有的员工合同", toast());
        // The refused submit leaves the stored status at "0".
        assertEquals("0", storedOne("microApplies").optString("wqStatus"));

        // A contract is a type-2 picture whose remarks name the person, here the only employee.
        material(2, "http://x/contract.jpg", "张三");
        finalSubmit(a);
        waitToast("提交申请成功");
        // A successful hand-in sets wqStatus to "1" and closes the hub.
        assertEquals("1", storedOne("microApplies").optString("wqStatus"));
        assertTrue(a.isFinishing());
    }
}
