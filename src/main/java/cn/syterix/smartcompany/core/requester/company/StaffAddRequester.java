/*
 * Sends a new employee record to the employee server's addComEmployee endpoint. Callers fill the
 * public fields, then onPutParams copies them into the request, and the reply's data object is
 * converted to a String.
 */
package cn.syterix.smartcompany.core.requester.company;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.MethodConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增加员工信息
 */

public class StaffAddRequester extends SimpleHttpRequester<String> {

    /**
     * Always put into the parameters, even when null.
     */
    public String comId;  //公司ID

    public String comName;  //公司名称

    public String comBoss;  //老板名字

    public String employeePhone;   //职工电话

    public String employeeName;   //职工名字

    public String employeeSex;   //职工性别

    public String employeePost;   //职工岗位

    public String employeeCardid;

    public String loginPass;

    /**
     * Defaults to "0", so that flag goes out with every new employee unless a caller sets another
     * value.
     */
    public String isQuit = "0";

    public String employeePhoto;

    public String healthCertificate;

    public StaffAddRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        if (!data.has(KEY_WEB_DATA)) return null;
        return JsonHelper.toObject(data.optJSONObject(KEY_WEB_DATA), String.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        // Sent to the employee URL, not the base server URL used for getDict.
        return AppConfig.getEmployeeUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_ADD_EMPLOYEE;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("comId", comId);
        // comName and comBoss are left out when empty or null, and every other field is always
        // sent.
        if (!StringUtils.isEmpty(comName)) {
            params.put("comName", comName);
        }
        if (!StringUtils.isEmpty(comBoss)) {
            params.put("comBoss", comBoss);
        }

        // A field left unset goes into the map as null rather than being skipped.
        params.put("employeePhone", employeePhone);
        params.put("employeeName", employeeName);
        params.put("employeeSex", employeeSex);
        params.put("employeePost", employeePost);
        params.put("employeeCardid", employeeCardid);
        params.put("loginPass", loginPass);
        params.put("isQuit", isQuit);
        params.put("employeePhoto", employeePhoto);
        params.put("healthCertificate", healthCertificate);
    }
}
