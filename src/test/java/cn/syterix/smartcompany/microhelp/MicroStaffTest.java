/*
 * Tests cover the investor and employee table screens. In these, each person is a fragment page in
 * a ViewPager, headed with the role and a number. table builds the launch intent and clears both
 * activities' static data. page finds a page by its heading. pick chooses a row from a dictionary
 * field's dialog once its list has loaded. fill types and picks every field and saves. The tests
 * check the validation toasts, the stored fields, the move to the next page, the serial number
 * taken from the intent, and editing a person in place.
 */
package cn.syterix.smartcompany.microhelp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroEmploymentTable2Activity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroEmploymentTableActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroStaffInfo;
import cn.syterix.smartcompany.ui.activity.microhelp.StaffListBean;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MicroStaffTest extends MicroTestBase {

    private static Intent table(int type, int needNum, boolean isMod) {
        // Static fields outlive an activity instance, so one test's person list would otherwise
        // carry into the next.
        MicroEmploymentTableActivity.data = null;
        MicroEmploymentTable2Activity.data = null;
        // needNum sets the number of pages, type 0 or 1 becomes staffType, and isMod switches to
        // editing the list passed in "data".
        return new Intent().putExtra("needNum", needNum).putExtra("applyId", "1").putExtra("serialNum", SERIAL)
                .putExtra("type", type).putExtra("isMod", isMod);
    }

    /** The page (FragmentItem) headed e.g. "投资者 2". */
    private static View page(FragmentActivity a, String head) {
        // Only fragments that still have a view are searched, and the first whose heading matches
        // is returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null && head.equals(text(f.getView(), R.id.tv_micro_inves_num))) return f.getView();
        throw new AssertionError("no page " + head);
    }

    /** Picks the row of a dictionary field's dialog once the dictionary has arrived. */
    private static void pick(View page, int field, int row) {
        click(page, field);
        // The dialog opens before its dictionary list arrives, so the click waits until the list
        // reaches the wanted row.
        ListView list = ((AlertDialog) dialog()).getListView();
        waitFor(() -> list.getAdapter().getCount() > row);
        // The view argument is null and both position and id are the row index.
        list.performItemClick(null, row, row);
    }

    private static void fill(View page, String name, String phone, String idCard) {
        type(page, R.id.micro_inves_name, name);
        page.findViewById(R.id.sex_radio_wonam).performClick();
        // The fixed rows chosen here give the stored values asserted in the first test: 回族, 大专,
        // 中共党员, and 高校毕业生 with importantPerson 是.
        pick(page, R.id.tv_nation, 1);
        pick(page, R.id.tv_edu_level, 3);
        pick(page, R.id.tv_zhengzhi, 2);
        pick(page, R.id.tv_staff_state, 1);
        type(page, R.id.micro_inves_phone, phone);
        type(page, R.id.micro_inves_idcard, idCard);
        click(page, R.id.save_btn);
    }

    @Test
    public void investorsAreAddedPageByPageWithChecks() throws Exception {
        apply("0", 5, 3, "0");
        MicroEmploymentTableActivity a = start(MicroEmploymentTableActivity.class, table(0, 2, false));
        ViewPager vp = a.findViewById(R.id.vp);
        View first = page(a, "投资者 1");
        fill(first, "李四", "1391234", "510100199001010031");
        // The 7-digit phone is refused first; the ID card is checked only once the phone passes.
        assertEquals("联系电话不合法", toast());
        type(first, R.id.micro_inves_phone, "13912345678");
        click(first, R.id.save_btn);
        assertEquals("输入的证件不合法", toast());
        // Both ID numbers have 18 characters, yet only this one is accepted, so the check looks at
        // more than length.
        type(first, R.id.micro_inves_idcard, "51010019900101003X");
        click(first, R.id.save_btn);
        // A good save moves the pager to the next person's page.
        waitFor(() -> vp.getCurrentItem() == 1);
        JSONObject s = storedOne("microStaff");
        assertEquals("李四", s.getString("name"));
        assertEquals("女", s.getString("sex"));
        assertEquals("回族", s.getString("nation"));
        assertEquals("大专", s.getString("education"));
        assertEquals("中共党员", s.getString("politics"));
        assertEquals("高校毕业生", s.getString("staffProperty"));
        assertEquals("是", s.getString("importantPerson"));
        // staffType comes from the intent's type, and applyId and serialNum come from its extras.
        assertEquals("0", s.getString("staffType"));
        assertEquals("1", s.getString("applyId"));
        assertEquals(SERIAL, s.getString("serialNum"));

        fill(page(a, "投资者 2"), "赵五", "13912345679", "51010019920202004X");
        // The second page adds a second record rather than replacing the first.
        waitFor(() -> stored("microStaff").length() == 2);
    }

    @Test
    public void employeesAreSavedUnderTheirOwnTablesApplication() throws Exception {
        apply("0", 5, 3, "0");
        // The investor table's static serialNum is set to a different value, and the employee
        // record must still carry SERIAL from this screen's own intent.
        MicroEmploymentTableActivity.serialNum = "another";
        MicroEmploymentTable2Activity a = start(MicroEmploymentTable2Activity.class, table(1, 3, false));
        fill(page(a, "员工 1"), "孙六", "13912345670", "510100198503030052");
        waitFor(() -> stored("microStaff").length() == 1);
        assertEquals(SERIAL, storedOne("microStaff").getString("serialNum"));
        assertEquals("1", storedOne("microStaff").getString("staffType"));
        ViewPager vp = a.findViewById(R.id.vp);
        waitFor(() -> vp.getCurrentItem() == 1);
        // The static currentIndex follows the pager to page 1.
        assertEquals(1, MicroEmploymentTable2Activity.currentIndex);
    }

    @Test
    public void existingPersonIsEdited() throws Exception {
        apply("0", 5, 3, "0");
        // The id returned by staff is given to the edited person so that the save can match the
        // stored record.
        String id = staff("0", "王建国");
        MicroStaffInfo who = new MicroStaffInfo();
        who.setId(id);
        who.setName("王建国");
        who.setSex("男");
        who.setNation("汉族");
        who.setEducation("高中");
        who.setPolitics("群众");
        who.setPhone("13911112222");
        who.setIdCard("510100199504040062");
        who.setImportantPerson("否");
        who.setStaffProperty("无");
        who.setStaffType("0");
        Bundle b = new Bundle();
        b.putParcelable("data", new StaffListBean(Collections.singletonList(who)));
        // isMod true and the StaffListBean under "data" fill page 1 with the existing person.
        MicroEmploymentTableActivity a = start(MicroEmploymentTableActivity.class, table(0, 1, true).putExtras(b));
        View p = page(a, "投资者 1");
        assertEquals("王建国", text(p, R.id.micro_inves_name));
        type(p, R.id.micro_inves_phone, "13933334444");
        click(p, R.id.save_btn);
        waitFor(() -> "13933334444".equals(storedOne("microStaff").optString("phone")));
        JSONArray all = stored("microStaff");
        // One record remains after the save, so the person was updated in place; the unchanged
        // politics shows the other fields were kept.
        assertEquals(1, all.length());
        assertEquals("群众", all.getJSONObject(0).getString("politics"));
    }
}
