/*
 * Records a learning time for a user by calling the study server's "addLearnTime" method, and
 * converts the response's "data" object into a PktLearnTime. The caller sets the package-private
 * userId and xxsj fields before sending, and the base requester does the HTTP work.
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

public class AddMyLearnTimeRequester extends SimpleHttpRequester<PktLearnTime> {
    String userId;
    String xxsj;//学习时间

    public AddMyLearnTimeRequester(@NonNull OnResultListener<PktLearnTime> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected PktLearnTime onDumpData(JSONObject jsonObject) throws JSONException {
        // A response without a "data" key returns null, so the listener must handle a missing
        // result.
        if (jsonObject.has("data")) {
            return JsonHelper.toObject(jsonObject.optJSONObject("data"), PktLearnTime.class);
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
        return "addLearnTime";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Both values are put without any emptiness check, so unset fields are still passed in the
        // map as null.
        params.put("userId", userId);
        params.put("xxsj", xxsj);
    }
}
