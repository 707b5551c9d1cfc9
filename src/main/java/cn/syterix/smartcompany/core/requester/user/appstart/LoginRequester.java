/*
 * Logs a user in on the user server with the login method and maps the data object of the reply to
 * UserInfo. It builds the same six parameters as EmployeerLoginRequester, but it sends the
 * credentials under the username and password keys and targets a different server.
 */
package cn.syterix.smartcompany.core.requester.user.appstart;

import android.os.Build;
import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.UserInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */

public class LoginRequester extends SimpleHttpRequester<UserInfo> {
    public String username;
    public String password;
    public int appType;
    public String appVersion;

    public LoginRequester(@NonNull OnResultListener<UserInfo> onResultListener)
    {
        super(onResultListener);
    }

    @Override
    protected UserInfo onDumpData(JSONObject json) throws JSONException
    {
        return JsonHelper.toObject(json.optJSONObject("data"), UserInfo.class);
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
        return "login";
    }

    @Override
    protected void onPutParams(Map<String, Object> params)
    {
        params.put("username", username);
        params.put("password", password);
        // appType is an int here and goes into the map as an Integer, whereas the register,
        // verify-code and password requesters send the string "3".
        params.put("appType", appType);
        params.put("appVersion", appVersion);
        params.put("androidVersion", Build.VERSION.RELEASE);// 系统版本号
        params.put("phoneType", Build.MODEL);
    }

}
