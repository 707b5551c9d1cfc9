package cn.syterix.smartcompany.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.syterix.smartcompany.AppTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** This area's server collections emptied and no location fix before each test; screen helpers. */
abstract class ReportTestBase extends AppTestBase {

    @Before
    public void resetReportData() throws Exception {
        for (String c : new String[]{"reports", "feedbacks", "ledgers", "favorites"}) {
            Object a = store("list", new Class[]{String.class}, c);
            while ((int) a.getClass().getMethod("length").invoke(a) > 0) a.getClass().getMethod("remove", int.class).invoke(a, 0);
        }
        noFix();
    }

    @After
    public void noFix() {
        for (String k : new String[]{"amap.latitude", "amap.longitude", "amap.address"}) System.clearProperty(k);
    }

    private static Object store(String method, Class<?>[] types, Object... args) throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("stub.server.Store").getMethod(method, types).invoke(null, args);
    }

    /** Puts a record (JSON text), as if saved on an earlier visit, into a server collection. */
    static void put(String collection, String json) throws Exception {
        Class<?> jo = ClassLoader.getSystemClassLoader().loadClass("org.json.JSONObject");
        store("add", new Class[]{String.class, jo}, collection, jo.getConstructor(String.class).newInstance(json));
    }

    /** The device's next location fix. */
    static void fix(String lat, String lon, String address) {
        System.setProperty("amap.latitude", lat);
        System.setProperty("amap.longitude", lon);
        System.setProperty("amap.address", address);
    }

    /** The activity that `from` started last, started as the user would. */
    static <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !c.getName().equals(next.getComponent().getClassName())) throw new AssertionError("not started: " + c + " but " + next);
        return Robolectric.buildActivity(c, next).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /** Taps the load-more footer, the list's last row. */
    static void tapFooter(RecyclerView rv) {
        ((ViewGroup) row(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
    }

    /** Taps the add tile (last cell of the grid) and hands back `count` pictures from the chooser. */
    static void pickPictures(Activity a, RecyclerView grid, int count) throws Exception {
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("report", ".jpg");
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            paths.add(f.getAbsolutePath());
        }
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
    }
}
