/*
 * Tests of the start screen. They cover the splash timing, sign-in for owner and employee, the
 * refusal toasts, choosing a role by tapping its word, and remembered accounts. Remembered
 * accounts are stored in the app's SQLite table and ordered by sign-in second. They fill the form,
 * sign in automatically from the splash, and can be picked or deleted in a drop-down. Some tests
 * write rows straight into that table and wait for the database thread, so the account list
 * reflects them before they check it.
 */
package cn.syterix.smartcompany.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;
import cn.syterix.smartcompany.ui.MainActivity;
import cn.syterix.smartcompany.ui.activity.appstart.AppStartActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends StartTestBase {

    @Test
    public void splashFadesInThenOwnerSignsIn() {
        AppStartActivity a = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        View splash = a.findViewById(R.id.appstart_full_image_iv), form = a.findViewById(R.id.app_start_login_layout);
        // Splash timeline: the form starts hidden, the splash is fully opaque at one second, and
        // at 1.5 seconds the splash is gone and the form is shown.
        assertEquals(View.GONE, form.getVisibility());
        idle(1000);
        assertEquals(1f, splash.getAlpha(), 0.01f);
        idle(500);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(View.VISIBLE, form.getVisibility());

        a = signInOnForm(R.id.app_start_fzr, OWNER_PHONE, OWNER_PASSWORD, false);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        MainActivity main = started(a, MainActivity.class);
        assertEquals(COMPANY_NAME, userManager().getCommonInfo().getComName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void employeeSignsInAndRefusalsShowTheirToasts() {
        AppStartActivity a = start(null);
        type(a, R.id.app_start_username, EMPLOYEE_PHONE);
        type(a, R.id.app_start_password, EMPLOYEE_PASSWORD);
        click(a, R.id.app_start_login_btn);
        // Without a chosen role, sign-in is refused before the password is checked.
        assertEquals("请选择登录用户类型", ShadowToast.getTextOfLatestToast());
        click(a, R.id.app_start_yg);
        type(a, R.id.app_start_password, "");
        click(a, R.id.app_start_login_btn);
        assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.app_start_password, "wrong");
        click(a, R.id.app_start_login_btn);
        waitToast("密码错误");
        // A wrong password opens no screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        a = signInOnForm(R.id.app_start_yg, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD, false);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        started(a, MainActivity.class);
        assertEquals(EMPLOYEE_PHONE, userManager().getCommonInfo().getUserPhone());
    }

    @Test
    public void aRoleButtonsWordTakesTheTapThatChoosesIt() {
        AppStartActivity a = form();
        for (String word : new String[]{"员工", "负责人"}) {
            ArrayList<View> found = new ArrayList<>();
            // Finds the first view showing the word and taps its centre, so the tap lands where a
            // finger would.
            a.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
            int[] at = new int[2];
            found.get(0).getLocationInWindow(at);
            finger(a, at[0] + found.get(0).getWidth() / 2, at[1] + found.get(0).getHeight() / 2, 0);
            // Tapping the word itself selects its role.
            assertEquals(word.equals("员工") ? EMPLOYEE : OWNER, userManager().getUserType());
        }
    }

    /**
     * Sleeps in 20 ms steps until the wall-clock second changes, so the next sign-in gets a later
     * second.
     */
    private static void nextSecond() throws InterruptedException {
        long s = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == s) Thread.sleep(20);
    }

    @Test
    public void rememberedAccountsSignInBySelfAndAreListed() throws Exception {
        signInOnForm(R.id.app_start_yg, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD, true);
        waitFor(() -> userManager().getAccountInfoList().size() == 1);
        nextSecond(); // accounts are ordered by their sign-in second
        signInOnForm(R.id.app_start_fzr, OWNER_PHONE, OWNER_PASSWORD, true);
        waitFor(() -> userManager().getAccountInfoList().size() == 2);

        // The next start fills the form from the latest account and signs in by itself from the splash.
        AppStartActivity a = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // With accounts remembered, the form starts filled with the newest one and remember stays
        // checked.
        assertEquals(OWNER_PHONE, text(a, R.id.app_start_username));
        assertTrue(((CheckBox) a.findViewById(R.id.app_start_remember_password)).isChecked());
        // Unlike a start with no account, the splash is still showing at 1.5 seconds while it
        // signs in by itself.
        idle(1500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.appstart_full_image_iv).getVisibility());
        waitToast("登录成功！");
        started(a, MainActivity.class);

        // The drop-down lists both accounts, fills the form from one and deletes one.
        a = form();
        // The username is cleared before the drop-down is opened.
        type(a, R.id.app_start_username, "");
        click(a, R.id.app_start_more_account);
        ListView list = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.account_list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        // The list is newest first: row 0 is the owner and row 1 the employee, whose tap fills
        // both fields.
        adapter.getView(1, null, list).performClick();
        assertEquals(EMPLOYEE_PHONE, text(a, R.id.app_start_username));
        assertEquals(EMPLOYEE_PASSWORD, text(a, R.id.app_start_password));
        // Deleting row 0 removes the owner, both from the list and from the stored accounts.
        adapter.getView(0, null, list).findViewById(R.id.item_auto_input_delete).performClick();
        assertEquals(1, adapter.getCount());
        assertEquals(EMPLOYEE_PHONE, userManager().getAccountInfoList().get(0).getUsername());
    }

    /** Four remembered accounts, the owner's (with an old password) the oldest, so not among the three listed. */
    private static void ownerRememberedFourth() {
        SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
        String[] names = {OWNER_PHONE, "13800000011", "13800000012", "13800000013"};
        for (int i = 0; i < names.length; i++) {
            ContentValues row = new ContentValues();
            row.put("username", names[i]);
            row.put("password", "old" + i);
            // login_date 1 to 4 make the owner's row the oldest. The loaded list holds three, so
            // it leaves the owner out.
            row.put("login_date", i + 1);
            db.insert("t_account_info", null, row);
        }
        userManager().loadAccountInfo();
        waitFor(() -> userManager().getAccountInfoList().size() == 3);
    }

    /** The owner signs in on the form again; waits for the database thread's tasks and the ones they submit in turn. */
    private static void ownerSignsInAgain(boolean remember) throws InterruptedException {
        signInOnForm(R.id.app_start_fzr, OWNER_PHONE, OWNER_PASSWORD, remember);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // Two waits: one for the sign-in's database task, one for the task it submits in turn.
        for (int i = 0; i < 2; i++) assertTrue(databaseReached());
        waitFor(() -> true);
    }

    @Test
    public void anOlderRememberedAccountSignsInAgainWithItsNewPassword() throws Exception {
        ownerRememberedFourth();
        ownerSignsInAgain(true);

        // Signing in again with remember updates the old row, so the form now shows the current
        // password.
        AppStartActivity a = form();
        assertEquals(OWNER_PHONE, text(a, R.id.app_start_username));
        assertEquals(OWNER_PASSWORD, text(a, R.id.app_start_password));
    }

    @Test
    public void anOlderRememberedAccountSignedInWithoutRememberIsForgotten() throws Exception {
        ownerRememberedFourth();
        ownerSignsInAgain(false);
        // Signing in again without remember deletes the owner's old row.
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().query("t_account_info", null,
                "username=?", new String[]{OWNER_PHONE}, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void backDuringTheSplashStopsTheAutomaticSignIn() {
        AppStartActivity first = signInOnForm(R.id.app_start_fzr, OWNER_PHONE, OWNER_PASSWORD, true);
        // The first sign-in opens the main screen and remembers the account.
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> userManager().getAccountInfoList().size() == 1);

        ActivityController<AppStartActivity> c = Robolectric.buildActivity(AppStartActivity.class).setup();
        AppStartActivity a = c.get();
        // With a remembered account, the form stays hidden during the splash.
        assertEquals(View.GONE, a.findViewById(R.id.app_start_login_layout).getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroys the screen after back, so any late reply would reach a dead activity.
        c.pause().stop().destroy();
        // Clears earlier toasts, so a toast from the stopped sign-in would show.
        ShadowToast.reset();
        idle(1500);
        // A sign-in sent after the splash's would have been: once it is answered, so is the splash's.
        assertEquals(200, signIn(OWNER, OWNER_PHONE, OWNER_PASSWORD, true));
        idle(0);
        // No success toast and no main screen: the splash's sign-in had no effect.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
