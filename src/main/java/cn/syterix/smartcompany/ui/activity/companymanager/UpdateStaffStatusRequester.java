/*
 * Sends a change to an employee's on-job status to the employee server under the method
 * employeeIsQuit. The caller sets userId and flag before the request runs. The reply's data object
 * is handed to the JSON mapper with String as the target type.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改员工在职状态
 */
public class UpdateStaffStatusRequester extends SimpleHttpRequester<String> {

    /*
    员工id
     */
    public String userId;
    /*
    在职状态
     */
    public String flag;

    public UpdateStaffStatusRequester(@NonNull OnResultListener<String> resultListener) {
        super(resultListener);
    }

    @Override
    protected String onDumpData(JSONObject json) throws JSONException {
        // Returns null when the reply has no data key. The data value is read as a JSON object
        // before it is mapped to String.
        if (json.has("data")) {
            return JsonHelper.toObject(json.optJSONObject("data"), String.class);
        }
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getEmployeeUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "employeeIsQuit";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // The server expects the keys id and isQuit, so userId and flag are sent under those
        // names. Both are put even if they were never set.
        params.put("id", userId);
        params.put("isQuit", flag);
    }
}
