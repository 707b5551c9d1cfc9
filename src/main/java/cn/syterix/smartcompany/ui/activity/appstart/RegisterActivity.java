/*
 * Runs the company registration screen: an SMS code is requested for a phone number, then the
 * owner's details are submitted. sendRegisterVerifyCode checks the phone, stores the current Unix
 * seconds in codeUid and posts a code request of type "1". On status 200 it greys out the code
 * view for a 60-second countdown. submitRegisterReq checks the fields in a fixed order and stops
 * at the first failure with a toast. It then disables the button and posts everything along with
 * the codeUid of the latest code request.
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
import cn.syterix.smartcompany.core.requester.user.appstart.GetVerifyCodeRequester;
import cn.syterix.smartcompany.core.requester.user.appstart.RegisterRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.utils.IdCardChecker;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These views are bound from the activity_register layout by ViewInjecter.inject in onCreate.
     */
    @FindViewById(R.id.register_fzr)
    private EditableMixedItem registerFzr;
    @FindViewById(R.id.register_idcnum)
    private EditableMixedItem registerIdNum;
    @FindViewById(R.id.register_xydm)
    private EditableMixedItem registerXydm;
    @FindViewById(R.id.register_zch)
    private EditableMixedItem registerZch;
    @FindViewById(R.id.register_sjh)
    private EditableMixedItem registerSjh;
    @FindViewById(R.id.register_get_yzm_tv)
    private TextView registerGetYzmTv;
    @FindViewById(R.id.register_yzm_et)
    private EditText registerYzmEt;
    @FindViewById(R.id.register_mm)
    private EditableMixedItem registerMm;
    @FindViewById(R.id.register_qrmm)
    private EditableMixedItem registerQrmm;
    @FindViewById(R.id.register_register_btn)
    private Button registerBtn;

    /**
     * Written by each code request and sent with the registration; null until a code is first
     * requested.
     */
    private String codeUid;

    /**
     * Held so that onDestroy can stop a running countdown.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ViewInjecter.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from updating views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.register_get_yzm_tv,
            R.id.register_register_btn
    })
    private void onClick(View view) {
        // Routes the two clickable ids listed in the @OnClick annotation.
        switch (view.getId()) {
            case R.id.register_get_yzm_tv:// 获取验证码
                sendRegisterVerifyCode();
                break;
            case R.id.register_register_btn: // 提交注册请求
                submitRegisterReq();
                break;
        }
    }

    private void submitRegisterReq() {
        //验证信息
        if (StringUtils.isEmpty(registerFzr.getContent())) {
            showToast("负责人不能为空！");
            return;
        }
        // An empty ID number is caught here first, so the format check below gets its own message.
        if (StringUtils.isEmpty(registerIdNum.getContent())) {
            showToast("身份证必须填写！");
            return;
        }
        new IdCardChecker();
        // Called as a static method; the outcome alone decides whether submission goes on.
        if (!IdCardChecker.check(registerIdNum.getContent())) {
            showToast("身份证不合法");
            return;
        }
        // Fails only when both are empty; either one on its own is enough, and a filled one is
        // sent even when the other is empty.
        if (StringUtils.isEmpty(registerXydm.getContent()) && StringUtils.isEmpty(registerZch.getContent())) {
            showToast("信用代码或注册号至少填写一个！");
            return;
        }
        if (!VerificationUtils.matcherMobilePhoneNum(registerSjh.getContent())) {
            showToast("手机号码不正确！");
            return;
        }
        // Blank or whitespace-only codes are rejected, but the text is sent untrimmed.
        if (StringUtils.isTrimEmpty(registerYzmEt.getText().toString())) {
            showToast("验证码不能为空！");
            return;
        }
        // Exact equals comparison between the two password fields.
        if (!registerMm.getContent().equals(registerQrmm.getContent())) {
            showToast("两次输入的密码不匹配！");
            return;
        }
        // Blocks repeat taps during the request; re-enabled only on failure, since success closes
        // the screen.
        registerBtn.setEnabled(false);
        RegisterRequester registerRequester = new RegisterRequester(new OnResultListener<Void>() {
            @Override
            public void onResult(int resultStatus, String message, Void aVoid) {
                // Status 200 means success; any other status shows the server message for longer.
                if (resultStatus == 200) {
                    showToast("注册成功！");
                    finish();
                } else {
                    showToastLong(message);
                    registerBtn.setEnabled(true);
                }
            }
        });

        registerRequester.qyfzr = registerFzr.getContent();
        registerRequester.qytyxydm = registerXydm.getContent();
        registerRequester.qyzch = registerZch.getContent();
        registerRequester.mobile = registerSjh.getContent();
        registerRequester.password = registerMm.getContent();
        // The uid from the most recent code request ties this registration to that SMS code.
        registerRequester.uid = codeUid;

        registerRequester.idcard = registerIdNum.getContent();
        registerRequester.smsCode = registerYzmEt.getText().toString();
        registerRequester.doPost();
    }

    private void sendRegisterVerifyCode() {
        // An invalid number returns before codeUid changes, so any earlier uid is kept.
        if (!VerificationUtils.matcherMobilePhoneNum(registerSjh.getContent())) {
            showToast("手机号码不正确！");
            return;
        }
        GetVerifyCodeRequester codeRequester = new GetVerifyCodeRequester(new OnResultListener<Void>() {
            @Override
            public void onResult(int resultStatus, String message, Void aVoid) {
                if (resultStatus == 200) {
                    showToast("验证码发送成功！");
                    //开始倒计时
                    registerGetYzmTv.setEnabled(false);
                    registerGetYzmTv.setBackgroundResource(R.drawable.bg_get_verify_code_gray);
                    // The countdown starts only after the server confirms the code was sent.
                    btnCounter();
                } else {
                    showToast(message);
                }
            }
        });
        String mobile = registerSjh.getContent();
        codeRequester.mobile = mobile;
        // Whole Unix seconds as text, e.g. 1700000000123 ms gives "1700000000"; each request
        // replaces the previous uid.
        codeUid = (System.currentTimeMillis() / 1000) + "";
        codeRequester.uid = codeUid;
        // Type "1" marks a registration code, while password reset uses "2".
        codeRequester.type = 1 + "";
        codeRequester.doPost();
    }

    /**
     * 验证码按钮倒计时
     */
    private void btnCounter() {
        // 60000 ms total with a 1000 ms tick interval.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the remaining whole seconds, e.g. 30999 ms left shows "30秒后重试".
                registerGetYzmTv.setText(millisUntilFinished / 1000 + "秒后重试");
            }

            @Override
            public void onFinish() {
                // Puts back the register label, enables the view and restores the normal
                // background.
                registerGetYzmTv.setText(getString(R.string.register_get_verify_code));
                registerGetYzmTv.setEnabled(true);
                registerGetYzmTv.setBackgroundResource(R.drawable.bg_get_verify_code_normal);
            }
        };

        timer.start();
    }
}
