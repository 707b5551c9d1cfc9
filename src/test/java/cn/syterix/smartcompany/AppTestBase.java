package cn.syterix.smartcompany;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.common.library.executor.AsyncResult;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.data.datebase.DBHelper;
import cn.syterix.smartcompany.core.manager.storage.DBManager;
import cn.syterix.smartcompany.core.manager.storage.DatabaseTask;
import cn.syterix.smartcompany.core.manager.user.UserManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: the in-process stub server (started once per JVM), AppConfig pointed at
 * it, the seeded accounts, signing in, and waiting on the main looper for replies.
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
        CountDownLatch done = new CountDownLatch(1);
        AppApplication.getInstance().getManager(DBManager.class).submitDatabaseTask(new DatabaseTask<Void>() {
            public AsyncResult<Void> runOnDBThread(AsyncResult<Void> r, DBHelper db) { done.countDown(); return r; }
            public void runOnUIThread(AsyncResult<Void> r) { }
        });
        done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        Field f = DBHelper.class.getDeclaredField("sDBHelper");
        f.setAccessible(true);
        ((DBHelper) f.get(null)).close();
        f.set(null, null);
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

    /** What the server holds in a collection (e.g. "users", "employees", "smsCodes"). */
    public static JSONArray stored(String collection) {
        try {
            return new JSONArray((String) serverClass("Store").getMethod("dump", String.class).invoke(null, collection));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
}
