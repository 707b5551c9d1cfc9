/*
 * Sends a company's edited summary figures to the server from AppConfig.getFamousBrandUrl() under
 * the method name "updateComFamoussummary". Callers fill the public String fields and then start
 * the request through the SimpleHttpRequester base, whose listener receives the parsed reply. The
 * overridden hooks supply the server and method, turn the fields into request parameters, and
 * extract the reply's "data" part. The fields are only read inside onPutParams, so they must be
 * set before the request builds its parameters.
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

public class UpdateFamousBrandSummaryTotalRequester extends SimpleHttpRequester<String> {
    /**
     * The listener gets the String produced by onDumpData together with the result code and
     * message.
     */
    public UpdateFamousBrandSummaryTotalRequester(@NonNull OnResultListener<String> listener) {
        super(listener);
    }

    @Override
    protected String onDumpData(JSONObject jsonObject) throws JSONException {
        // Yields null when the reply has no "data" key. Otherwise the JSON object stored under
        // "data" is converted by JsonHelper into the String handed to the listener.
        return !jsonObject.has("data") ? null : JsonHelper.toObject
                (jsonObject.optJSONObject("data"), String.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "updateComFamoussummary";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Each field is added only when TextUtils.isEmpty is false, meaning it is neither null nor
        // zero-length. Unset fields are left out of the map instead of being sent blank, and an
        // empty string cannot be used to clear a value because it is dropped just like null. For
        // example, with only id and comName set, the map receives exactly those two keys. A string
        // of spaces is not empty, so it is sent.
        if (!TextUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
        }

        if (!TextUtils.isEmpty(comName)) {
            params.put("comName", comName);
        }

        if (!TextUtils.isEmpty(comContactPerson)) {
            params.put("comContactPerson", comContactPerson);
        }

        if (!TextUtils.isEmpty(comProductName)) {
            params.put("comProductName", comProductName);
        }

        if (!TextUtils.isEmpty(comDimen)) {
            params.put("comDimen", comDimen);
        }

        if (!TextUtils.isEmpty(comArea)) {
            params.put("comArea", comArea);
        }

        if (!TextUtils.isEmpty(comAddress)) {
            params.put("comAddress", comAddress);
        }

        if (!TextUtils.isEmpty(comContactPhone)) {
            params.put("comContactPhone", comContactPhone);
        }

        if (!TextUtils.isEmpty(comProductStd)) {
            params.put("comProductStd", comProductStd);
        }

        if (!TextUtils.isEmpty(comTradeMark)) {
            params.put("comTradeMark", comTradeMark);
        }

        if (!TextUtils.isEmpty(comEconomicType)) {
            params.put("comEconomicType", comEconomicType);
        }

        if (!TextUtils.isEmpty(comSocialCode)) {
            params.put("comSocialCode", comSocialCode);
        }

        if (!TextUtils.isEmpty(comRegisterNum)) {
            params.put("comRegisterNum", comRegisterNum);
        }

        if (!TextUtils.isEmpty(comSalesVolT1)) {
            params.put("comSalesVolT1", comSalesVolT1);
        }

        if (!TextUtils.isEmpty(comSalesVolT2)) {
            params.put("comSalesVolT2", comSalesVolT2);
        }

        if (!TextUtils.isEmpty(comSalesVolT3)) {
            params.put("comSalesVolT3", comSalesVolT3);
        }

        if (!TextUtils.isEmpty(comSalesT1)) {
            params.put("comSalesT1", comSalesT1);
        }

        if (!TextUtils.isEmpty(comSalesT2)) {
            params.put("comSalesT2", comSalesT2);
        }

        if (!TextUtils.isEmpty(comSalesT3)) {
            params.put("comSalesT3", comSalesT3);
        }

        if (!TextUtils.isEmpty(comProfitT1)) {
            params.put("comProfitT1", comProfitT1);
        }

        if (!TextUtils.isEmpty(comProfitT2)) {
            params.put("comProfitT2", comProfitT2);
        }

        if (!TextUtils.isEmpty(comProfitT3)) {
            params.put("comProfitT3", comProfitT3);
        }

        if (!TextUtils.isEmpty(comTaxT1)) {
            params.put("comTaxT1", comTaxT1);
        }

        if (!TextUtils.isEmpty(comTaxT2)) {
            params.put("comTaxT2", comTaxT2);
        }

        if (!TextUtils.isEmpty(comTaxT3)) {
            params.put("comTaxT3", comTaxT3);
        }

        if (!TextUtils.isEmpty(comProfitRateT1)) {
            params.put("comProfitRateT1", comProfitRateT1);
        }

        if (!TextUtils.isEmpty(comProfitRateT2)) {
            params.put("comProfitRateT2", comProfitRateT2);
        }

        if (!TextUtils.isEmpty(comProfitRateT3)) {
            params.put("comProfitRateT3", comProfitRateT3);
        }

        if (!TextUtils.isEmpty(comAssetsSizeT1)) {
            params.put("comAssetsSizeT1", comAssetsSizeT1);
        }

        if (!TextUtils.isEmpty(comAssetsSizeT2)) {
            params.put("comAssetsSizeT2", comAssetsSizeT2);
        }

        if (!TextUtils.isEmpty(comAssetsSizeT3)) {
            params.put("comAssetsSizeT3", comAssetsSizeT3);
        }

        // id follows the same rule as the others. If it is unset, the request carries no "id" key
        // at all.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
    }

    /**
     * Each public field is sent under a parameter key spelled exactly like the field name, as
     * written in onPutParams.
     */
    public String serialNum;

    public String comName;

    public String comContactPerson;

    public String comProductName;

    public String comDimen;

    public String comArea;

    public String comAddress;

    public String comContactPhone;

    public String comProductStd;

    public String comTradeMark;

    public String comEconomicType;

    public String comSocialCode;

    public String comRegisterNum;

    /**
     * The fields ending in T1, T2 and T3 come in groups of three per figure. Each one maps to its
     * own parameter key.
     */
    public String comSalesVolT1;

    public String comSalesVolT2;

    public String comSalesVolT3;

    public String comSalesT1;

    public String comSalesT2;

    public String comSalesT3;

    public String comProfitT1;

    public String comProfitT2;

    public String comProfitT3;

    public String comTaxT1;

    public String comTaxT2;

    public String comTaxT3;

    public String comProfitRateT1;

    public String comProfitRateT2;

    public String comProfitRateT3;

    public String comAssetsSizeT1;

    public String comAssetsSizeT2;

    public String comAssetsSizeT3;

    /**
     * id is optional like every other field here. onPutParams omits it when it is null or empty.
     */
    public String id;
}
