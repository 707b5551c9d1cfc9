/*
 * Runs the password-reset screen, where a phone number gets an SMS code and is then used to set a
 * new password. sendFindPassVerifyCode checks the number, stamps codeUid with the current Unix
 * seconds and posts a code request of type "2". On status 200 it greys out the code view and
 * starts a 60-second countdown that enables it again. submitModifyReq checks the phone, code and
 * matching passwords, then posts the reset with the codeUid from the latest code request, so the
 * two requests share one uid.
 */
package cn.syterix.smartcompany.ui.activity.appstart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.common.library.util.StringUtils;
import cn.common.library.util.VerificationUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.user.appstart.FindPasswordRequester;
import cn.syterix.smartcompany.core.requester.user.appstart.GetVerifyCodeRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity {

    /**
     * These views are bound from the activity_find_password layout by ViewInjecter.inject in
     * onCreate.
     */
    @FindViewById(R.id.find_back_password_username_emi)
    private EditableMixedItem userNamePhone;
    @FindViewById(R.id.find_back_password_password_emi)
    private EditableMixedItem password;
    @FindViewById(R.id.find_back_password_password_again_emi)
    private EditableMixedItem passwordAgain;
    @FindViewById(R.id.find_back_password_get_verify_code_tv)
    private TextView getFindPasswordverifyCodeTv;
    @FindViewById(R.id.find_back_password_verify_code_et)
    private EditText verifyCodeEt;
    @FindViewById(R.id.find_back_password_conform_btn)
    private Button findPasswordBackConformBtn;
    /**
     * Unix-seconds string written by each code request and sent again with the reset; null until a
     * code is first requested.
     */
    private String codeUid;
    /**
     * Kept in a field so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Runs after setContentView because the annotated ids are found in the layout it inflates.
        ViewInjecter.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.find_back_password_conform_btn,
            R.id.find_back_password_get_verify_code_tv})
    private void OnClick(View view) {
        switch (view.getId()) {
            case R.id.find_back_password_conform_btn://提交信息
                submitModifyReq();
                break;
            case R.id.find_back_password_get_verify_code_tv://获取短信验证码
                sendFindPassVerifyCode();
                break;
        }
    }

    //提交修改请求
    private void submitModifyReq() {
        // 验证信息
        if (!VerificationUtils.matcherMobilePhoneNum(userNamePhone.getContent())) {
            showToast("手机号码不正确！");
            return;
        }
        // Whitespace-only input counts as empty here, but the untrimmed text is what gets sent.
        if (StringUtils.isTrimEmpty(verifyCodeEt.getText().toString())) {
            showToast("验证码不能为空！");
            return;
        }
        // Plain equals, so case and spaces must match exactly.
        if (!password.getContent().equals(passwordAgain.getContent())) {
            showToast("两次输入的密码不匹配！");
            return;
        }
        // Disabled while the request is pending to block repeat submits; only the failure branch
        // enables it again, because success finishes the activity.
        findPasswordBackConformBtn.setEnabled(false);
        FindPasswordRequester passwordRequester = new FindPasswordRequester(new OnResultListener<Void>() {
            @Override
            public void onResult(int resultStatus, String message, Void aVoid) {
                if (resultStatus == 200) {
                    showToast("修改成功！");
                    finish();
                } else {
                    showToastLong(message);
                    findPasswordBackConformBtn.setEnabled(true);
                }
            }
        });
        passwordRequester.mobile = userNamePhone.getContent();
        passwordRequester.smsCode = verifyCodeEt.getText().toString();
        passwordRequester.password = password.getContent();
        // Pairs the reset with the code request that produced this uid.
        passwordRequester.uid = codeUid;

        passwordRequester.doPost();
    }

    //发送短信验证码
    private void sendFindPassVerifyCode() {
        // An invalid number returns before codeUid is replaced, so any earlier uid stays in place.
        if (!VerificationUtils.matcherMobilePhoneNum(userNamePhone.getContent())) {
            showToast("手机号码不正确！");
            return;
        }
        GetVerifyCodeRequester codeRequester = new GetVerifyCodeRequester(new OnResultListener<Void>() {
            @Override
            public void onResult(int resultStatus, String message, Void aVoid) {
                if (resultStatus == 200) {
                    showToast("验证码发送成功！");
                    //开始倒计时
                    getFindPasswordverifyCodeTv.setEnabled(false);
                    getFindPasswordverifyCodeTv.setBackgroundResource(R.drawable.bg_get_verify_code_gray);
                    // The countdown starts only after the server confirms the send, not when the
                    // view is tapped.
                    btnCounter();
                } else {
                    showToast(message);
                }
            }
        });

        String mobile = userNamePhone.getContent();
        codeRequester.mobile = mobile;
        // Milliseconds divided by 1000 keeps whole seconds, e.g. 1700000000123 becomes
        // "1700000000"; each new request overwrites the uid.
        codeUid = (System.currentTimeMillis() / 1000) + "";
        codeRequester.uid = codeUid + "";
        // Type "2" marks a password-reset code; the registration screen sends "1".
        codeRequester.type = 2 + "";
        codeRequester.doPost();
    }

    /**
     * 验证码按钮倒计时
     */
    private void btnCounter() {
        // Runs for 60000 ms with a tick every 1000 ms.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, e.g. 59500 ms left gives "59秒后重试".
                getFindPasswordverifyCodeTv.setText(millisUntilFinished / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                // Restores the original label, enables the view and puts back the normal
                // background.
                getFindPasswordverifyCodeTv.setText(getString(R.string.find_back_password_get_verify_code));
                getFindPasswordverifyCodeTv.setEnabled(true);
                getFindPasswordverifyCodeTv.setBackgroundResource(R.drawable.bg_get_verify_code_normal);
            }
        };

        timer.start();
    }
}
