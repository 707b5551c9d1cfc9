package cn.syterix.smartcompany.microhelp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.utils.Utils;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The owner signed in, the micro collections emptied, and the administrator's or earlier visits'
 * state put straight into the server's store (applications "microApplies", people "microStaff",
 * pictures "microMaterials").
 */
public abstract class MicroTestBase extends AppTestBase {
    static final String SERIAL = "20240101120000123";

    @Before
    public void signInAndReset() throws Exception {
        signInOwner();
        for (String c : new String[]{"microApplies", "microStaff", "microMaterials"}) {
            Object a = store("list", new Class[]{String.class}, c);
            while ((int) a.getClass().getMethod("length").invoke(a) > 0) a.getClass().getMethod("remove", int.class).invoke(a, 0);
        }
        allowClick();
    }

    private static Object store(String method, Class<?>[] types, Object... args) throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("stub.server.Store").getMethod(method, types).invoke(null, args);
    }

    /** Adds a record (JSON text) to a server collection; returns its id. */
    static String put(String collection, String json) {
        try {
            Class<?> jo = ClassLoader.getSystemClassLoader().loadClass("org.json.JSONObject");
            Object o = store("add", new Class[]{String.class, jo}, collection, jo.getConstructor(String.class).newInstance(json));
            return (String) jo.getMethod("getString", String.class).invoke(o, "id");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The owner's application SERIAL: status, total jobs, jobs besides investors, licence needed. */
    static String apply(String wqStatus, int ddjyrs, int ddjyrs2, String needApproval) {
        return put("microApplies", String.format("{userId:'1',comId:'1',comName:'%s',fzr:'王建国',socialCode:'91510100MA6C000001',"
                + "clrq:'2015-06-01',serialNum:'%s',wqStatus:'%s',applyStatus:'0',ddjyrs:'%d',ddjyrs2:'%d',needApproval:'%s',"
                + "lxdh:'13912345678',zzxs:'个人独资企业',sbzyhy:'餐饮',jydz:'城关镇解放路18号',sjtze:'20',bankId:'6228000011112222',"
                + "bankType:'中国农业银行',unitId:'201',unitType:'1',createDate:'2024-01-01 12:00:00',applyDate:'2024-01-01'}",
                COMPANY_NAME, SERIAL, wqStatus, ddjyrs, ddjyrs2, needApproval));
    }

    /** A person of application SERIAL, type "0" investor or "1" employee. */
    static String staff(String type, String name) {
        return put("microStaff", String.format("{serialNum:'%s',userId:'1',staffType:'%s',name:'%s',sex:'男',nation:'汉族',"
                + "education:'高中',politics:'群众',phone:'13911112222',idCard:'510100199504040062',importantPerson:'否',"
                + "staffProperty:'无'}", SERIAL, type, name));
    }

    static void material(int type, String url, String remarks) {
        put("microMaterials", String.format("{serialNum:'%s',userId:'1',imgType:'%d',imgUrl:'%s',remarks:'%s'}", SERIAL, type, url, remarks));
    }

    static JSONObject storedOne(String collection) {
        JSONArray a = stored(collection);
        return a.length() == 1 ? a.optJSONObject(0) : null;
    }

    /** Utils.isFastDoubleClick refuses a second click within 5 s; each test click is a user's first. */
    static void allowClick() {
        try {
            Field f = Utils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The activity that a started the last time, started as the user would. */
    static <T extends Activity> T follow(Activity a, Class<T> c) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null || !c.getName().equals(next.getComponent().getClassName())) throw new AssertionError("not started: " + c + " but " + next);
        return start(c, next);
    }

    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void type(View root, int id, String text) {
        ((EditableMixedItem) root.findViewById(id)).setContent(text);
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof EditableMixedItem ? ((EditableMixedItem) v).getContent() : ((TextView) v).getText().toString();
    }

    static void click(View root, int id) {
        allowClick();
        root.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
