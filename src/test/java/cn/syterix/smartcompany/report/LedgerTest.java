/*
 * Tests ledger upload and ledger history. An upload needs pictures and takes its date from a date
 * picker. The history lists only the signed-in company's ledgers, newest first, ten per page, with
 * a load-more footer that the adapter counts as one extra item. Ledgers are seeded straight into
 * the server's ledgers collection with put and read back with stored.
 */
package cn.syterix.smartcompany.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserInfo;
import cn.syterix.smartcompany.ui.activity.ledger.LedgerHistoryActivity;
import cn.syterix.smartcompany.ui.activity.ledger.LedgerSelectActivity;
import cn.syterix.smartcompany.ui.activity.ledger.LedgerUploadActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Instant;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LedgerTest extends ReportTestBase {

    @Test
    public void ownerUploadsADatedLedgerOfTwoPictures() throws Exception {
        signInOwner();
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli()); // the device's clock, which the date picker's latest date follows
        LedgerSelectActivity select = Robolectric.setupActivity(LedgerSelectActivity.class);
        click(select, R.id.btn_ledger_upload);
        LedgerUploadActivity upload = started(select, LedgerUploadActivity.class);
        // A submit before any picture is added is refused and stores nothing.
        click(upload, R.id.btn_submit);
        waitToast("请添加图片！");
        assertEquals(0, stored("ledgers").length());

        click(upload, R.id.btn_select_date_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 shows as the third month; the label
        // has no zero padding and is followed by a time after a space.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(upload, R.id.btn_select_date_time).startsWith("台账时间： 2024-3-5 "));
        pickPictures(upload, upload.findViewById(R.id.upload_ledger_image), 2);
        click(upload, R.id.btn_submit);
        waitToast("提交成功！");
        assertTrue(upload.isFinishing());
        JSONObject saved = stored("ledgers").getJSONObject(0);
        // The ledger is filed under the signed-in company, which is never chosen on screen.
        assertEquals(COMPANY_ID, saved.getString("comId"));
        assertEquals(COMPANY_NAME, saved.getString("comName"));
        assertTrue(saved.getString("imgDate").startsWith("2024-3-5 "));
        assertEquals(2, saved.getString("imgUrl").split(",").length);
    }

    @Test
    public void historyPagesTheCompanysLedgersAndOpensAPicture() throws Exception {
        // Eleven ledgers for company 1, one per day i, each with two pictures, the second ending
        // in b; the extra ledger below belongs to another company and must never be listed.
        for (int i = 1; i <= 11; i++)
            put("ledgers", String.format("{comId:'1',comName:'%s',imgDate:'2024-1-%d 9:0:0',imgUrl:'http://127.0.0.1:1/%d.jpg,http://127.0.0.1:1/%db.jpg'}", COMPANY_NAME, i, i, i));
        put("ledgers", "{comId:'2',imgDate:'2024-2-1 9:0:0',imgUrl:'http://127.0.0.1:1/other.jpg'}");
        signInEmployee();
        LedgerSelectActivity select = Robolectric.setupActivity(LedgerSelectActivity.class);
        click(select, R.id.btn_ledger_history);
        LedgerHistoryActivity history = started(select, LedgerHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.ledger_history_view);
        // Eleven items means the first ten ledgers plus the footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("上传时间：2024-1-11 9:0:0", rowText(rv, 0, R.id.ledger_history_date));
        tapFooter(rv);
        // After the second page, item 10 is a ledger and the count stays at 11, so the footer is
        // gone: one ledger arrived and the other company's did not.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(10) != null && rv.getAdapter().getItemCount() == 11);
        assertEquals("上传时间：2024-1-1 9:0:0", rowText(rv, 10, R.id.ledger_history_date));

        ((ViewGroup) row(rv, 10).findViewById(R.id.ledger_history_images)).getChildAt(1).performClick();
        android.content.Intent browser = shadowOf(history).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(1, browser.getIntExtra("index", -1));
        assertEquals("http://127.0.0.1:1/1b.jpg", ((ArrayList<ImageBrowserInfo>) browser.getSerializableExtra("images")).get(1).getUrl());
    }

    @Test
    public void aSecondTapOnTheFooterBeforeThePageArrivesLoadsItOnce() throws Exception {
        // 21 ledgers make two full pages and a third page holding one.
        for (int i = 1; i <= 21; i++)
            put("ledgers", String.format("{comId:'1',comName:'%s',imgDate:'2024-1-%d 9:0:0',imgUrl:'http://127.0.0.1:1/%d.jpg'}", COMPANY_NAME, i, i));
        signInOwner();
        LedgerHistoryActivity history = Robolectric.setupActivity(LedgerHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.ledger_history_view);
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> a.getItemCount() == 11);
        // Row 10 is the footer while only the first page is loaded.
        View footer = ((ViewGroup) row(rv, 10)).getChildAt(0);
        footer.performClick();
        // Two taps before the page arrives must load page two only once; a duplicate load would
        // push the final count above 21.
        footer.performClick();
        waitFor(() -> a.getItem(19) != null);
        tapFooter(rv);
        waitFor(() -> a.getItem(a.getItemCount() - 1) != null);
        assertEquals(21, a.getItemCount());
        // Every row in order, newest day first, shows that no page was duplicated or skipped.
        for (int i = 0; i < 21; i++) assertEquals("上传时间：2024-1-" + (21 - i) + " 9:0:0", rowText(rv, i, R.id.ledger_history_date));
    }
}
