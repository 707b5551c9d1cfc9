/*
 * Sends an employee login to the employee server and maps the data object of the reply to an
 * EmployeerInfo. Callers set the four public fields on the instance, and these must hold their
 * values by the time onPutParams reads them. The device details come from Build.
 */
package cn.syterix.smartcompany.core.requester.user.appstart;

import android.os.Build;
import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.EmployeerInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */

public class EmployeerLoginRequester extends SimpleHttpRequester<EmployeerInfo> {
    public String username;
    public String password;
    public int appType;
    public String appVersion;

    public EmployeerLoginRequester(@NonNull OnResultListener<EmployeerInfo> onResultListener)
    {
        super(onResultListener);
    }

    @Override
    protected EmployeerInfo onDumpData(JSONObject json) throws JSONException
    {
        return JsonHelper.toObject(json.optJSONObject("data"), EmployeerInfo.class);
    }

    @Override
    @NonNull
    protected String onGetServer()
    {
        return AppConfig.getEmployeeUrl();
    }

    @Override
    @NonNull
    protected String onGetMethod()
    {
        return "comEmployeeLogin";
    }

    @Override
    protected void onPutParams(Map<String, Object> params)
    {
        // The username field goes out as employeePhone and password as loginPass. These keys
        // differ from the username and password keys that LoginRequester sends, so the two classes
        // are not interchangeable.
        params.put("employeePhone", username);
        params.put("loginPass", password);
        params.put("appType", appType);
        params.put("appVersion", appVersion);
        // The Android release string and the device model are read from the running device, not
        // from caller fields.
        params.put("androidVersion", Build.VERSION.RELEASE);// 系统版本号
        params.put("phoneType", Build.MODEL);
    }

}
