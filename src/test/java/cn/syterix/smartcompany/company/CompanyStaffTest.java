/*
 * Tests staff management as the owner: adding a member through the add form, setting a member to
 * quit, and the form's local checks. fillForm types the same name, position and password every
 * time, together with the given phone and ID number, so the cases vary only those two. The base
 * class resets staff to the seeded on-duty member before each test, so lists start with one row
 * and a new record lands at index 1.
 */
package cn.syterix.smartcompany.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyManagerActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyStaffAddActivity;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyStaffManageActivity;

import java.time.LocalDate;
import java.time.Period;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CompanyStaffTest extends CompanyTestBase {
    /**
     * An 11-digit phone and an 18-digit ID number that the form accepts. The ID holds the birth
     * date 1990-03-07 and an odd 17th digit, which means male under the national ID standard.
     */
    static final String NEW_PHONE = "13911112222", NEW_ID = "440304199003070034";

    private static void fillForm(CompanyStaffAddActivity a, String phone, String idNumber) {
        type(a, R.id.staff_detail_realname, "赵小明");
        type(a, R.id.staff_detail_phone, phone);
        type(a, R.id.staff_detail_idcardnum, idNumber);
        type(a, R.id.staff_detail_position, "服务员");
        type(a, R.id.staff_detail_loginpwd, "zhao123");
    }

    @Test
    public void ownerAddsStaffMemberWhoIsListedAndCanSignIn() {
        signInOwner();
        CompanyManagerActivity manager = Robolectric.setupActivity(CompanyManagerActivity.class);
        click(manager, R.id.company_manager_staff_manage);
        CompanyStaffManageActivity manage = started(manager, CompanyStaffManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.staff_manage_list);
        // The one row is the seeded member that the base class left on duty.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(manage, R.id.action_bar_right_text);
        CompanyStaffAddActivity add = started(manage, CompanyStaffAddActivity.class);
        fillForm(add, NEW_PHONE, NEW_ID);
        click(add, R.id.btn_submit);
        waitToast("添加成功");
        // The new record is second in the store. Its sex was derived from the ID number rather
        // than typed, and comId is the signed-in owner's company.
        JSONObject stored = stored("employees").optJSONObject(1);
        assertEquals("男", stored.optString("employeeSex"));
        assertEquals(COMPANY_ID, stored.optString("comId"));

        manage = Robolectric.setupActivity(CompanyStaffManageActivity.class);
        RecyclerView again = manage.findViewById(R.id.staff_manage_list);
        waitFor(() -> again.getAdapter().getItemCount() == 2);
        // The row text joins the name, the sex in full-width brackets, and the position in square
        // brackets.
        assertTrue(rows(again, R.id.realname).contains("赵小明（男）  [服务员]"));
        // The new phone and password now sign in as an employee and return 200.
        assertEquals(200, signIn(EMPLOYEE, NEW_PHONE, "zhao123", false));
        assertEquals("赵小明", userManager().getCommonInfo().getRealName());
    }

    @Test
    public void staffSetToQuitShowsAsQuitAndCannotSignIn() {
        signInOwner();
        ActivityController<CompanyStaffManageActivity> c = Robolectric.buildActivity(CompanyStaffManageActivity.class).setup();
        CompanyStaffManageActivity manage = c.get();
        RecyclerView list = manage.findViewById(R.id.staff_manage_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Tapping the row opens a list dialog, and the test picks item 1; the toast and list
        // changes that follow show it as the quit choice.
        row(list, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitToast("设置成功");
        // The on-duty list empties; the quit tab then lists one member, the seeded one.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        click(manage, R.id.staff_manage_quit);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(rows(list, R.id.realname).get(0).startsWith("李晓红"));
        // The quit employee's sign-in now returns 333 instead of 200.
        assertEquals(333, signIn(EMPLOYEE, EMPLOYEE_PHONE, EMPLOYEE_PASSWORD, false));
    }

    @Test
    public void badPhoneOrIdNumberIsRefusedBeforeSendingAndIdFillsAgeAndSex() {
        signInOwner();
        CompanyStaffAddActivity add = Robolectric.setupActivity(CompanyStaffAddActivity.class);
        // Ten digits is one short of a valid phone number, so the phone toast is expected.
        fillForm(add, "1391111222", NEW_ID);
        click(add, R.id.btn_submit);
        waitToast("手机号码不正确！");
        // This is NEW_ID with the last digit changed from 4 to 5, so the check digit no longer
        // matches and the ID is refused.
        fillForm(add, NEW_PHONE, "440304199003070035");
        click(add, R.id.btn_submit);
        waitToast("身份证不合法");
        fillForm(add, NEW_PHONE, NEW_ID);
        // With phone and ID now valid, the empty position is the only gap left to refuse.
        type(add, R.id.staff_detail_position, "");
        click(add, R.id.btn_submit);
        waitToast("请输入岗位");
        // Entering the ID filled the sex and age fields: male from the odd 17th digit, and age as
        // whole years since 1990-03-07.
        assertEquals("男", text(add, R.id.staff_detail_sex));
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears()),
                text(add, R.id.staff_detail_age));
        // None of the refused submits reached the store: only the seeded record exists, and the
        // new phone appears nowhere.
        assertEquals(1, stored("employees").length());
        assertFalse(stored("employees").toString().contains(NEW_PHONE));
    }
}
