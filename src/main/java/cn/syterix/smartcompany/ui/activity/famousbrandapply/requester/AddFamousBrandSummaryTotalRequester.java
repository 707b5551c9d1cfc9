/*
 * Collects a company's details and three-slot financial figures in public string fields and sends
 * them as the addComFamoussummary method to the server address from AppConfig.getFamousBrandUrl().
 * A caller creates it with a result listener, which goes to SimpleHttpRequester, then assigns the
 * fields it wants sent. onPutParams copies each non-empty field into the parameter map under a key
 * equal to the field's name. onDumpData turns the response's data value into the String result.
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
 * 提交品牌价值汇总
 */
public class AddFamousBrandSummaryTotalRequester
        extends SimpleHttpRequester<String> {

    /**
     * Contact and location fields. Like every field here, a null or empty value is left out of the
     * request rather than sent blank.
     */
    public String comName;
    public String comContactPerson;
    public String comAddress;
    public String comArea;
    public String comContactPhone;
    public String comDimen;

    public String comProductName;
    public String comProductStd;
    public String comEconomicType;
    public String comTradeMark;

    /**
     * Identifier fields, sent under keys of the same names.
     */
    public String comSocialCode;
    public String comRegisterNum;
    /**
     * Each metric group has three slots, T1 to T3, sent as six groups of three separate keys.
     * Values go out as text exactly as assigned, with no number parsing or formatting here.
     */
    public String comSalesVolT1, comSalesVolT2, comSalesVolT3;
    public String comSalesT1, comSalesT2, comSalesT3;
    public String comProfitT1, comProfitT2, comProfitT3;

    public String comTaxT1, comTaxT2, comTaxT3;
    public String comProfitRateT1, comProfitRateT2, comProfitRateT3;
    public String comAssetsSizeT1, comAssetsSizeT2, comAssetsSizeT3;

    /**
     * Added first in onPutParams. It has no default, so it stays null and is omitted unless the
     * caller sets it.
     */
    public String serialNum;

    /**
     * The listener is handed to the superclass unchanged, and this class keeps no reference of its
     * own.
     */
    public AddFamousBrandSummaryTotalRequester(@NonNull OnResultListener<String> listener) {
        super(listener);
    }

    @Override
    protected String onDumpData(JSONObject jsonObject) throws JSONException {
        // has checks only that the key exists. A data value that is JSON null or not an object
        // still passes, and reaches toObject as null because optJSONObject returns null for those.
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
        // GetFamousBrandSummaryTotalRequester uses getComFamoussummaryInfo against the same
        // server.
        return "addComFamoussummary";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so each test drops
        // unset and blank fields alike, while a string of spaces is sent. For example, with only
        // comName = "A" and comSalesT2 = "" set, the map gains just comName.
        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);

        if (!TextUtils.isEmpty(comName))
            buildParams.put("comName", comName);

        if (!TextUtils.isEmpty(comContactPerson))
            buildParams.put("comContactPerson", comContactPerson);

        if (!TextUtils.isEmpty(comProductName))
            buildParams.put("comProductName", comProductName);

        if (!TextUtils.isEmpty(comDimen))
            buildParams.put("comDimen", comDimen);

        if (!TextUtils.isEmpty(comArea))
            buildParams.put("comArea", comArea);

        if (!TextUtils.isEmpty(comAddress))
            buildParams.put("comAddress", comAddress);

        if (!TextUtils.isEmpty(comContactPhone))
            buildParams.put("comContactPhone", comContactPhone);

        if (!TextUtils.isEmpty(comProductStd))
            buildParams.put("comProductStd", comProductStd);

        if (!TextUtils.isEmpty(comTradeMark))
            buildParams.put("comTradeMark", comTradeMark);

        if (!TextUtils.isEmpty(comEconomicType))
            buildParams.put("comEconomicType", comEconomicType);

        if (!TextUtils.isEmpty(comSocialCode))
            buildParams.put("comSocialCode", comSocialCode);

        if (!TextUtils.isEmpty(comRegisterNum))
            buildParams.put("comRegisterNum", comRegisterNum);

        // If a caller fills only T1 and T3, two keys are sent and comSalesVolT2 is absent
        // altogether, so the server sees a missing key rather than an empty one.
        if (!TextUtils.isEmpty(comSalesVolT1))
            buildParams.put("comSalesVolT1", comSalesVolT1);

        if (!TextUtils.isEmpty(comSalesVolT2))
            buildParams.put("comSalesVolT2", comSalesVolT2);

        if (!TextUtils.isEmpty(comSalesVolT3))
            buildParams.put("comSalesVolT3", comSalesVolT3);

        if (!TextUtils.isEmpty(comSalesT1))
            buildParams.put("comSalesT1", comSalesT1);

        if (!TextUtils.isEmpty(comSalesT2))
            buildParams.put("comSalesT2", comSalesT2);

        if (!TextUtils.isEmpty(comSalesT3))
            buildParams.put("comSalesT3", comSalesT3);

        if (!TextUtils.isEmpty(comProfitT1))
            buildParams.put("comProfitT1", comProfitT1);

        if (!TextUtils.isEmpty(comProfitT2))
            buildParams.put("comProfitT2", comProfitT2);

        if (!TextUtils.isEmpty(comProfitT3))
            buildParams.put("comProfitT3", comProfitT3);

        if (!TextUtils.isEmpty(comTaxT1))
            buildParams.put("comTaxT1", comTaxT1);

        if (!TextUtils.isEmpty(comTaxT2))
            buildParams.put("comTaxT2", comTaxT2);

        if (!TextUtils.isEmpty(comTaxT3))
            buildParams.put("comTaxT3", comTaxT3);

        if (!TextUtils.isEmpty(comProfitRateT1))
            buildParams.put("comProfitRateT1", comProfitRateT1);

        if (!TextUtils.isEmpty(comProfitRateT2))
            buildParams.put("comProfitRateT2", comProfitRateT2);

        if (!TextUtils.isEmpty(comProfitRateT3))
            buildParams.put("comProfitRateT3", comProfitRateT3);

        // Last group. The method returns nothing and works only through the map it is given.
        if (!TextUtils.isEmpty(comAssetsSizeT1))
            buildParams.put("comAssetsSizeT1", comAssetsSizeT1);

        if (!TextUtils.isEmpty(comAssetsSizeT2))
            buildParams.put("comAssetsSizeT2", comAssetsSizeT2);

        if (!TextUtils.isEmpty(comAssetsSizeT3))
            buildParams.put("comAssetsSizeT3", comAssetsSizeT3);

    }
}
