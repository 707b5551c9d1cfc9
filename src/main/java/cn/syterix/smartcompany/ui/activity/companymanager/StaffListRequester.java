/*
 * Builds the employee-list request for the employee server. The caller sets comId, and optionally
 * comName and comBoss, before the request runs. The SimpleHttpRequester base asks this subclass
 * for the server, the method name and the parameters. The reply's data object is then mapped to a
 * StaffList.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.StaffList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取员工列表
 */
public class StaffListRequester extends SimpleHttpRequester<StaffList> {
    /*
   企业id
    */
    public String comId;
    /*
    企业名称
     */
    public String comName;
    /*
    企业老板名称
     */
    public String comBoss;

    public StaffListRequester(@NonNull OnResultListener<StaffList> resultListener) {
        super(resultListener);
    }

    @Override
    protected StaffList onDumpData(JSONObject json) throws JSONException {
        // A reply without a data key yields null rather than an empty StaffList, so the listener
        // must handle a null result.
        if (json.has("data")) {
            return JsonHelper.toObject(json.optJSONObject("data"), StaffList.class);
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
        return "getComEmployeeList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // comId is put every time, even when unset. The name and boss filters are added only when
        // non-empty, so an empty string means no filter on that field.
        params.put("comId", comId);
        if (!StringUtils.isEmpty(comName)) {
            params.put("comName", comName);
        }
        if (!StringUtils.isEmpty(comBoss)) {
            params.put("comBoss", comBoss);
        }
    }
}
