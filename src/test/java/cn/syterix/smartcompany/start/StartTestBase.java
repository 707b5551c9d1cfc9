package cn.syterix.smartcompany.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.MainActivity;
import cn.syterix.smartcompany.ui.activity.appstart.AppStartActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Screen helpers shared by the start tests. */
abstract class StartTestBase extends AppTestBase {

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the app's launcher screen (with the intent's extras, if any) and lets the splash pass. */
    static AppStartActivity start(Intent intent) {
        AppStartActivity a = Robolectric.buildActivity(AppStartActivity.class, intent).setup().get();
        idle(1500);
        return a;
    }

    /** The login form as logging out shows it (no splash, no automatic sign-in). */
    static AppStartActivity form() {
        return start(new Intent().putExtra(AppStartActivity.FLAG_FROM_LOGIN_OUT_BOTTON, true));
    }

    /** Signs in on the login form as owner (R.id.app_start_fzr) or employee (R.id.app_start_yg). */
    static AppStartActivity signInOnForm(int typeButton, String phone, String password, boolean remember) {
        AppStartActivity a = form();
        click(a, typeButton);
        type(a, R.id.app_start_username, phone);
        type(a, R.id.app_start_password, password);
        ((android.widget.CheckBox) a.findViewById(R.id.app_start_remember_password)).setChecked(remember);
        ShadowToast.reset();
        click(a, R.id.app_start_login_btn);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        idle(0);
        return a;
    }

    /** The main screen of a signed-in user, its home news listed. */
    static MainActivity mainScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView news = a.findViewById(R.id.frame_main_news);
        waitFor(() -> news.getAdapter().getItemCount() > 0);
        return a;
    }
}
