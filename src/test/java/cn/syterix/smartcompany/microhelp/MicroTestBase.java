/*
 * Shared fixtures for the micro-support tests: before each test the owner signs in, the three
 * collections are cleared and clicks are allowed. Builders write JSON records for user 1 under
 * application SERIAL, and the remaining helpers read single stored records, start activities, read
 * private fields by reflection, and return the latest toast and dialog.
 */
package cn.syterix.smartcompany.microhelp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.syterix.smartcompany.AppTestBase;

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
    /**
     * Every builder writes this serial number, and tests compare the serials screens save against
     * it.
     */
    static final String SERIAL = "20240101120000123";

    @Before
    public void signInAndReset() {
        signInOwner();
        clear("microApplies", "microStaff", "microMaterials");
        allowClick();
    }

    /** The owner's application SERIAL: status, total jobs, jobs besides investors, licence needed. */
    static String apply(String wqStatus, int ddjyrs, int ddjyrs2, String needApproval) {
        // Only comName, serial, status, the two job counts and needApproval vary; the rest are
        // fixed sample values, including clrq as a date without a time.
        return put("microApplies", String.format("{userId:'1',comId:'1',comName:'%s',fzr:'王建国',socialCode:'91510100MA6C000001',"
                + "clrq:'2015-06-01',serialNum:'%s',wqStatus:'%s',applyStatus:'0',ddjyrs:'%d',ddjyrs2:'%d',needApproval:'%s',"
                + "lxdh:'13912345678',zzxs:'个人独资企业',sbzyhy:'餐饮',jydz:'城关镇解放路18号',sjtze:'20',bankId:'6228000011112222',"
                + "bankType:'中国农业银行',unitId:'201',unitType:'1',createDate:'2024-01-01 12:00:00',applyDate:'2024-01-01'}",
                COMPANY_NAME, SERIAL, wqStatus, ddjyrs, ddjyrs2, needApproval));
    }

    /** A person of application SERIAL, type "0" investor or "1" employee. */
    static String staff(String type, String name) {
        // The value put returns is passed back, and MicroStaffTest uses it as the person's id when
        // editing.
        return put("microStaff", String.format("{serialNum:'%s',userId:'1',staffType:'%s',name:'%s',sex:'男',nation:'汉族',"
                + "education:'高中',politics:'群众',phone:'13911112222',idCard:'510100199504040062',importantPerson:'否',"
                + "staffProperty:'无'}", SERIAL, type, name));
    }

    static void material(int type, String url, String remarks) {
        // imgType is the picture category, and remarks hold the person's name for contracts, as
        // MicroHubTest uses it.
        put("microMaterials", String.format("{serialNum:'%s',userId:'1',imgType:'%d',imgUrl:'%s',remarks:'%s'}", SERIAL, type, url, remarks));
    }

    static JSONObject storedOne(String collection) {
        JSONArray a = stored(collection);
        // Null is returned unless exactly one record is stored, so zero or duplicate records make
        // the test fail.
        return a.length() == 1 ? a.optJSONObject(0) : null;
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        // setup runs the activity through create, start and resume so that its views are laid out;
        // a null intent is allowed.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Object field(Object o, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses, and a
            // missing field becomes an IllegalStateException.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
