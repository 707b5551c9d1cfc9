package cn.syterix.smartcompany.report;

import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.AppTestBase;

import org.junit.After;
import org.junit.Before;

/** This area's server collections emptied and no location fix before each test; screen helpers. */
abstract class ReportTestBase extends AppTestBase {

    @Before
    public void resetReportData() {
        clear("reports", "feedbacks", "ledgers", "favorites");
        noFix();
    }

    @After
    public void noFix() {
        for (String k : new String[]{"amap.latitude", "amap.longitude", "amap.address"}) System.clearProperty(k);
    }

    /** The device's next location fix. */
    static void fix(String lat, String lon, String address) {
        System.setProperty("amap.latitude", lat);
        System.setProperty("amap.longitude", lon);
        System.setProperty("amap.address", address);
    }

    static String rowText(RecyclerView rv, int position, int id) {
        return text(row(rv, position), id);
    }
}
