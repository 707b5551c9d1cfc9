/*
 * Drives the micro-enterprise application form from opening to stored record. open starts the
 * activity and waits until its load fills the bank type. fill types the answers and makes three
 * picks, including a round trip through the community picker whose result Intent is passed back by
 * hand. Tests then submit and check the toast and the server record for four cases: a new
 * application, an update of a returned one, three refusals in their order, and a decimal
 * investment.
 */
package cn.syterix.smartcompany.microhelp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.MicroApplyQyInfo;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroApplyHistoryActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyApplicationActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.SelectCommInfoActivity;

import org.json.JSONObject;
import org.junit.Test;

public class MicroFormTest extends MicroTestBase {

    private static MicroCompanyApplicationActivity open(Intent intent) {
        MicroCompanyApplicationActivity a = start(MicroCompanyApplicationActivity.class, intent);
        // The load fills the bank type, so a non-empty bank type means prefill is done before fill
        // types over the fields.
        waitFor(() -> !text(a, R.id.micro_company_apply_company_bankid_type).isEmpty());
        return a;
    }

    /** The user's answers; the organisation form, approval and unit are picked as on the screen. */
    private static void fill(MicroCompanyApplicationActivity a, String money, String people, String besides) {
        type(a, R.id.micro_company_apply_user_phone, "13912345678");
        type(a, R.id.micro_company_apply_main_business, "餐饮");
        type(a, R.id.micro_company_apply_fact_money, money);
        type(a, R.id.micro_company_apply_people_number, people);
        type(a, R.id.micro_company_apply_except_investor, besides);
        type(a, R.id.micro_company_apply_company_bankid, "6228000011112222");
        click(a, R.id.micro_company_apply_organization_style);
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        // Choosing yes is what the first test finds stored as needApproval "1".
        click(a, R.id.radio_button_need_approval_yes);
        click(a, R.id.community_checkbox);
        SelectCommInfoActivity pick = started(a, SelectCommInfoActivity.class);
        ListView list = pick.findViewById(R.id.list_view_conpay_name);
        // The picker loads its two communities asynchronously, and the header confirms that none
        // is chosen yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("请选择社区", text(pick, R.id.tv_nation));
        // The row view is built through the adapter instead of read from ListView children;
        // selecting the second community is what gets stored as unitId 202.
        list.getAdapter().getView(1, null, list).findViewById(R.id.rl_department_select).performClick();
        click(pick, R.id.btn_determine);
        // Robolectric does not deliver a finished activity's result to its caller, so the picker's
        // result Intent is handed back directly.
        shadowOf(a).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("建设路社区", text(a, R.id.unit_name));
    }

    @Test
    public void newApplicationIsPrefilledAndAddedWithANewSerial() throws Exception {
        // An Intent without status or applyId extras makes the form create a new application.
        MicroCompanyApplicationActivity a = open(new Intent());
        assertEquals(COMPANY_NAME, text(a, R.id.micro_company_apply_company_name));
        waitFor(() -> text(a, R.id.micro_company_apply_jyfw).startsWith("热食类食品制售"));
        assertEquals("中国农业银行", text(a, R.id.micro_company_apply_company_bankid_type));
        fill(a, "20", "5", "3");
        click(a, R.id.complete_btn);
        waitToast("提交成功！");
        JSONObject s = storedOne("microApplies");
        // No serial was supplied, so the new record gets a freshly made 17-character one.
        assertEquals(17, s.getString("serialNum").length());
        assertEquals("个人独资企业", s.getString("zzxs"));
        assertEquals("1", s.getString("needApproval"));
        assertEquals("202", s.getString("unitId"));
        assertEquals("1", s.getString("unitType"));
        assertEquals("0", s.getString("wqStatus"));
        // Nobody has answered it yet: its history row has an empty reply.
        MicroApplyHistoryActivity history = start(MicroApplyHistoryActivity.class, null);
        assertEquals("审批意见：", text(row(history.findViewById(R.id.micro_company_history_list_container), 0), R.id.item_micro_list_replycom));
    }

    @Test
    public void returnedApplicationIsUpdated() throws Exception {
        // Seeds a stored application and returns its id, which the update form needs as the
        // applyId extra.
        String id = apply("6", 5, 3, "0");
        MicroApplyQyInfo info = new MicroApplyQyInfo();
        info.setSerialNum(SERIAL);
        info.setLxdh("13912345678");
        info.setSjtze("20");
        info.setDdjyrs("5");
        info.setDdjyrs2("3");
        info.setNeedApproval("0");
        // The prefilled bank type here differs from the default that a new form shows, so the
        // assertion below proves the form took it from applyInfo.
        info.setBankType("中国建设银行");
        Intent intent = new Intent().putExtra("status", "6").putExtra("applyId", id).putExtra("applyInfo", info);
        MicroCompanyApplicationActivity a = open(intent);
        assertEquals("中国建设银行", text(a, R.id.micro_company_apply_company_bankid_type));
        fill(a, "30", "5", "3");
        click(a, R.id.complete_btn);
        waitToast("修改成功！");
        assertEquals("30", storedOne("microApplies").getString("sjtze"));
        // The update keeps the serial number from applyInfo instead of making a new one.
        assertEquals(SERIAL, storedOne("microApplies").getString("serialNum"));
    }

    @Test
    public void formRefusesSmallInvestmentFewJobsAndTooManyEmployees() {
        MicroCompanyApplicationActivity a = open(new Intent());
        fill(a, "5", "5", "3");
        click(a, R.id.complete_btn);
        // 5 is below the minimum of 10, which is the first rule checked.
        assertEquals("实际投资额不能小于10万", toast());
        type(a, R.id.micro_company_apply_fact_money, "20");
        type(a, R.id.micro_company_apply_people_number, "2");
        click(a, R.id.complete_btn);
        // With 20 invested, 2 jobs falls below three, the second rule.
        assertEquals("带动就业人数不能小于三人", toast());
        type(a, R.id.micro_company_apply_people_number, "5");
        type(a, R.id.micro_company_apply_except_investor, "5");
        click(a, R.id.complete_btn);
        // 5 people besides the investors is not fewer than the 5 jobs, so the third rule refuses.
        assertEquals("除投资者外人数要小于带动就业人数!", toast());
        // None of the refused submits reached the server.
        assertEquals(0, stored("microApplies").length());
    }

    @Test
    public void decimalInvestmentIsAccepted() throws Exception {
        MicroCompanyApplicationActivity a = open(new Intent());
        fill(a, "12.5", "5", "3");
        click(a, R.id.complete_btn);
        waitToast("提交成功！");
        // The amount is stored exactly as typed, so 12.5 is neither rounded nor refused.
        assertEquals("12.5", storedOne("microApplies").getString("sjtze"));
    }
}
