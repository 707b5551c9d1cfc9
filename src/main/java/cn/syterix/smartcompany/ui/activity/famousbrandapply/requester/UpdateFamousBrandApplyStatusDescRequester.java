/*
 * Updates the status of a famous-brand application by calling editComFamoushistory on the shared
 * server with at most two parameters, serialNum and status, each sent only when non-empty. The
 * reply's data object is reduced to the String passed to the listener, or null when data is
 * missing.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名牌申报 - 当前状态
 */
public class UpdateFamousBrandApplyStatusDescRequester extends SimpleHttpRequester<String> {
    public UpdateFamousBrandApplyStatusDescRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject json) throws JSONException {
        if (json.has("data")) {
            return JsonHelper.toObject(json.optJSONObject("data"), String.class);
        }
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "editComFamoushistory";
    }

    /**
     * With both fields null or empty, this class adds nothing to the parameter map, so nothing
     * here enforces that a serial number accompanies a status.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if(!TextUtils.isEmpty(this.serialNum)){
            params.put("serialNum", this.serialNum);
        }
        if(!TextUtils.isEmpty(this.status)){
            params.put("status", this.status);
        }
    }


    public String serialNum;// 名牌申报流水号
    public String status;// 名牌申报状态
}
