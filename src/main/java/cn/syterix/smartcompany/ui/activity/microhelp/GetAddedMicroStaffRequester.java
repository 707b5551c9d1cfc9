/*
 * Requests the staff list from the micro server's getMicroStaff method and parses the response's
 * "data" object into a StaffInfoList for the listener given at construction. The class supplies
 * only the server address, method name, optional filter parameters and the parser;
 * SimpleHttpRequester runs the request itself.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取员工列表
 */
public class GetAddedMicroStaffRequester extends SimpleHttpRequester<StaffInfoList> {
    //staffType string	员工类型
    public String serialNum;
    public String staffType;

    @Override
    protected StaffInfoList onDumpData(JSONObject data) throws JSONException {
        // A response without a "data" key yields null instead of a list.
        if (!data.has("data")) {
            return null;
        }
        final JSONObject jsonObject = data.optJSONObject("data");
        return JsonHelper.toObject(jsonObject, StaffInfoList.class);
    }

    public GetAddedMicroStaffRequester(@NonNull OnResultListener<StaffInfoList> onResultListener) {
        super(onResultListener);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getMicroStaff";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Each filter is added only when non-empty, so a null or empty staffType or serialNum is
        // left out of the parameters.
        if (!StringUtils.isEmpty(staffType)) {
            params.put("staffType", staffType);
        }
        if (!StringUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
        }
    }
}
