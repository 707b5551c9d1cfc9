/*
 * Sends a certificate update for one user to the study server method updateCertificateInfo, with
 * the certificated flag fixed at "1", the given date and the user id. When the response has a data
 * entry, its object is converted to a String through JsonHelper; otherwise null is returned.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SetCertificationRequester extends SimpleHttpRequester<String> {
    public String date;
    /**
     * Never reassigned, so every request built by this class reports the user as certificated.
     */
    private String isOk = "1";
    public String userId;
    public SetCertificationRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject result) throws JSONException {
        if (result.has("data")) {
            return JsonHelper.toObject(result.optJSONObject("data"), String.class);
        }
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getStudyUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "updateCertificateInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("isCertificated", isOk);
        params.put("certificateDate", date);
        params.put("userId", userId);
    }
}
