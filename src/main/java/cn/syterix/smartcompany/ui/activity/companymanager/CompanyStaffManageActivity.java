/*
 * Lists a company's staff, split into an on-duty tab and a quit tab, and lets the manager change a
 * person's status. Each onResume reloads the whole list into allStaff. showTab then copies the
 * entries that match the checked tab into shownStaff, the list the adapter displays. Tapping a row
 * opens a two-choice dialog, and updateStatus posts the choice; on success the list is reloaded,
 * so the person moves to the other tab. The title bar's right text opens the add-staff screen.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.StaffInfo;
import cn.syterix.smartcompany.core.requester.entity.StaffList;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工管理: 在职/离职员工列表, 点击员工设置在职或离职, 标题栏"添加"进入添加员工
 */
public class CompanyStaffManageActivity extends BaseActivity {
    @FindViewById(R.id.staff_manage_action_bar)
    private MyActionBar actionBar;
    @FindViewById(R.id.staff_manage_tabs)
    private RadioGroup tabs;
    @FindViewById(R.id.staff_manage_list)
    private RecyclerView staffRv;
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * Every staff member from the last successful load, both tabs together; only loadStaff's
     * callback changes it.
     */
    private List<StaffInfo> allStaff = new ArrayList<>();
    /**
     * The filtered view of allStaff for the checked tab. The adapter is given this exact list, so
     * the list is cleared and refilled in place and never replaced.
     */
    private List<StaffInfo> shownStaff = new ArrayList<>();
    private StaffListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_staff_manage);
        ViewInjecter.inject(this);
        staffRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffListAdapter(this, R.layout.item_company_staff, shownStaff);
        staffRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The position indexes shownStaff because that is the list the adapter shows.
                showStatusDialog(shownStaff.get(position));
            }
        });
        actionBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CompanyStaffAddActivity.class);
            }
        });
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the list after the user returns from the add screen.
        loadStaff();
    }

    private void loadStaff() {
        StaffListRequester rq = new StaffListRequester(new OnResultListener<StaffList>() {
            @Override
            public void onResult(int result, String msg, StaffList staffList) {
                if (result == 200) {
                    // On any 200 reply the old list is cleared first, so a reply without a result
                    // empties both tabs.
                    allStaff.clear();
                    if (staffList != null && staffList.getResult() != null)
                        allStaff.addAll(staffList.getResult());
                    showTab();
                } else {
                    // A failed load leaves the previous lists on screen.
                    showToast(msg);
                }
            }
        });
        rq.comId = userManager.getCommonInfo().getComId();
        rq.comName = userManager.getCommonInfo().getComName();
        rq.doGet();
    }

    /**
     * 在职标签显示 isQuit 不为 "1" 的员工, 离职标签显示 isQuit 为 "1" 的员工
     */
    private void showTab() {
        // Any checked id other than staff_manage_quit, including -1 when nothing is checked,
        // counts as the on-duty tab.
        boolean quit = tabs.getCheckedRadioButtonId() == R.id.staff_manage_quit;
        shownStaff.clear();
        for (StaffInfo s : allStaff) {
            // Comparing from the literal side keeps a null isQuit from throwing, and such a person
            // counts as on duty.
            if ("1".equals(s.getIsQuit()) == quit)
                shownStaff.add(s);
        }
        adapter.notifyDataSetChanged();
    }

    private void showStatusDialog(final StaffInfo staff) {
        new AlertDialog.Builder(this)
                .setTitle(staff.getEmployeeName())
                .setItems(new String[]{"在职", "离职"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 sends flag "0" and item 1 sends flag "1", the same values that
                        // showTab tests isQuit against.
                        updateStatus(staff, which == 0 ? "0" : "1");
                    }
                })
                .show();
    }

    private void updateStatus(StaffInfo staff, String flag) {
        UpdateStaffStatusRequester rq = new UpdateStaffStatusRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (result == 200) {
                    showToast("设置成功");
                    // Reloads from the server instead of editing the local lists, so the tabs show
                    // the server's state.
                    loadStaff();
                } else {
                    showToast(msg);
                }
            }
        });
        // The staff record's id is sent as userId.
        rq.userId = staff.getId();
        rq.flag = flag;
        rq.doPost();
    }
}
