/*
 * Fetches the application count summary from the micro server's getApplyCount method and hands the
 * parsed GetMicroNumberInfo to the listener passed in.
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
 * 获取小微数量列表
 *
 */
public class GetMicroNumberInfoRequest extends SimpleHttpRequester<GetMicroNumberInfo> {

    public GetMicroNumberInfoRequest(@NonNull OnResultListener<GetMicroNumberInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected GetMicroNumberInfo onDumpData(JSONObject data) throws JSONException {
        // Returns null when the response has no "data" key; otherwise that object is mapped onto
        // the fields through their JsonField keys.
        return data.has("data") ? JsonHelper.toObject(data.optJSONObject("data"), GetMicroNumberInfo.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getApplyCount";
    }

    /**
     * The count request sends no parameters.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
    }


}
