/*
 * Asks the user server, through sendSmsCode, to send an SMS verification code to a phone number.
 * The type field chooses the purpose, registration or password change, and the register and
 * find-password requesters each send an smsCode field. onDumpData returns null, so nothing is
 * parsed from the reply.
 */
package cn.syterix.smartcompany.core.requester.user.appstart;

import android.support.annotation.NonNull;

import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码
 */

public class GetVerifyCodeRequester extends SimpleHttpRequester<Void> {
    // 使用的验证码识别标识, 1:注册, 2:修改密码
    public static final String MSG_TYPE_REGSITER = "1";
    public static final String MSG_TYPE_MODIFY_PASSWORD = "2";
    public static final String APP_TYPE_SMART_COMPANY = "3";

    public String type ; // @see MSG_TYPE_* 中的一个
    public String mobile ; // 手机号
    public String uid; // 标识
    public String appType ;

    public GetVerifyCodeRequester(@NonNull OnResultListener<Void> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected Void onDumpData(JSONObject json) throws JSONException
    {
        return null;
    }

    @Override
    @NonNull
    protected String onGetServer()
    {
        return AppConfig.getUserServer();
    }

    @Override
    @NonNull
    protected String onGetMethod() {
        return "sendSmsCode";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("mobile", mobile);
        // type is sent exactly as the caller set it. It should be one of the MSG_TYPE_* strings,
        // and nothing here checks that it is.
        params.put("type", type);
        params.put("appType", APP_TYPE_SMART_COMPANY);
        params.put("uid", uid);
    }
}
