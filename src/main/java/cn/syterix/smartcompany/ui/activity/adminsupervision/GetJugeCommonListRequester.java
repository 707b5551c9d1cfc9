/*
 * Paged request for daily supervision records sent to the judge server. Callers set pageNo,
 * pageSize and companyName first. onPutParams copies them, and onDumpData maps the reply's "data"
 * into one JugeCommonList page.
 */
package cn.syterix.smartcompany.ui.activity.adminsupervision;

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
 * 日常监管记录列表
 */
public class GetJugeCommonListRequester extends SimpleHttpRequester<JugeCommonList> {
    /**
     * Starts at 1, ten records per page by default.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public String companyName;

    public GetJugeCommonListRequester(@NonNull OnResultListener<JugeCommonList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected JugeCommonList onDumpData(JSONObject json) throws JSONException {
        // Returns null when "data" is absent, so the listener must check before reading the page.
        return json.has("data") ? JsonHelper.toObject(json.optJSONObject("data"), JugeCommonList.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getJudgeServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_JUGE_COMMON_LIST;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Added even when it is null, as the key "companyName".
        params.put("companyName", companyName);
    }
}
