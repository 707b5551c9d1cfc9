/*
 * Checks the supervision record lists against the stub server's seeded records. The all-companies
 * list loads ten rows at a time behind a load-more footer. Its search box narrows the list to one
 * company, or empties it and shows a toast when that company has none. The favourite variant lists
 * only the company passed in its comName extra. A row opens DailyDetailActivity with that record's
 * fields. Row counts come from rows and hasFooter: rows counts adapter items up to the first null,
 * and any item beyond that counts as the footer.
 */
package cn.syterix.smartcompany.supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.adminsupervision.AdminSupervisionActivity;
import cn.syterix.smartcompany.ui.activity.adminsupervision.DailyDetailActivity;
import cn.syterix.smartcompany.ui.activity.favorite.AdminSupervisionForFavoriteActivity;
import cn.syterix.smartcompany.ui.activity.favorite.MyFavoriteCompanyActivity;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AdminSupervisionTest extends SupervisionTestBase {

    @Test
    public void dailyRecordsPageByTen() {
        signInOwner();
        AdminSupervisionActivity a = Robolectric.setupActivity(AdminSupervisionActivity.class);
        RecyclerView rv = a.findViewById(R.id.supervision_dynamic_list_rv);
        // The first page holds ten rows, and the footer stays because more records remain.
        waitFor(() -> rows(rv) == 10);
        assertTrue(hasFooter(rv));
        assertEquals(COMPANY_NAME, texts(rv, R.id.dailysupervision_store_name).get(0));
        assertEquals("任务名称:2024年第12次日常监督检查", texts(rv, R.id.dailysupervision_task_name).get(0));
        assertEquals("日期:2024-12-08 10:00:00", texts(rv, R.id.dailysupervision_task_create_date).get(0));
        assertEquals("监管类别:日常检查", texts(rv, R.id.dailysupervision_task_type).get(0));
        // There are 16 seeded records, so the second page brings the last six and the footer goes
        // away.
        tapFooter(rv);
        waitFor(() -> rows(rv) == 16);
        assertFalse(hasFooter(rv));

        // The right action-bar button leads to the favourite companies screen.
        a.findViewById(R.id.action_bar_right_btn).performClick();
        started(a, MyFavoriteCompanyActivity.class);
    }

    @Test
    public void searchingANameKeepsOnlyThatCompanyOrSaysItHasNone() {
        AdminSupervisionActivity a = Robolectric.setupActivity(AdminSupervisionActivity.class);
        RecyclerView rv = a.findViewById(R.id.supervision_dynamic_list_rv);
        waitFor(() -> rows(rv) == 10);
        search(a.getWindow().getDecorView(), "城南老味道");
        // The search matches part of a name: 城南老味道 keeps the single record of 城南老味道餐饮店.
        waitFor(() -> rows(rv) == 1);
        assertEquals("城南老味道餐饮店", texts(rv, R.id.dailysupervision_store_name).get(0));
        // One result does not fill a page, so no footer is added.
        assertFalse(hasFooter(rv));

        search(a.getWindow().getDecorView(), "东街小厨餐饮店");
        // A company without records empties the list and shows this toast instead.
        waitToast("该企业暂无更多监管记录。");
        assertEquals(0, rows(rv));

        // The favourite variant gets its company only through the comName extra and lists just
        // that company's records.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AdminSupervisionForFavoriteActivity.class).putExtra("comName", COMPANY_NAME);
        AdminSupervisionForFavoriteActivity f = Robolectric.buildActivity(AdminSupervisionForFavoriteActivity.class, i).setup().get();
        RecyclerView frv = f.findViewById(R.id.supervision_dynamic_list_rv);
        waitFor(() -> rows(frv) == 10);
        tapFooter(frv);
        // This company has 12 records: ten on the first page and two more after the footer is
        // tapped.
        waitFor(() -> rows(frv) == 12);
        assertEquals(Collections.nCopies(12, COMPANY_NAME), texts(frv, R.id.dailysupervision_store_name));
    }

    @Test
    public void aRowOpensThatRecordsDetail() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AdminSupervisionForFavoriteActivity.class).putExtra("comName", COMPANY_NAME);
        AdminSupervisionForFavoriteActivity a = Robolectric.buildActivity(AdminSupervisionForFavoriteActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.supervision_dynamic_list_rv);
        waitFor(() -> rows(rv) == 10);
        row(rv, 0).performClick();
        DailyDetailActivity d = started(a, DailyDetailActivity.class);
        TextView docs = d.findViewById(R.id.tv_doc_infos);
        // Details load asynchronously, so the test waits for the document text before reading any
        // field.
        waitFor(() -> docs.length() > 0);
        assertEquals(COMPANY_NAME, text(d, R.id.tv_company_name));
        assertEquals("任务名称:2024年第12次日常监督检查", text(d, R.id.tv_task_name));
        assertEquals("监管类别:日常检查", text(d, R.id.tv_task_type));
        assertEquals("检查结果:检查3项，1项需整改，已责令限期整改", text(d, R.id.tv_task_report));
        // Each document item becomes one "name:result" line, joined by newlines.
        assertEquals("经营资质:符合\n从业人员健康管理:符合\n餐饮具清洗消毒:不符合", docs.getText().toString());
    }
}
