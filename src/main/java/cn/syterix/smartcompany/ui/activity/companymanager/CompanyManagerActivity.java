/*
 * Company-management menu: each tapped entry opens its own screen, and the staff-management entry
 * is hidden for user type 2.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;

public class CompanyManagerActivity extends BaseActivity {
    @FindViewById(R.id.company_manager_staff_manage)
    private EditableMixedItem staffManage;

    @AppApplication.Manager
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_manager);
        // Views must be injected before initView reads staffManage.
        ViewInjecter.inject(this);

        initView();
    }

    private void initView(){
        // A view set to GONE receives no clicks, so type-2 users can never reach the
        // staff-management case below.
        if(userManager.getUserType()==2)
            staffManage.setVisibility(View.GONE);
    }

    @OnClick({R.id.company_manager_company_introduction, R.id.company_manager_honor, R.id.company_manager_license,
            R.id.company_manager_server_allow_license, R.id.company_manager_staff_healthy_license, R.id.company_manager_staff_manage})
    public void OnClick(View v) {
        // Stays null for any id without a case, and the check at the end then skips starting an
        // activity.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.company_manager_company_introduction:
                intent = new Intent(getActivity(), CompanyIntroductionActivity.class);
                break;
            case R.id.company_manager_honor:
                intent = new Intent(getActivity(), HonorActivity.class);
                break;
            case R.id.company_manager_license:
                intent = new Intent(getActivity(), ManagementLicenseActivity.class);
                break;
            case R.id.company_manager_server_allow_license:
                intent = new Intent(getActivity(), ServerAllowLicenseActivity.class);
                break;
            case R.id.company_manager_staff_healthy_license:
                intent = new Intent(getActivity(), StaffHealthyLicenseActivity.class);
                break;
            case R.id.company_manager_staff_manage:
                intent = new Intent(getActivity(), CompanyStaffManageActivity.class);
                break;
        }

        if (intent != null)
            startActivity(intent);
    }

}
