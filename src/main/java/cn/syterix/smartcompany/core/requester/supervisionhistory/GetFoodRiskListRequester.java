/*
 * Paged request for food risk grade records sent to the judge server. The caller sets pageNo,
 * pageSize and comName on the object before sending. onPutParams copies those fields into the
 * request parameters, and onDumpData turns the reply's "data" object into a FoodRiskSaleListInfo.
 */
package cn.syterix.smartcompany.core.requester.supervisionhistory;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.MethodConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.FoodRiskSaleListInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 食品风险等级列表
 */
public class GetFoodRiskListRequester extends SimpleHttpRequester<FoodRiskSaleListInfo> {
    /**
     * Starts at 1; to load the next page, increase it before sending again.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public String comName;

    public GetFoodRiskListRequester(@NonNull OnResultListener<FoodRiskSaleListInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected FoodRiskSaleListInfo onDumpData(JSONObject json) throws JSONException {
        // Returns null when the reply has no "data" key, so the listener must handle null.
        return json.has("data") ? JsonHelper.toObject(json.optJSONObject("data"), FoodRiskSaleListInfo.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getJudgeServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_FOOD_RISK_LIST;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Puts all three keys every time; a null comName is still added under its key.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("comName", comName);
    }
}
