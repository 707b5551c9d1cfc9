/*
 * Drives the progress screen under Robolectric against the seeded test server. Each test seeds an
 * application through the base class, starts the main activity and waits out its loading dialog.
 * It then checks the row ticks, the two dialogs that come before a form opens, or the toast and
 * stored status after a submit.
 */
package cn.syterix.smartcompany.famousbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandMainActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandTableActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The progress screen: its ticks, opening the forms, and submitting. */
public class FamousBrandMainTest extends FamousTestBase {

    /**
     * Takes the latest dialog at the moment of the call, so it must run right after the activity
     * starts loading; the wait ends once that dialog is dismissed.
     */
    private static void loaded() {
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    private static FamousBrandMainActivity main() {
        FamousBrandMainActivity a = Robolectric.setupActivity(FamousBrandMainActivity.class);
        loaded();
        return a;
    }

    /**
     * Every row uses the same right_imageView id, so the lookup is scoped to the row view first.
     */
    private static int flag(FamousBrandMainActivity a, int item) {
        return a.findViewById(item).findViewById(R.id.right_imageView).getVisibility();
    }

    /**
     * Idling the main looper runs the work posted by the click, such as a follow-up dialog or a
     * started activity, before the caller asserts.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyResumeTicksTheSavedTables() throws Exception {
        // Flags 10100 set only tablea and tablec, so only the base-info and rate-info rows are
        // ticked.
        seedApply("1", "10100");
        ActivityController<FamousBrandMainActivity> c = Robolectric.buildActivity(FamousBrandMainActivity.class).setup();
        loaded();
        FamousBrandMainActivity a = c.get();
        assertEquals(View.VISIBLE, flag(a, R.id.baseinfo));
        assertEquals(View.INVISIBLE, flag(a, R.id.productdesc));
        assertEquals(View.VISIBLE, flag(a, R.id.rateinfo));
        assertEquals(View.INVISIBLE, flag(a, R.id.material));

        // The server is wiped and reseeded with tableb also set, and the same instance is paused
        // and resumed, so this shows the flags are fetched again on resume.
        cleanServerAndSignIn();
        seedApply("1", "11100");
        c.pause().resume();
        loaded();
        assertEquals(View.VISIBLE, flag(a, R.id.productdesc));
    }

    @Test
    public void formsOpenAfterBothDialogsOrDirectlyOnceApplied() throws Exception {
        FamousBrandMainActivity a = main();
        a.findViewById(R.id.famous_brand_main_btn_one).performClick();
        assertEquals("申报条件", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Declining the conditions dialog must not start any activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.famous_brand_main_btn_one).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Accepting the first dialog opens a second one, and only accepting that one starts the
        // table activity.
        AlertDialog release = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("企业声明", shadowOf(release).getTitle());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(FamousBrandTableActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Once an application with tablea set exists, a fresh screen skips both dialogs and goes
        // straight to the table activity.
        seedApply("1", "10000");
        FamousBrandMainActivity again = main();
        again.findViewById(R.id.famous_brand_main_btn_one).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(FamousBrandTableActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void submitSendsStatus2() throws Exception {
        seedApply("3", "11111");
        main().findViewById(R.id.famous_brand_main_btn_three).performClick();
        waitToast("提交成功");
        assertEquals("2", stored1("famousApplies").getString("status"));
    }

    @Test
    public void submitRefusesInOrder() throws Exception {
        // With nothing seeded, the refusal is about no form at all; the three refusals are checked
        // in this order.
        main().findViewById(R.id.famous_brand_main_btn_three).performClick();
        assertToast("你还未填表");

        // Only tablee is unset here, which is enough for the not-finished refusal.
        seedApply("1", "11110");
        main().findViewById(R.id.famous_brand_main_btn_three).performClick();
        assertToast("你的表还没有填写完毕");

        cleanServerAndSignIn();
        // An application already at status 2 is refused with the waiting toast, and its status
        // stays 2.
        seedApply("2", "11111");
        main().findViewById(R.id.famous_brand_main_btn_three).performClick();
        assertToast("你的申请已提交，请耐心等待");
        assertEquals("2", stored1("famousApplies").getString("status"));
    }
}
