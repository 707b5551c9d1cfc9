package cn.syterix.smartcompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.common.library.executor.AsyncResult;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;
import cn.syterix.smartcompany.core.manager.storage.DBManager;
import cn.syterix.smartcompany.core.manager.storage.DatabaseTask;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.utils.Utils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the in-process stub server (started once per JVM), AppConfig pointed at
 * it, the seeded accounts, signing in, waiting on the main looper for replies, the server's records and screen helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String OWNER_PHONE = "13800000001", OWNER_PASSWORD = "owner123";
    public static final String EMPLOYEE_PHONE = "13800000002", EMPLOYEE_PASSWORD = "staff123";
    /** UserManager's user types: 1 company owner (user/login), 2 employee (employee/comEmployeeLogin). */
    public static final int OWNER = 1, EMPLOYEE = 2;
    /** The seeded owner's company. */
    public static final String COMPANY_ID = "1", COMPANY_NAME = "城关鲜味餐饮有限公司";
    public static final String PORT = "stub.server.port";
    public static final long TIMEOUT_MS = 30000;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(PORT) == null) {
            System.setProperty(PORT, String.valueOf(serverClass("StubServer").getMethod("start", int.class).invoke(null, 0)));
        }
        System.setProperty("smartcompany.server", serverUrl() + "smart/app/");
        // The file hosts the app names (images.example, files.example) are served by the stub server as a proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty(PORT));
    }

    /** DBHelper keeps the first test's database in a static, but each test's app has its own data dir: once the test's database work is done, close and forget it. */
    @After
    public void forgetDatabase() throws Exception {
        databaseReached();
        Field f = DBHelper.class.getDeclaredField("sDBHelper");
        f.setAccessible(true);
        ((DBHelper) f.get(null)).close();
        f.set(null, null);
    }

    /** Whether the database thread got through the tasks submitted before this one, within the timeout. */
    public static boolean databaseReached() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AppApplication.getInstance().getManager(DBManager.class).submitDatabaseTask(new DatabaseTask<Void>() {
            public AsyncResult<Void> runOnDBThread(AsyncResult<Void> r, DBHelper db) { done.countDown(); return r; }
            public void runOnUIThread(AsyncResult<Void> r) { }
        });
        return done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }

    /** http://127.0.0.1:port/ */
    public static String serverUrl() {
        return "http://127.0.0.1:" + System.getProperty(PORT) + "/";
    }

    // The server runs from the system class loader, once per JVM; a sandbox's own stub.server copy never serves, so tests reach the server's classes only through this.
    private static Class<?> serverClass(String name) throws ClassNotFoundException {
        try {
            return ClassLoader.getSystemClassLoader().loadClass("stub.server." + name);
        } catch (ClassNotFoundException e) {
            return Class.forName("stub.server." + name);
        }
    }

    /** Calls a static method of the server's Store, e.g. store("all", "users"). */
    public static Object store(String method, Object... args) {
        try {
            for (Method m : serverClass("Store").getMethods()) if (m.getName().equals(method)) return m.invoke(null, args);
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a field on the server's live object (collection's index-th), as its administrator would. */
    public static void serverPut(String collection, int index, String key, Object value) {
        try {
            Object o = ((List<?>) store("all", collection)).get(index);
            o.getClass().getMethod("put", String.class, Object.class).invoke(o, key, value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the server holds in a collection (e.g. "users", "employees", "smsCodes"). */
    public static JSONArray stored(String collection) {
        try {
            return new JSONArray((String) store("dump", collection));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a record (JSON text) to a server collection, as if saved on an earlier visit; returns its id. */
    public static String put(String collection, String json) {
        try {
            Class<?> jo = serverClass("Store").getClassLoader().loadClass("org.json.JSONObject");
            Object o = store("add", collection, jo.getConstructor(String.class).newInstance(json));
            return (String) jo.getMethod("getString", String.class).invoke(o, "id");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Empties server collections. */
    public static void clear(String... collections) {
        for (String c : collections) for (Object o : (List<?>) store("all", c)) store("remove", c, o);
    }

    /** The latest SMS code the server "sent" to a phone, or null. */
    public static String smsCode(String mobile) {
        JSONArray a = stored("smsCodes");
        String code = null;
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (mobile.equals(o.optString("mobile"))) code = o.optString("code");
        }
        return code;
    }

    /** Idles the main looper (its clock following real time) until the condition holds; fails after TIMEOUT_MS. */
    public static void waitFor(BooleanSupplier condition) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        main.idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not met within " + TIMEOUT_MS + " ms");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            main.idleFor(Duration.ofMillis(10));
        }
    }

    public static UserManager userManager() {
        return AppApplication.getInstance().getManager(UserManager.class);
    }

    /** Signs in through UserManager.login as the given user type; returns the result state. */
    public static int signIn(int userType, String phone, String password, boolean remember) {
        final int[] result = {Integer.MIN_VALUE};
        userManager().setUserType(userType);
        userManager().login(phone, password, remember, (state, msg) -> result[0] = state);
        waitFor(() -> result[0] != Integer.MIN_VALUE);
        return result[0];
    }

    public static UserManager signInOwner() {
        if (signIn(OWNER, OWNER_PHONE, OWNER_PASSWORD, false) != 200) fail("owner sign-in failed");
        return userManager();
    }

    public static UserManager signInEmployee() {
        if (signIn(EMPLOYEE, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD, false) != 200) fail("employee sign-in failed");
        return userManager();
    }

    /** The activity `from` (null: the app) started last, checked to be of this type and started as the user would. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = (from == null ? shadowOf(AppApplication.getInstance()) : shadowOf(from)).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Utils.isFastDoubleClick refuses a second tap within 5 s; each test tap is a user's first. */
    public static void allowClick() {
        try {
            Field f = Utils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void click(View root, int id) {
        allowClick();
        root.findViewById(id).performClick();
        waitFor(() -> true);
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** A text view, or an EditableMixedItem's edit box. */
    private static TextView field(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof EditableMixedItem ? ((EditableMixedItem) v).getCenterEditText() : (TextView) v;
    }

    public static void type(View root, int id, String text) {
        field(root, id).setText(text);
    }

    public static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    public static String text(View root, int id) {
        return field(root, id).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row at pos of a list, scrolled into view. */
    public static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the load-more footer, the list's last row. */
    public static void tapFooter(RecyclerView rv) {
        ((ViewGroup) row(rv, rv.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
    }

    /** Taps the add tile (last cell of the grid) and hands back `count` pictures from the chooser. */
    public static void pickPictures(Activity a, RecyclerView grid, int count) throws Exception {
        row(grid, grid.getAdapter().getItemCount() - 1).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("picture", ".jpg");
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            paths.add(f.getAbsolutePath());
        }
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
    }

    /** A touch at (x, y), moved by dy and held still before it lifts, so that a drag doesn't fling. */
    public static void finger(Activity a, int x, int y, int dy) {
        long down = SystemClock.uptimeMillis(), up = down + (dy == 0 ? 50 : 520);
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6 && dy != 0; i++) a.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 6, 0));
        if (dy != 0) a.dispatchTouchEvent(MotionEvent.obtain(down, up - 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
