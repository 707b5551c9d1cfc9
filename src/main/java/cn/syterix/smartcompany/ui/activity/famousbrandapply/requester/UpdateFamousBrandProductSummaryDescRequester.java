/*
 * Updates the product description of a famous-brand application through updateComFamousproduct, on
 * the same server as the other requesters here. Callers set the five public fields; onPutParams
 * copies the non-empty ones under keys equal to their names, and onDumpData returns the reply's
 * data object as a String, or null without data.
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
 * 名牌申报 - 产品信息
 */
public class UpdateFamousBrandProductSummaryDescRequester extends SimpleHttpRequester<String> {
    public UpdateFamousBrandProductSummaryDescRequester(@NonNull OnResultListener<String> onResultListener) {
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
        return "updateComFamousproduct";
    }

    /**
     * Unlike the overview requester, this one sends comName under its own name. A null or empty
     * comProductDesc is left out, so an empty description cannot be submitted to clear one.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if(!TextUtils.isEmpty(this.serialNum)){
            params.put("serialNum", this.serialNum);
        }
        if(!TextUtils.isEmpty(this.comName)){
            params.put("comName", this.comName);
        }
        if(!TextUtils.isEmpty(this.comProductDesc)){
            params.put("comProductDesc", this.comProductDesc);
        }
        if(!TextUtils.isEmpty(this.comProductName)){
            params.put("comProductName", this.comProductName);
        }
        if(!TextUtils.isEmpty(this.id)){
            params.put("id", this.id);
        }
    }

    public String serialNum;// 名牌申报流水号
    public String comName;// 企业名称
    public String comProductDesc;// 申报产品说明
    public String comProductName;// 申报产品名称
    /**
     * Sent as id when non-empty, the same key used by the base-info and overview requesters.
     */
    public String id;
}
