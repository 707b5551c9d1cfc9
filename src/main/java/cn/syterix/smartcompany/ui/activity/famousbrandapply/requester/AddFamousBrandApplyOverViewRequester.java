/*
 * Builds the "addComFamousoverview" call that submits an enterprise overview for a famous-brand
 * application to the server from AppConfig.getFamousBrandUrl(). Most figures come as T1, T2 and T3
 * triples of one measure, next to single-valued fields such as certificates, prizes and patent
 * count. Each is a String that the caller fills in before onPutParams runs. onPutParams copies
 * each non-empty field into the parameter map, and onDumpData turns the reply's "data" entry into
 * the String result.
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

//申报企业概况信息
public class AddFamousBrandApplyOverViewRequester extends SimpleHttpRequester<String> {

    /**
     * As in the other requesters of this package, serialNum goes out under the "serialNum" key,
     * and it is skipped when empty just like every other field here.
     */
    public String serialNum;
    /**
     * The three fields of each T1, T2, T3 triple are checked and sent on their own, so a partly
     * filled triple yields only the filled keys. With comSalesVolT1 "100", comSalesVolT2 "" and
     * comSalesVolT3 "300", params gains comSalesVolT1 and comSalesVolT3 only.
     */
    public String comSalesVolT1;
    public String comSalesVolT2;
    public String comSalesVolT3;
    public String comSalesT1;
    public String comSalesT2;
    public String comSalesT3;
    public String comCustomerSurvyT1;
    public String comCustomerSurvyT2;
    public String comCustomerSurvyT3;
    public String comCustomerSatisfactionT1;
    public String comCustomerSatisfactionT2;
    public String comCustomerSatisfactionT3;
    /**
     * The fields from here to comHasCIO carry no T suffix and are sent as one key each, again only
     * when non-empty.
     */
    public String comComplaintDispose;
    public String comProductStd;
    public String comProductMajorIndicator;
    public String comGovPrize;
    public String comStdGoodPrize;
    public String comQMSCert;
    public String comMMSCert;
    public String comOtherCert;
    public String comPermitUseGeoFlag;
    public String comLabAcceptByCountry;
    public String comQualityEngineerNum;
    public String comHasCIO;
    /**
     * Rates and amounts in these triples stay Strings. A value like "12.5%" or "1,000" goes to the
     * server verbatim, since nothing here parses or checks numbers.
     */
    public String comQualityWorkerRateT1;
    public String comQualityWorkerRateT2;
    public String comQualityWorkerRateT3;
    public String comTaxRateT1;
    public String comTaxRateT2;
    public String comTaxRateT3;
    public String comProfitT1;
    public String comProfitT2;
    public String comProfitT3;
    public String comTaxT1;
    public String comTaxT2;
    public String comTaxT3;
    public String comContributionRateT1;
    public String comContributionRateT2;
    public String comContributionRateT3;
    public String comNewProductValueRateT1;
    public String comNewProductValueRateT2;
    public String comNewProductValueRateT3;
    public String comDevCostRateT1;
    public String comDevCostRateT2;
    public String comDevCostRateT3;
    public String comPatentNum;
    public String comJoinStdMakeT1;
    public String comJoinStdMakeT2;
    public String comJoinStdMakeT3;
    public String comTotalAssetsSizeT1;
    public String comTotalAssetsSizeT2;
    public String comTotalAssetsSizeT3;
    public String comTotalSalesT1;
    public String comTotalSalesT2;
    public String comTotalSalesT3;
    public String comOtherDesc;
    public String comName;
    public String comProductName;

    /**
     * Nothing is set here, so all 59 fields start null, and a requester used without assignments
     * sends none of these parameters.
     */
    public AddFamousBrandApplyOverViewRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        // Gives null when the reply lacks "data". A "data" entry that is not a JSON object makes
        // optJSONObject return null before JsonHelper receives it.
        return data.has("data") ?
                JsonHelper.toObject(data.optJSONObject("data"),
                        String.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        // Shares its server with the other three requesters in this package, so only onGetMethod
        // separates this call from theirs.
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addComFamousoverview";
    }

    /**
     * Walks the fields in declaration order and adds a key only for a non-empty value, since
     * TextUtils.isEmpty treats both null and "" as empty. No entries are removed, and with nothing
     * filled in, the map is left as it was.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {

        if (!TextUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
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
        if (!TextUtils.isEmpty(comCustomerSurvyT1)) {
            params.put("comCustomerSurvyT1", comCustomerSurvyT1);
        }
        if (!TextUtils.isEmpty(comCustomerSurvyT2)) {
            params.put("comCustomerSurvyT2", comCustomerSurvyT2);
        }
        if (!TextUtils.isEmpty(comCustomerSurvyT3)) {
            params.put("comCustomerSurvyT3", comCustomerSurvyT3);
        }
        if (!TextUtils.isEmpty(comCustomerSatisfactionT1)) {
            params.put("comCustomerSatisfactionT1", comCustomerSatisfactionT1);
        }
        if (!TextUtils.isEmpty(comCustomerSatisfactionT2)) {
            params.put("comCustomerSatisfactionT2", comCustomerSatisfactionT2);
        }

        // The satisfaction keys are added independently, so comCustomerSatisfactionT3 is still
        // sent when T1 and T2 are empty.
        if (!TextUtils.isEmpty(comCustomerSatisfactionT3)) {
            params.put("comCustomerSatisfactionT3", comCustomerSatisfactionT3);
        }
        if (!TextUtils.isEmpty(comComplaintDispose)) {
            params.put("comComplaintDispose", comComplaintDispose);
        }
        if (!TextUtils.isEmpty(comProductStd)) {
            params.put("comProductStd", comProductStd);
        }
        if (!TextUtils.isEmpty(comProductMajorIndicator)) {
            params.put("comProductMajorIndicator", comProductMajorIndicator);
        }
        if (!TextUtils.isEmpty(comGovPrize)) {
            params.put("comGovPrize", comGovPrize);
        }
        if (!TextUtils.isEmpty(comStdGoodPrize)) {
            params.put("comStdGoodPrize", comStdGoodPrize);
        }
        if (!TextUtils.isEmpty(comQMSCert)) {
            params.put("comQMSCert", comQMSCert);
        }
        if (!TextUtils.isEmpty(comMMSCert)) {
            params.put("comMMSCert", comMMSCert);
        }
        if (!TextUtils.isEmpty(comOtherCert)) {
            params.put("comOtherCert", comOtherCert);
        }
        if (!TextUtils.isEmpty(comPermitUseGeoFlag)) {
            params.put("comPermitUseGeoFlag", comPermitUseGeoFlag);
        }
        if (!TextUtils.isEmpty(comLabAcceptByCountry)) {
            params.put("comLabAcceptByCountry", comLabAcceptByCountry);
        }
        if (!TextUtils.isEmpty(comQualityEngineerNum)) {
            params.put("comQualityEngineerNum", comQualityEngineerNum);
        }
        if (!TextUtils.isEmpty(comHasCIO)) {
            params.put("comHasCIO", comHasCIO);
        }
        if (!TextUtils.isEmpty(comQualityWorkerRateT1)) {
            params.put("comQualityWorkerRateT1", comQualityWorkerRateT1);
        }
        if (!TextUtils.isEmpty(comQualityWorkerRateT2)) {
            params.put("comQualityWorkerRateT2", comQualityWorkerRateT2);
        }
        if (!TextUtils.isEmpty(comQualityWorkerRateT3)) {
            params.put("comQualityWorkerRateT3", comQualityWorkerRateT3);
        }
        if (!TextUtils.isEmpty(comTaxRateT1)) {
            params.put("comTaxRateT1", comTaxRateT1);
        }
        if (!TextUtils.isEmpty(comTaxRateT2)) {
            params.put("comTaxRateT2", comTaxRateT2);
        }
        if (!TextUtils.isEmpty(comTaxRateT3)) {
            params.put("comTaxRateT3", comTaxRateT3);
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
        if (!TextUtils.isEmpty(comContributionRateT1)) {
            params.put("comContributionRateT1", comContributionRateT1);
        }
        if (!TextUtils.isEmpty(comContributionRateT2)) {
            params.put("comContributionRateT2", comContributionRateT2);
        }
        if (!TextUtils.isEmpty(comContributionRateT3)) {
            params.put("comContributionRateT3", comContributionRateT3);
        }
        if (!TextUtils.isEmpty(comNewProductValueRateT1)) {
            params.put("comNewProductValueRateT1", comNewProductValueRateT1);
        }
        if (!TextUtils.isEmpty(comNewProductValueRateT2)) {
            params.put("comNewProductValueRateT2", comNewProductValueRateT2);
        }
        if (!TextUtils.isEmpty(comNewProductValueRateT3)) {
            params.put("comNewProductValueRateT3", comNewProductValueRateT3);
        }
        if (!TextUtils.isEmpty(comDevCostRateT1)) {
            params.put("comDevCostRateT1", comDevCostRateT1);
        }
        if (!TextUtils.isEmpty(comDevCostRateT2)) {
            params.put("comDevCostRateT2", comDevCostRateT2);
        }
        if (!TextUtils.isEmpty(comDevCostRateT3)) {
            params.put("comDevCostRateT3", comDevCostRateT3);
        }
        // comPatentNum is the one single-valued field among the later triples and is sent under
        // the same non-empty rule.
        if (!TextUtils.isEmpty(comPatentNum)) {
            params.put("comPatentNum", comPatentNum);
        }
        if (!TextUtils.isEmpty(comJoinStdMakeT1)) {
            params.put("comJoinStdMakeT1", comJoinStdMakeT1);
        }
        if (!TextUtils.isEmpty(comJoinStdMakeT2)) {
            params.put("comJoinStdMakeT2", comJoinStdMakeT2);
        }
        if (!TextUtils.isEmpty(comJoinStdMakeT3)) {
            params.put("comJoinStdMakeT3", comJoinStdMakeT3);
        }
        if (!TextUtils.isEmpty(comTotalAssetsSizeT1)) {
            params.put("comTotalAssetsSizeT1", comTotalAssetsSizeT1);
        }
        if (!TextUtils.isEmpty(comTotalAssetsSizeT2)) {
            params.put("comTotalAssetsSizeT2", comTotalAssetsSizeT2);
        }
        if (!TextUtils.isEmpty(comTotalAssetsSizeT3)) {
            params.put("comTotalAssetsSizeT3", comTotalAssetsSizeT3);
        }
        if (!TextUtils.isEmpty(comTotalSalesT1)) {
            params.put("comTotalSalesT1", comTotalSalesT1);
        }
        if (!TextUtils.isEmpty(comTotalSalesT2)) {
            params.put("comTotalSalesT2", comTotalSalesT2);
        }
        if (!TextUtils.isEmpty(comTotalSalesT3)) {
            params.put("comTotalSalesT3", comTotalSalesT3);
        }
        // The closing free-text fields follow the same rule, so a description made only of spaces
        // still counts as non-empty and is sent.
        if (!TextUtils.isEmpty(comOtherDesc)) {
            params.put("comOtherDesc", comOtherDesc);
        }
        if (!TextUtils.isEmpty(comName)) {
            params.put("comaName", comName);
        }
        if (!TextUtils.isEmpty(comProductName)) {
            params.put("comProductName", comProductName);
        }
    }
}
