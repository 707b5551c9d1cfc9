/*
 * Checks that the reporter's own complaint list shows only the signed-in owner's reports, newest
 * first, ten per page, with a load-more footer counted as an extra adapter item.
 */
package cn.syterix.smartcompany.report;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.complainreport.ComplaintReportSelectActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.MyReportActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyReportTest extends ReportTestBase {

    @Test
    public void myComplaintsListOnlyMineTenAPage() throws Exception {
        // Eleven owner reports, with day numbers zero-padded by %02d so they sort as text.
        for (int i = 1; i <= 11; i++)
            put("reports", String.format("{reporterPhone:'%s',companyName:'%s',handleState:'待处理',reportTime:'2024-01-%02d 10:00:00',reportContent:'投诉%d'}",
                    OWNER_PHONE, COMPANY_NAME, i, i));
        // A report filed under the employee's phone, which must never appear in the owner's list.
        put("reports", String.format("{reporterPhone:'%s',companyName:'别家',handleState:'已处理',reportContent:'员工的投诉'}", EMPLOYEE_PHONE));
        signInOwner();
        ComplaintReportSelectActivity select = Robolectric.setupActivity(ComplaintReportSelectActivity.class);
        click(select, R.id.my_report_tv);
        MyReportActivity mine = started(select, MyReportActivity.class);
        RecyclerView rv = mine.findViewById(R.id.my_report_list);
        // Ten reports plus the footer.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("商家：" + COMPANY_NAME, rowText(rv, 0, R.id.tv_nation));
        assertEquals("处理状态：待处理", rowText(rv, 0, R.id.tv_nickname));
        assertEquals("投诉时间：2024-01-11 10:00:00", rowText(rv, 0, R.id.tv_time));
        assertEquals("投诉内容：投诉11", rowText(rv, 0, R.id.tv_content));
        tapFooter(rv);
        // The second page brings the oldest report, and the count staying at 11 means no footer
        // remains and the employee's report was left out.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(10) != null && rv.getAdapter().getItemCount() == 11);
        assertEquals("投诉内容：投诉1", rowText(rv, 10, R.id.tv_content));
    }
}
