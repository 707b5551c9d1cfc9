/*
 * Fetches the application history list for one user from the micro server with the method
 * getMicroListLS and turns the reply into a MicroApplyHistoryInfo.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微处室小微企业政策申请管理
 */

public class MicroApplyHistoryRequester extends SimpleHttpRequester<MicroApplyHistoryInfo> {

    public String userId;

    public MicroApplyHistoryRequester(@NonNull OnResultListener<MicroApplyHistoryInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected MicroApplyHistoryInfo onDumpData(JSONObject data) throws JSONException {
        // A reply without a "data" key yields null rather than an empty result.
        if (!data.has("data"))
            return null;
        return JsonHelper.toObject(data.optJSONObject("data"), MicroApplyHistoryInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getMicroListLS";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // userId is sent as the field holds it, so callers set it before issuing the request.
        params.put("userId",userId);
    }
}
