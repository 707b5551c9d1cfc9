/*
 * Gives the famous-brand tests a clean start and shared steps. Before each test, every
 * famous-brand collection on the test server is cleared and the owner is signed in. The static
 * helpers seed records, read stored ones, open the table activity at a tab, and fill or submit
 * forms. Waiting is done by polling a condition with waitFor. Here idle treats any showing dialog
 * other than a date picker as a load still running, which lets tab and the tests wait for loading
 * to finish.
 */
package cn.syterix.smartcompany.famousbrand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandTableActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner signed in, no famous-brand data on the server, and the steps the tab tests share. */
public abstract class FamousTestBase extends AppTestBase {
    /**
     * One serial ties the seeded application, brand and material records to the same application.
     */
    static final String SN = "20240101080000123";
    /**
     * Lists every collection the famous-brand screens read or write, so clearing them leaves no
     * data behind from an earlier test.
     */
    private static final String[] TABLES = {"famousApplies", "famousBrands", "famousProducts", "famousOverviews",
            "famousSummaries", "famousMaterials"};

    /**
     * Subclasses also call this mid-test to wipe everything and sign in again before reseeding.
     */
    @Before
    public void cleanServerAndSignIn() {
        clear(TABLES);
        signInOwner();
    }

    /** The owner's application SN with the given status and tablea-tablee flags, e.g. "11011". */
    static void seedApply(String status, String flags) throws Exception {
        JSONObject a = new JSONObject().put("serialNum", SN).put("userId", "1").put("status", status)
                .put("comName", COMPANY_NAME).put("productName", "鲜味酱料").put("createDate", "2024-01-01 08:00:00");
        // Character i of flags becomes table a+i, so 11011 gives tablec "0" and the other four
        // "1"; flags needs at least five characters, or charAt throws.
        for (int i = 0; i < 5; i++) a.put("table" + (char) ('a' + i), String.valueOf(flags.charAt(i)));
        put("famousApplies", a.toString());
    }

    static void seedBrand() throws Exception {
        // A complete brand record under SN; its dates use unpadded fields such as 2015-3-1 8:0:0.
        put("famousBrands", new JSONObject().put("serialNum", SN).put("userId", "1").put("comName", COMPANY_NAME)
                .put("comAddress", "城关镇解放路18号").put("comFzr", "张三").put("comPostCode", "550001")
                .put("comEconomicType", "3").put("comEmployeerNum", "120").put("comContactWay", "李四")
                .put("comContactPhone", "13900000000").put("comReportProduct", "鲜味酱料").put("comTradeMarkName", "鲜味")
                .put("comTradeMarkRegDate", "2015-3-1 8:0:0").put("comReportProductStd", "Q/XW 001")
                .put("comMassPruductionDate", "2016-1-1 8:0:0").put("comUseI18nStd", "0").put("comCertificated", "0")
                .put("comIsForce3CProduct", "1").put("comForce3CProductCertDate", "2018-5-6 8:0:0")
                .put("comIsProductApproval", "0").put("comIsMakeMeasure", "0").toString());
    }

    static JSONObject stored1(String collection) {
        // Uses optJSONObject, so an empty collection gives null instead of an exception.
        return stored(collection).optJSONObject(0);
    }

    /**
     * Returns an unstarted controller so a caller can drive the lifecycle; table sets it up at
     * once.
     */
    static ActivityController<FamousBrandTableActivity> tableAt(int index) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FamousBrandTableActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(FamousBrandTableActivity.class, i);
    }

    static FamousBrandTableActivity table(int index) {
        return tableAt(index).setup().get();
    }

    /** Taps tab n and waits until its page has loaded (no loading dialog left). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(FamousBrandTableActivity a, int n, Class<T> page) {
        TabLayout tabs = a.findViewById(R.id.famous_brand_table_tablayout);
        // The tabs appear after setup, so the count is polled until it reaches six, making indexes
        // 0 to 5 valid.
        waitFor(() -> tabs.getTabCount() == 6);
        tabs.getTabAt(n).select();
        // A one-element array lets the lambda store the fragment it finds, because lambdas capture
        // only effectively final locals.
        final Object[] f = {null};
        waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments())
                if (page.isInstance(x) && x.isResumed()) f[0] = x;
            // Finding the page is not enough; idle must also hold, so the page's loading dialog
            // has closed.
            return f[0] != null && idle();
        });
        return (T) f[0];
    }

    static boolean idle() {
        // A date picker left showing does not count as loading, but any other showing dialog does.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !(d instanceof DatePickerDialog)) return false;
        return true;
    }

    static void type(View parent, int field, int input, String text) {
        ((EditText) parent.findViewById(field).findViewById(input)).setText(text);
    }

    /** Taps a form's submit button as a user would after the 5 s double-tap guard (its last tap is a static). */
    static void submit(View button) {
        // Without allowClick, a second submit within five seconds of the last one would be ignored
        // as a double tap.
        allowClick();
        button.performClick();
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Opens a date item's picker and sets 2020-01-15. */
    static void pickDate(View item) {
        item.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 0 stands for January.
        d.updateDate(2020, 0, 15);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the date listener update the item before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
