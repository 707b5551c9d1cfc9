/*
 * Fetches getComFamousproductInfo from the AppConfig.getFamousBrandUrl() server for one serial
 * number, and maps the response's data object onto a FamousSummaryDescInfo.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryDescInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取品牌价值综述描述信息
 */
public class GetFamousBrandSummaryDescRequester
        extends SimpleHttpRequester<FamousSummaryDescInfo> {

    /**
     * The sole parameter. A null or empty value is omitted, and the request then carries no
     * serialNum key at all.
     */
    public String serialNum;

    public GetFamousBrandSummaryDescRequester(@NonNull OnResultListener<FamousSummaryDescInfo> listener) {
        super(listener);
    }

    @Override
    protected FamousSummaryDescInfo onDumpData(JSONObject jsonObject) throws JSONException {
        // A missing data key gives null. A data key holding JSON null or a non-object passes this
        // test, and optJSONObject then hands null to toObject.
        if (!jsonObject.has("data"))
            return null;

        return JsonHelper.toObject(jsonObject.optJSONObject("data"), FamousSummaryDescInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComFamousproductInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);

    }
}
