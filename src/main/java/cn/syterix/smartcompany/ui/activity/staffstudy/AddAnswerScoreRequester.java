/*
 * Sends an exam score to the study server's "addConveAnswer" method and returns the response's
 * "data" object converted to a String. Callers fill the public fields before sending the request.
 * The paper id and score are always sent, while the identity fields are added only when they hold
 * a value.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAnswerScoreRequester extends SimpleHttpRequester<String> {

    public int sjid;
    public int score;
    public String idnum;//身份证号码
    public String phone;//手机号码
    public String userId;//用户ID

    public AddAnswerScoreRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject jsonObject) throws JSONException {
        // A response without a "data" key yields null instead of throwing.
        if (jsonObject.has("data")) {
            return JsonHelper.toObject(jsonObject.optJSONObject("data"), String.class);
        }
        return null;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        return AppConfig.getStudyUrl();
    }

    @Override
    @NonNull
    protected String onGetMethod() {
        return "addConveAnswer";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("sjid", sjid);
        params.put("score", score);
        // Each identity field goes through StringUtils.isEmpty, so a field the caller never set is
        // left out instead of being sent as a blank parameter.
        if (!StringUtils.isEmpty(idnum)) {
            params.put("idnum", idnum);
        }
        if (!StringUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
    }
}
