/*
 * Detail request for one daily supervision record, identified by id, sent to the judge server;
 * onDumpData maps "data" into a JugeInfo.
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
 * 日常监管记录详情
 */
public class GetJugeCommonInfoRequester extends SimpleHttpRequester<JugeInfo> {
    /**
     * Must be set before the request is sent; it is the only parameter.
     */
    public String id;

    public GetJugeCommonInfoRequester(@NonNull OnResultListener<JugeInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected JugeInfo onDumpData(JSONObject json) throws JSONException {
        // Null when the reply has no "data", and DailyDetailActivity then shows the message.
        return json.has("data") ? JsonHelper.toObject(json.optJSONObject("data"), JugeInfo.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getJudgeServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_JUGE_COMMON_INFO;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("id", id);
    }
}
