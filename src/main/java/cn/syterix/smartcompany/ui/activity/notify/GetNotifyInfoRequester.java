/*
 * Requests the details of one notice from the notice server under the method name getNotifyInfo,
 * sending the notifyId and userId fields as parameters. The caller sets both public fields and
 * then starts the request, and the listener receives the parsed NotifyInfo.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNotifyInfoRequester extends SimpleHttpRequester<NotifyInfo> {
    /**
     * 通知ID
     */
    public String notifyId;

    /**
     * 用户ID
     */
    public String userId;

    public GetNotifyInfoRequester(@NonNull OnResultListener<NotifyInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected NotifyInfo onDumpData(JSONObject response) throws JSONException {
        // Returns null when the response has no "data" key; otherwise JsonHelper maps the "data"
        // object onto NotifyInfo.
        NotifyInfo result = null;
        if (response.has("data"))
            result = JsonHelper.toObject(response.optJSONObject("data"), NotifyInfo.class);
        return result;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        return AppConfig.getNoticeUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getNotifyInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("notifyId", notifyId);
        params.put("userId", userId);
    }
}
