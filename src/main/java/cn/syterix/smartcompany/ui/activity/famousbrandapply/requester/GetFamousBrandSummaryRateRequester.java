/*
 * Fetches getComFamousoverviewInfo from the AppConfig.getFamousBrandUrl() server for one serial
 * number, and maps the data object of the response onto a FamousSummaryRateInfo.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryRateInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取品牌价值综述信息
 */
public class GetFamousBrandSummaryRateRequester
        extends SimpleHttpRequester<FamousSummaryRateInfo> {

    /**
     * The only parameter, left out of the map when null or empty.
     */
    public String serialNum;

    public GetFamousBrandSummaryRateRequester(@NonNull OnResultListener<FamousSummaryRateInfo> listener) {
        super(listener);
    }

    @Override
    protected FamousSummaryRateInfo onDumpData(JSONObject jsonObject) throws JSONException {
        // Key presence alone decides the null return. A data value of JSON null or a non-object
        // still reaches toObject, as null.
        if (!jsonObject.has("data"))
            return null;

        return JsonHelper.toObject(jsonObject.optJSONObject("data"), FamousSummaryRateInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComFamousoverviewInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        // The summary description and summary total requesters send the same serialNum key but ask
        // for other method names on this server.
        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);

    }
}
