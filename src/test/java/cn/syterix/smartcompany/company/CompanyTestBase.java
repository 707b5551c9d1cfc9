package cn.syterix.smartcompany.company;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Company pictures emptied and staff back to the seeded one (on duty) before each test; screen helpers. */
abstract class CompanyTestBase extends AppTestBase {

    @Before
    public void resetCompanyData() throws Exception {
        Object pics = store("list", new Class[]{String.class}, "comdescs");
        while ((int) call(pics, "length") > 0) pics.getClass().getMethod("remove", int.class).invoke(pics, 0);
        Object staff = store("list", new Class[]{String.class}, "employees");
        for (int i = (int) call(staff, "length") - 1; i >= 0; i--) {
            Object e = staff.getClass().getMethod("get", int.class).invoke(staff, i);
            if ("1".equals(e.getClass().getMethod("optString", String.class).invoke(e, "id")))
                e.getClass().getMethod("put", String.class, Object.class).invoke(e, "isQuit", "0");
            else staff.getClass().getMethod("remove", int.class).invoke(staff, i);
        }
    }

    private static Object store(String method, Class<?>[] types, Object... args) throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("stub.server.Store").getMethod(method, types).invoke(null, args);
    }

    private static Object call(Object o, String method) throws Exception {
        return o.getClass().getMethod(method).invoke(o);
    }

    /** A picture of the seeded company, as if saved on an earlier visit. */
    static void savedPicture(int type, String url) throws Exception {
        Class<?> jo = ClassLoader.getSystemClassLoader().loadClass("org.json.JSONObject");
        Object o = jo.getConstructor(String.class).newInstance(String.format("{comId:'%s',comdescType:'%d',imgUrl:'%s'}", COMPANY_ID, type, url));
        store("add", new Class[]{String.class, jo}, "comdescs", o);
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
        ((EditableMixedItem) a.findViewById(id)).setContent(text);
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a list's rows (view id `text` in each row). */
    static List<String> rows(RecyclerView rv, int text) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.add(((TextView) row(rv, i).findViewById(text)).getText().toString());
        return out;
    }

    /** Taps the add tile (last cell of the grid) and hands back `count` pictures from the chooser. */
    static void pickPictures(Activity a, RecyclerView grid, int count) throws Exception {
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("company", ".jpg");
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            paths.add(f.getAbsolutePath());
        }
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
    }
}
