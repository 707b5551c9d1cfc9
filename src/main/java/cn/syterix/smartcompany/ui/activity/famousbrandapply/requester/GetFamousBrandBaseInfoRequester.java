/*
 * Fetches getComFamousbrandInfo from the AppConfig.getFamousBrandUrl() server for the given user
 * and serial number, and maps the data object of the response onto a FamousBaseInfo.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousBaseInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取品牌公共信息
 */

public class GetFamousBrandBaseInfoRequester
        extends SimpleHttpRequester<FamousBaseInfo> {

    /**
     * Both fields are optional. Each is added only when non-empty, and nothing checks that at
     * least one is set.
     */
    public String userId;
    public String serialNum;

    public GetFamousBrandBaseInfoRequester(@NonNull OnResultListener<FamousBaseInfo> listener) {
        super(listener);
    }

    @Override
    protected FamousBaseInfo onDumpData(JSONObject jsonObject) throws JSONException {
        // Only key presence is tested. A data value that is JSON null or a non-object is passed to
        // toObject as null by optJSONObject.
        if (!jsonObject.has("data"))
            return null;

        return JsonHelper.toObject(jsonObject.optJSONObject("data"), FamousBaseInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComFamousbrandInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(userId))
            buildParams.put("userId", userId);

        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);
    }
}
