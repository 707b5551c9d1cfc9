/*
 * Walks the micro-enterprise history screens: the application list, one application's detail, a
 * staff member's detail and the pictures page, all fed from records seeded on the test server. The
 * first test holds back the list's HTTP requests by swapping the client's thread pool for one that
 * only records them. It then runs them in reverse order on the real pool, checking that a row
 * shows a placeholder status until the labels arrive. The second test checks that an application
 * with empty status fields still renders in both the list and the detail.
 */
package cn.syterix.smartcompany.microhelp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.HttpRequester;
import cn.syterix.smartcompany.ui.activity.microhelp.LookPicesActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroApplyHistoryActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroApplyHistoryDetail;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroStaffDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MicroHistoryTest extends MicroTestBase {

    /**
     * Detail rows share one content id, so the lookup is scoped to the row first.
     */
    private static String detail(Activity a, int item) {
        return text(a.findViewById(item), R.id.detail_item_content);
    }

    @Test
    public void historyShowsApplicationItsPeopleAndPictures() {
        // The staff and material records all refer to the seeded application, and both contract
        // pictures belong to the same person.
        apply("1", 3, 1, "1");
        staff("0", "王建国");
        staff("1", "张三");
        material(0, "http://x/licence.jpg", "");
        material(2, "http://x/contract1.jpg", "张三");
        material(2, "http://x/contract2.jpg", "张三");
        // The first open, its requests held back so that the wq_status labels come back after the list.
        MicroApplyHistoryActivity.statusDescTbl = null;
        List<Runnable> held = new ArrayList<>();
        ExecutorService pool = HttpRequester.asyncHttpClient.getThreadPool();
        // This pool's execute only records each request, so nothing runs until the test hands it
        // to the saved pool.
        HttpRequester.asyncHttpClient.setThreadPool(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            public void execute(Runnable request) {
                held.add(request);
            }
        });
        MicroApplyHistoryActivity list = start(MicroApplyHistoryActivity.class, null);
        // The real pool is put back straight after start, so requests from later screens run
        // normally.
        HttpRequester.asyncHttpClient.setThreadPool(pool);
        RecyclerView rows = list.findViewById(R.id.micro_company_history_list_container);
        // Request 1 (the list) runs first, so the row shows the placeholder; running request 0
        // (the labels) then relabels it.
        pool.execute(held.get(1));
        assertEquals("审批状态：暂无", text(row(rows, 0), R.id.item_micro_list_status));
        pool.execute(held.get(0));
        waitFor(() -> text(row(rows, 0), R.id.item_micro_list_status).equals("审批状态：待受理"));
        View first = row(rows, 0);
        assertEquals("申请主体：" + COMPANY_NAME, text(first, R.id.item_micro_list_name));
        first.performClick();

        MicroApplyHistoryDetail d = started(list, MicroApplyHistoryDetail.class);
        waitFor(() -> COMPANY_NAME.equals(detail(d, R.id.tv1)));
        assertEquals("是", detail(d, R.id.tv14));
        assertEquals("材料提交中", detail(d, R.id.tv31));
        // The heading counts both seeded staff records, yet row 0 is the type 1 staff member.
        assertEquals("带动就业人员信息(2)", text(d, R.id.tv13));
        RecyclerView people = d.findViewById(R.id.container_staff_list);
        View employee = row(people, 0);
        assertEquals("张三", text(employee, R.id.staff_name));
        assertEquals("就业者", text(employee, R.id.staff_type));
        employee.performClick();

        MicroStaffDetailActivity p = started(d, MicroStaffDetailActivity.class);
        // This person's two contract pictures both land in the labour-contract container.
        assertEquals(2, ((ViewGroup) p.findViewById(R.id.micro_persion_ldht)).getChildCount());
        assertEquals("员工", text(p.findViewById(R.id.micro_persion_staffType), R.id.title_and_value_item_value));

        click(d, R.id.btn_apply_pics);
        LookPicesActivity pics = started(d, LookPicesActivity.class);
        ListView byType = pics.findViewById(R.id.look_list_view), contracts = pics.findViewById(R.id.look_ht_list_view);
        // Pictures are grouped: the licence appears under its type, and the two contracts form one
        // entry under the person's name.
        assertEquals(1, byType.getAdapter().getCount());
        View licence = byType.getAdapter().getView(0, null, byType);
        assertEquals("营业执照", text(licence, R.id.tv_image_type));
        assertEquals(1, contracts.getAdapter().getCount());
        View contract = contracts.getAdapter().getView(0, null, contracts);
        assertEquals("张三", text(contract, R.id.tv_image_type));
        assertEquals(2, ((ViewGroup) contract.findViewById(R.id.micro_material_escription_pics)).getChildCount());
    }

    @Test
    public void applicationWithoutStatusShowsInTheListAndDetail() {
        // Empty wqStatus and applyStatus strings are the case under test; the single-quoted JSON
        // is accepted by org.json.
        put("microApplies", String.format("{userId:'1',comId:'1',comName:'%s',serialNum:'%s',wqStatus:'',applyStatus:'',"
                + "createDate:'2024-01-01 12:00:00'}", COMPANY_NAME, SERIAL));
        MicroApplyHistoryActivity list = start(MicroApplyHistoryActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.micro_company_history_list_container);
        // Waiting for both the label table and the rows makes the placeholder the screen's settled
        // text, not a value seen before the labels arrived.
        waitFor(() -> MicroApplyHistoryActivity.statusDescTbl != null && rows.getAdapter().getItemCount() > 0);
        View first = row(rows, 0);
        assertEquals("审批状态：暂无", text(first, R.id.item_micro_list_status));
        first.performClick();
        MicroApplyHistoryDetail d = started(list, MicroApplyHistoryDetail.class);
        waitFor(() -> COMPANY_NAME.equals(detail(d, R.id.tv1)));
        // Even with empty status fields, the detail still shows this progress text.
        assertEquals("材料提交中", detail(d, R.id.tv31));
    }
}
