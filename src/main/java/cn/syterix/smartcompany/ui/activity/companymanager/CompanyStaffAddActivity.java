/*
 * Form for adding an employee to the logged-in user's company. Submit checks the fields in a fixed
 * order and stops at the first problem. It fills age and sex from the ID number, then posts a
 * StaffAddRequester carrying the form values plus company id, name and the user's real name from
 * UserManager. On success the form is cleared so another employee can be entered.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import cn.common.library.util.StringUtils;
import cn.common.library.util.VerificationUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.company.StaffAddRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.utils.IdCardChecker;

public class CompanyStaffAddActivity extends BaseActivity {
    @FindViewById(R.id.staff_detail_realname)
    private EditableMixedItem realName;
    @FindViewById(R.id.staff_detail_sex)
    private EditableMixedItem sex;
    @FindViewById(R.id.staff_detail_age)
    private EditableMixedItem age;
    @FindViewById(R.id.staff_detail_phone)
    private EditableMixedItem phone;
    @FindViewById(R.id.staff_detail_position)
    private EditableMixedItem position;
    @FindViewById(R.id.staff_detail_idcardnum)
    private EditableMixedItem idCardNum;
    @FindViewById(R.id.staff_detail_healthCertificate)
    private EditableMixedItem helalthCertificate;
    @FindViewById(R.id.staff_detail_loginpwd)
    private EditableMixedItem loginpwd;
    @FindViewById(R.id.btn_cancel)
    private Button btn_cancel;
    @FindViewById(R.id.btn_submit)
    private Button btn_submit;
    @AppApplication.Manager
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_staff_add);
        ViewInjecter.inject(this);
        initView();
    }

    private void initView() {
        // Only the typed fields get the edit background; sex and age are left out because
        // checkInput fills them from the ID number.
        realName.setEditBackground(getResources().getDrawable(R.drawable.edit_bg));
        phone.setEditBackground(getResources().getDrawable(R.drawable.edit_bg));
        idCardNum.setEditBackground(getResources().getDrawable(R.drawable.edit_bg));
        position.setEditBackground(getResources().getDrawable(R.drawable.edit_bg));
        helalthCertificate.setEditBackground(getResources().getDrawable(R.drawable.edit_bg));
        loginpwd.setEditBackground(getResources().getDrawable(R.drawable.edit_bg));

        // The name field takes focus and the window forces the keyboard open, so typing can start
        // at once.
        realName.getCenterEditText().setFocusable(true);
        realName.getCenterEditText().setFocusableInTouchMode(true);
        realName.getCenterEditText().requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    /**
     * Checks run in order: name, phone present, phone format, ID present, ID valid, position,
     * password. The first failure shows a toast and nothing is sent. The health certificate is
     * optional.
     */
    private void checkInput() {
        if (StringUtils.isEmpty(realName.getContent())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(phone.getContent())) {
            Toast.makeText(this, "请输入电话（也是登录账号）", Toast.LENGTH_SHORT).show();
            return;
        }

        if (! VerificationUtils.matcherMobilePhoneNum(phone.getContent())){
            showToast("手机号码不正确！");
            return;
        }

        if (StringUtils.isEmpty(idCardNum.getContent())) {
            Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!IdCardChecker.check(idCardNum.getContent())) {
            Toast.makeText(this, "身份证不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        // Age and sex are written as soon as the ID passes, even if a later check then fails.
        age.setContent(String.format("%s",IdCardChecker.getAgeByIdCard(idCardNum.getContent())));
        sex.setContent(IdCardChecker.getGenderByIdCard(idCardNum.getContent()));

        if (StringUtils.isEmpty(position.getContent())) {
            Toast.makeText(this, "请输入岗位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(loginpwd.getContent())) {
            Toast.makeText(this, "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }


        //进行提交

        StaffAddRequester rq=new StaffAddRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if(result==200){
                    Toast.makeText(CompanyStaffAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // The form is cleared only on success; on failure the input stays for
                    // correction.
                    clearInput();

                }
                else{
                    Toast.makeText(CompanyStaffAddActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Company details come from the logged-in user, not from the form. comBoss is that user's
        // real name.
        rq.comId=userManager.getCommonInfo().getComId();
        rq.comName=userManager.getCommonInfo().getComName();
        rq.comBoss=userManager.getCommonInfo().getRealName();

        rq.employeePhone=phone.getContent();
        rq.employeeName=realName.getContent();
        // Sex is the value just derived from the ID number; age is only shown on screen and is not
        // sent.
        rq.employeeSex=sex.getContent();
        rq.employeePost=position.getContent();
        rq.employeeCardid=idCardNum.getContent();
        rq.loginPass=loginpwd.getContent();
        rq.healthCertificate=helalthCertificate.getContent();

        rq.doPost();

    }

    /**
     * Clears every field, including the derived sex and age.
     */
    private void clearInput() {
        realName.setContent("");
        phone.setContent("");
        sex.setContent("");
        age.setContent("");
        position.setContent("");
        idCardNum.setContent("");
        loginpwd.setContent("");
        helalthCertificate.setContent("");
    }


    @OnClick({R.id.btn_submit, R.id.btn_cancel})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                checkInput();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }
}
