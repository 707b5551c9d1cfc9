/*
 * Registers a company account on the user server through comregister, sending phone, password, SMS
 * code, uid, ID card number and up to four optional company fields. The optional keys are added
 * only when the caller filled them, so the server sees only the ones that were set. onDumpData
 * returns null, so nothing is parsed from the reply.
 */
package cn.syterix.smartcompany.core.requester.user.appstart;

import android.support.annotation.NonNull;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 * */

public class RegisterRequester extends SimpleHttpRequester<Void> {
    public static final String APP_TYPE_SMART_COMPANY = "3";

    public String mobile;
    public String smsCode;
    public String password;
    public String uid;
    public String appType;
    public String idcard;
    public String qytyxydm;
    public String qyfzr;
    public String qygtbm;
    public String qyzch;

    public RegisterRequester(@NonNull OnResultListener<Void> onResultListener)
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
        return "comregister";
    }

    @Override
    protected void onPutParams(Map<String, Object> params)
    {
        // Each optional company field is added only when StringUtils.isEmpty does not report it as
        // empty. The six required fields below are put unconditionally.
        if (!StringUtils.isEmpty(qyfzr)){
            params.put("qyfzr",qyfzr);
        }

        if (!StringUtils.isEmpty(qytyxydm)){
            params.put("qytyxydm",qytyxydm);
        }

        if (!StringUtils.isEmpty(qyzch)) {
            params.put("qyzch" ,qyzch);
        }

        if (!StringUtils.isEmpty(qygtbm)) {
            params.put("qygtbm" ,qygtbm);
        }
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("uid", uid);
        params.put("appType", APP_TYPE_SMART_COMPANY);
        params.put("smsCode", smsCode);
        // The idcard field is sent under the key idCard, with a capital C.
        params.put("idCard", idcard);
    }
}
