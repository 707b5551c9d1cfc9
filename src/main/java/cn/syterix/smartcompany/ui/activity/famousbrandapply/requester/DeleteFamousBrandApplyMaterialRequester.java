/*
 * Asks the server from AppConfig.getFamousBrandUrl() to run deleteFamousmaterialImages with the
 * serial number, image URL and type the caller puts in the public fields. The response's data
 * value is handed back as a String.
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
 * 删除品牌申报材料图片
 */

public class DeleteFamousBrandApplyMaterialRequester
        extends SimpleHttpRequester<String> {

    /**
     * Each of the three fields is sent only when non-empty, so a null imageUrl produces a request
     * without that key.
     */
    public String serialNum;
    public String imageUrl;
    public String type;

    public DeleteFamousBrandApplyMaterialRequester(@NonNull OnResultListener<String> listener) {
        super(listener);
    }

    @Override
    protected String onDumpData(JSONObject jsonObject) throws JSONException {
        // A data value of JSON null passes has and reaches toObject as null through optJSONObject.
        if (!jsonObject.has("data"))
            return null;

        return JsonHelper.toObject(jsonObject.optJSONObject("data"), String.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "deleteFamousmaterialImages";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);

        if (!TextUtils.isEmpty(imageUrl))
            buildParams.put("imageUrl", imageUrl);

        if (!TextUtils.isEmpty(type))
            buildParams.put("type", type);

    }
}
