/*
 * Sends an employee id and an isQuit flag to the employee server's employeeIsQuit endpoint, and
 * returns the reply's data object converted to a String.
 */
package cn.syterix.smartcompany.core.requester.company;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.MethodConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置离职和在职员工
 */

public class StaffQuitRequester extends SimpleHttpRequester<String> {

    /**
     * Package-private fields, so only classes in this package can fill them before the request is
     * sent.
     */
    String id;
    String isQuit;
    String ntime;

    public StaffQuitRequester(@NonNull OnResultListener<String> onResultListener) {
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
        // Uses the employee URL, as StaffAddRequester does.
        return AppConfig.getEmployeeUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_SET_EMPLOYEE_STATUS;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Only id and isQuit become parameters, each even when null.
        params.put("id", id);
        params.put("isQuit", isQuit);
    }
}
