/*
 * Resets a user's password on the user server through modPwd, sending mobile, new password, uid,
 * SMS code and a fixed app type. onDumpData returns null, so no result object is built from the
 * reply and only success or failure matters to the listener.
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
 * 找回密码
 * */

public class FindPasswordRequester extends SimpleHttpRequester<Void> {
    public static final String APP_TYPE_SMART_COMPANY = "3";
    public String appType;
    public String smsCode;// 验证码
    public String mobile;// 用户名
    public String password;
    public String uid;// 标识

    public FindPasswordRequester(@NonNull OnResultListener<Void> onResultListener)
    {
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
    protected String onGetMethod()
    {
        return "modPwd";
    }

    @Override
    protected void onPutParams(Map<String, Object> params)
    {
        // Field values go into the map exactly as set, with no empty check, unlike the optional
        // fields in RegisterRequester.
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("uid", uid);
        // The app type is the constant "3", the same string that GetVerifyCodeRequester and
        // RegisterRequester send.
        params.put("appType", APP_TYPE_SMART_COMPANY);
        params.put("smsCode", smsCode);
    }
}
