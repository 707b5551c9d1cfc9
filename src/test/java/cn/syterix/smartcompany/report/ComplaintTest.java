/*
 * Drives the complaint-report screens under Robolectric, from choosing a seller to reading the
 * stored report back and seeing it in the reporter's own list. The seller is chosen through a
 * search screen opened for a result. The helpers chooseSeller, readyReport and cacheFix build up a
 * report step by step, so each test changes only what it checks. Location comes either from fix,
 * set before submitting, or from a fix cached in the preference key_gps_location. The age of that
 * cached fix decides whether the screen offers it.
 */
package cn.syterix.smartcompany.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.manager.storage.AppPreference;
import cn.syterix.smartcompany.core.requester.CommentSearchActivity;
import cn.syterix.smartcompany.core.requester.entity.GPSLocationInfo;
import cn.syterix.smartcompany.ui.activity.complainreport.ComplaintReportActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.ComplaintReportSelectActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.MyReportActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ComplaintTest extends ReportTestBase {

    /** Picks the seller through the search opened for a result. */
    private static void chooseSeller(ComplaintReportActivity report, String query) {
        click(report, R.id.select_seller);
        ShadowActivity.IntentForResult forResult = shadowOf(report).getNextStartedActivityForResult();
        // The report screen must ask with request code 101, and receiveResult below returns the
        // answer under the same intent.
        assertEquals(101, forResult.requestCode);
        // Robolectric only records the started intent, so the search screen is built from it and
        // driven by hand.
        CommentSearchActivity search = Robolectric.buildActivity(CommentSearchActivity.class, forResult.intent).setup().get();
        type(search, R.id.et_search_content, query);
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.business_info_list_recycleview);
        // Exactly one match is awaited, so every query must name a single business, and row 0 is
        // then that business.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        assertTrue(search.isFinishing());
        // Hands the search screen's result code and data back to the report screen, as the
        // framework would on a device, so the seller label and id get set.
        shadowOf(report).receiveResult(forResult.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * Returns a report screen with seller, text and the given number of pictures filled in, so
     * that a submit can fail only on location.
     */
    private static ComplaintReportActivity readyReport(int pictures) throws Exception {
        ComplaintReportActivity report = Robolectric.setupActivity(ComplaintReportActivity.class);
        chooseSeller(report, "城关鲜味");
        type(report, R.id.et_detail, "后厨卫生差");
        pickPictures(report, report.findViewById(R.id.common_complain_recyclerview), pictures);
        return report;
    }

    /**
     * Writes a previous fix stamped with date, in epoch milliseconds, to the preference where the
     * report screen caches its fix.
     */
    private static void cacheFix(long date) {
        GPSLocationInfo info = new GPSLocationInfo();
        info.setLatitude("30.1");
        info.setLongitude("104.2");
        info.setAddress("城关镇东街1号");
        info.setDate(String.valueOf(date));
        AppPreference.setStringValue("key_gps_location", JsonHelper.toJSONObject(info).toString());
    }

    @Test
    public void ownerFilesAnUrgentComplaintThatHisListThenShows() throws Exception {
        signInOwner();
        // This fix ends up both in the saved report and in the cached preference checked below.
        fix("30.5", "104.1", "城关镇解放路20号");
        ComplaintReportSelectActivity select = Robolectric.setupActivity(ComplaintReportSelectActivity.class);
        click(select, R.id.btn_ptjb);
        ComplaintReportActivity report = started(select, ComplaintReportActivity.class);
        // The urgent button sets the problem type, which is saved as complaintsReportType 20.
        click(report, R.id.btn_urgent_complaint);
        assertEquals("紧急投诉（市场监督管理局处理）", text(report, R.id.tv_problem_type));
        chooseSeller(report, "河西");
        assertEquals("河西粮油商贸有限公司", text(report, R.id.select_seller));
        type(report, R.id.et_detail, "出售过期食用油");
        pickPictures(report, report.findViewById(R.id.common_complain_recyclerview), 2);
        click(report, R.id.suggestion_report_submit);
        waitToast("提交成功！");
        assertTrue(report.isFinishing());

        // The first stored report is this one, since the reports collection is emptied before each
        // test.
        JSONObject saved = stored("reports").getJSONObject(0);
        assertEquals("20", saved.getString("complaintsReportType"));
        assertEquals("2", saved.getString("companyId"));
        assertEquals("1", saved.getString("reporterId"));
        assertEquals("出售过期食用油", saved.getString("reportContent"));
        // Pictures are saved as one comma-joined string, so two pictures give two parts.
        assertEquals(2, saved.getString("reportImages").split(",").length);
        assertEquals("30.5", saved.getString("reportGpsLatitude"));
        assertEquals("城关镇解放路20号", saved.getString("reportGpsAddr"));
        assertTrue(AppPreference.getStringValue("key_gps_location", "").contains("30.5"));

        // The select screen is still alive under the finished report screen and opens the
        // reporter's own list.
        click(select, R.id.btn_wdjb);
        MyReportActivity mine = started(select, MyReportActivity.class);
        RecyclerView rv = mine.findViewById(R.id.my_report_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("商家：河西粮油商贸有限公司", rowText(rv, 0, R.id.tv_nation));
        assertEquals("投诉内容：出售过期食用油", rowText(rv, 0, R.id.tv_content));
    }

    @Test
    public void eachRefusedSubmitShowsItsToastAndSendsNothing() throws Exception {
        signInOwner();
        ComplaintReportActivity report = Robolectric.setupActivity(ComplaintReportActivity.class);
        // The submit checks run in a fixed order, and each toast appears only once every earlier
        // field is filled, so the steps below satisfy them one at a time.
        click(report, R.id.suggestion_report_submit);
        waitToast("请选择商家！");
        chooseSeller(report, "城关鲜味");
        click(report, R.id.suggestion_report_submit);
        waitToast("请输入投诉内容！");
        type(report, R.id.et_detail, "后厨卫生差");
        click(report, R.id.suggestion_report_submit);
        waitToast("请添加图片！");
        RecyclerView grid = report.findViewById(R.id.common_complain_recyclerview);
        pickPictures(report, grid, 4);
        // With four pictures, position 4 is the tile after them, and tapping it is refused at the
        // limit of four.
        row(grid, 4).performClick();
        waitToast("最多只能添加4张图片!");
        click(report, R.id.suggestion_report_submit);
        // No fix is set, because fixes are cleared before each test, and none is cached, so the
        // last check fails on location.
        waitToast("定位失败");
        assertEquals(0, stored("reports").length());
    }

    @Test
    public void aSellerWhoseNameHasFiveCharactersCanBeReported() throws Exception {
        signInOwner();
        fix("30.5", "104.1", "城关镇解放路20号");
        // Adds a business with a five-character name for this test only; put returns its id.
        String id = put("businesses", "{\"qymc\": \"鲜味小吃店\", \"companyType\": \"1\"}");
        try {
            ComplaintReportActivity report = Robolectric.setupActivity(ComplaintReportActivity.class);
            chooseSeller(report, "鲜味小吃店");
            assertEquals("鲜味小吃店", text(report, R.id.select_seller));
            type(report, R.id.et_detail, "饭菜变质");
            pickPictures(report, report.findViewById(R.id.common_complain_recyclerview), 1);
            click(report, R.id.suggestion_report_submit);
            // Checked right after the click and before any wait, so an immediate seller-missing
            // refusal would be caught.
            assertNotEquals("请选择商家！", ShadowToast.getTextOfLatestToast());
            waitToast("提交成功！");
            assertEquals(id, stored("reports").getJSONObject(0).getString("companyId"));
        } finally {
            // Removes the added business even when the test fails, since a leftover entry could
            // match other tests' seller searches and break their wait for a single result.
            store("remove", "businesses", store("find", "businesses", "id", id));
        }
    }

    @Test
    public void aFailedFixOffersTodaysCachedFixButNotYesterdays() throws Exception {
        signInOwner();
        // A cached fix exactly 24 hours old is not offered, so the submit just fails on location.
        cacheFix(System.currentTimeMillis() - 24L * 3600 * 1000);
        ComplaintReportActivity report = readyReport(1);
        click(report, R.id.suggestion_report_submit);
        waitToast("定位失败");
        assertEquals(0, stored("reports").length());

        // A fix stamped now replaces the old one, and the same screen, still filled in, offers to
        // reuse it.
        cacheFix(System.currentTimeMillis());
        click(report, R.id.suggestion_report_submit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("定位失败,是否沿用上次的定位信息", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Accepting submits with the cached fix, so the saved coordinates and address are those
        // written by cacheFix.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("提交成功！");
        JSONObject saved = stored("reports").getJSONObject(0);
        assertEquals("30.1", saved.getString("reportGpsLatitude"));
        assertEquals("城关镇东街1号", saved.getString("reportGpsAddr"));
    }
}
