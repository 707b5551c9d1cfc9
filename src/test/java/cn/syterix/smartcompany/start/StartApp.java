package cn.syterix.smartcompany.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (not one of the tests): starts the stub server and the app from the manifest's
 * launcher intent, lets the splash pass, signs in as the seeded owner and prints what the login form
 * and then the main screen show. Run: mvn -o -q -B test -Dtest=StartApp
 */
public class StartApp extends StartTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stub server: " + serverUrl() + "smart/app/");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity a = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        idle(1500);
        show("Login form (" + a.getClass().getSimpleName() + ")", a);

        System.out.println("Signing in as owner " + OWNER_PHONE);
        click(a, R.id.app_start_fzr);
        type(a, R.id.app_start_username, OWNER_PHONE);
        type(a, R.id.app_start_password, OWNER_PASSWORD);
        click(a, R.id.app_start_login_btn);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        idle(0);
        MainActivity main = started(a, MainActivity.class);
        RecyclerView news = main.findViewById(R.id.frame_main_news);
        waitFor(() -> news.getAdapter().getItemCount() > 0 && news.getChildCount() > 0);
        show("Main screen (" + main.getClass().getSimpleName() + ")", main);
    }

    /** Prints the texts, hints and image descriptions of the screen's shown views, in layout order. */
    private static void show(String title, Activity a) {
        StringBuilder out = new StringBuilder("==== " + title + " ====\n");
        walk(a.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static void walk(View v, StringBuilder out) {
        if (!v.isShown()) return;
        String type = v.getClass().getSimpleName();
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            out.append("  [").append(type).append("] ").append(e.getText().length() > 0
                    ? ((e.getInputType() & 0x80) != 0 ? "******" : e.getText()) : "(" + e.getHint() + ")").append('\n');
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.append("  [").append(type).append("] ").append(((TextView) v).getText()).append('\n');
        } else if (!(v instanceof ViewGroup) && v.getContentDescription() != null) {
            out.append("  [").append(type).append("] ").append(v.getContentDescription()).append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
    }
}
