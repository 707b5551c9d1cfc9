/*
 * Fetches getComFamoussummaryInfo from the AppConfig.getFamousBrandUrl() server for one serial
 * number, and maps the response's data object onto a FamousSummaryTotalInfo.
 * AddFamousBrandSummaryTotalRequester sends its fields to the same server under
 * addComFamoussummary.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryTotalInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取品牌价值汇总
 */
public class GetFamousBrandSummaryTotalRequester
        extends SimpleHttpRequester<FamousSummaryTotalInfo> {

    /**
     * Sent only when non-empty, so a null value yields a request with no serialNum.
     */
    public String serialNum;

    public GetFamousBrandSummaryTotalRequester(@NonNull OnResultListener<FamousSummaryTotalInfo> listener) {
        super(listener);
    }

    @Override
    protected FamousSummaryTotalInfo onDumpData(JSONObject jsonObject) throws JSONException {
        // has tests the key only, so data held as JSON null or as a non-object value goes to
        // toObject as null through optJSONObject.
        if (!jsonObject.has("data"))
            return null;

        return JsonHelper.toObject(jsonObject.optJSONObject("data"), FamousSummaryTotalInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComFamoussummaryInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);

    }
}
