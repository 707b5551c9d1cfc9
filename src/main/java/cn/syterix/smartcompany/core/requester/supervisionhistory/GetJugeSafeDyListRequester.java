/*
 * Paged request for daily food safety inspection records sent to the judge server. Callers set the
 * public paging and name fields first. onPutParams sends them as parameters, and onDumpData maps
 * the reply's "data" into a JugeSafeDyListInfo.
 */
package cn.syterix.smartcompany.core.requester.supervisionhistory;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.MethodConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.JugeSafeDyListInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 食品安全日常检查记录列表
 */
public class GetJugeSafeDyListRequester extends SimpleHttpRequester<JugeSafeDyListInfo> {
    /**
     * Starts at 1; pageSize defaults to ten records per page.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public String companyName;

    public GetJugeSafeDyListRequester(@NonNull OnResultListener<JugeSafeDyListInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected JugeSafeDyListInfo onDumpData(JSONObject json) throws JSONException {
        // Returns null when the reply lacks "data", and the listener then gets no list.
        return json.has("data") ? JsonHelper.toObject(json.optJSONObject("data"), JugeSafeDyListInfo.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getJudgeServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_JUGE_SAFEDY_LIST;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The filter key is "companyName", unlike the food risk request, which sends "comName".
        params.put("companyName", companyName);
    }
}
