/*
 * Builds the request that updates the product overview of a famous-brand application, on the same
 * server as the other requesters in this package, under the method updateComFamousoverview.
 * Callers fill the public String fields, onPutParams copies each non-empty one into the parameter
 * map, and onDumpData reduces the reply's data object to the String given to the listener. Most
 * metrics come as three parallel fields suffixed T1, T2 and T3, and each of the three is checked
 * and sent on its own, so any subset of them can be submitted. All keys equal their field names
 * except comName.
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
 * 名牌申报 - 产品概况
 */
public class UpdateFamousBrandApplyOverViewRequester extends SimpleHttpRequester<String> {
    /**
     * Only forwards the listener to SimpleHttpRequester; no field is set here, so every parameter
     * starts out null and is omitted until assigned.
     */
    public UpdateFamousBrandApplyOverViewRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    /**
     * Same parsing as the other requesters here: null when data is absent, otherwise
     * optJSONObject, which yields a JSONObject only when data holds one.
     */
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

    /**
     * Besides onPutParams, this is the only part that differs from the sibling requesters;
     * changing it points the same parameters at another server method.
     */
    @NonNull
    @Override
    protected String onGetMethod() {
        return "updateComFamousoverview";
    }

    /**
     * Every check uses TextUtils.isEmpty, so a null or zero-length field adds no key at all; this
     * method cannot send an empty value to clear a stored one.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if(!TextUtils.isEmpty(this.serialNum)){
            params.put("serialNum", this.serialNum);
        }
        // The T1, T2 and T3 variants of each metric are tested separately; with only comSalesVolT2
        // set, the map gets that single sales key and neither of its neighbours.
        if(!TextUtils.isEmpty(this.comSalesVolT1)){
            params.put("comSalesVolT1", this.comSalesVolT1);
        }
        if(!TextUtils.isEmpty(this.comSalesVolT2)){
            params.put("comSalesVolT2", this.comSalesVolT2);
        }
        if(!TextUtils.isEmpty(this.comSalesVolT3)){
            params.put("comSalesVolT3", this.comSalesVolT3);
        }

        if(!TextUtils.isEmpty(this.comSalesT1)){
            params.put("comSalesT1", this.comSalesT1);
        }
        if(!TextUtils.isEmpty(this.comSalesT2)){
            params.put("comSalesT2", this.comSalesT2);
        }
        if(!TextUtils.isEmpty(this.comSalesT3)){
            params.put("comSalesT3", this.comSalesT3);
        }
        // Survey and satisfaction values follow the same three-way split and are sent as free
        // text, in whatever format the caller chose.
        if(!TextUtils.isEmpty(this.comCustomerSurvyT1)){
            params.put("comCustomerSurvyT1", this.comCustomerSurvyT1);
        }

        if(!TextUtils.isEmpty(this.comCustomerSurvyT2)){
            params.put("comCustomerSurvyT2", this.comCustomerSurvyT2);

        }
        if(!TextUtils.isEmpty(this.comCustomerSurvyT3)){
            params.put("comCustomerSurvyT3", this.comCustomerSurvyT3);
        }
        if(!TextUtils.isEmpty(this.comCustomerSatisfactionT1)){
            params.put("comCustomerSatisfactionT1", this.comCustomerSatisfactionT1);
        }
        if(!TextUtils.isEmpty(this.comCustomerSatisfactionT2)){
            params.put("comCustomerSatisfactionT2", this.comCustomerSatisfactionT2);
        }
        if(!TextUtils.isEmpty(this.comCustomerSatisfactionT3)){
            params.put("comCustomerSatisfactionT3", this.comCustomerSatisfactionT3);
        }

        // Single-valued descriptive fields follow: no suffix, one key each.
        if(!TextUtils.isEmpty(this.comComplaintDispose)){
            params.put("comComplaintDispose", this.comComplaintDispose);
        }
        if(!TextUtils.isEmpty(this.comProductStd)){
            params.put("comProductStd", this.comProductStd);
        }

        if(!TextUtils.isEmpty(this.comProductMajorIndicator)){
            params.put("comProductMajorIndicator", this.comProductMajorIndicator);
        }

        if(!TextUtils.isEmpty(this.comGovPrize)){
            params.put("comGovPrize", this.comGovPrize);
        }
        if(!TextUtils.isEmpty(this.comStdGoodPrize)){
            params.put("comStdGoodPrize", this.comStdGoodPrize);
        }
        if(!TextUtils.isEmpty(this.comQMSCert)){
            params.put("comQMSCert", this.comQMSCert);
        }
        if(!TextUtils.isEmpty(this.comMMSCert)){
            params.put("comMMSCert", this.comMMSCert);
        }
        if(!TextUtils.isEmpty(this.comOtherCert)){
            params.put("comOtherCert", this.comOtherCert);
        }

        // Yes/no style answers such as this one and comHasCIO are Strings too; whatever text the
        // caller puts in is sent unchanged.
        if(!TextUtils.isEmpty(this.comPermitUseGeoFlag)){
            params.put("comPermitUseGeoFlag", this.comPermitUseGeoFlag);
        }

        if(!TextUtils.isEmpty(this.comLabAcceptByCountry)){
            params.put("comLabAcceptByCountry", this.comLabAcceptByCountry);
        }

        if(!TextUtils.isEmpty(this.comQualityEngineerNum)){
            params.put("comQualityEngineerNum", this.comQualityEngineerNum);
        }

        if(!TextUtils.isEmpty(this.comHasCIO)){
            params.put("comHasCIO", this.comHasCIO);
        }

        // From here the rate, profit, tax, contribution, new-product, development-cost, standards,
        // assets and sales metrics each repeat the T1 to T3 pattern.
        if(!TextUtils.isEmpty(this.comQualityWorkerRateT1)){
            params.put("comQualityWorkerRateT1", this.comQualityWorkerRateT1);
        }

        if(!TextUtils.isEmpty(this.comQualityWorkerRateT2)){
            params.put("comQualityWorkerRateT2", this.comQualityWorkerRateT2);
        }

        if(!TextUtils.isEmpty(this.comQualityWorkerRateT3)){
            params.put("comQualityWorkerRateT3", this.comQualityWorkerRateT3);
        }

        if(!TextUtils.isEmpty(this.comTaxRateT1)){
            params.put("comTaxRateT1", this.comTaxRateT1);
        }
        if(!TextUtils.isEmpty(this.comTaxRateT2)){
            params.put("comTaxRateT2", this.comTaxRateT2);
        }

        if(!TextUtils.isEmpty(this.comTaxRateT3)){
            params.put("comTaxRateT3", this.comTaxRateT3);
        }
        if(!TextUtils.isEmpty(this.comProfitT1)){
            params.put("comProfitT1", this.comProfitT1);
        }

        if(!TextUtils.isEmpty(this.comProfitT2)){
            params.put("comProfitT2", this.comProfitT2);
        }
        if(!TextUtils.isEmpty(this.comProfitT3)){
            params.put("comProfitT3", this.comProfitT3);
        }
        if(!TextUtils.isEmpty(this.comTaxT1)){
            params.put("comTaxT1", this.comTaxT1);
        }
        if(!TextUtils.isEmpty(this.comTaxT2)){
            params.put("comTaxT2", this.comTaxT2);
        }
        if(!TextUtils.isEmpty(this.comTaxT3)){
            params.put("comTaxT3", this.comTaxT3);
        }

        if(!TextUtils.isEmpty(this.comContributionRateT1)){
            params.put("comContributionRateT1", this.comContributionRateT1);
        }
        if(!TextUtils.isEmpty(this.comContributionRateT2)){
            params.put("comContributionRateT2", this.comContributionRateT2);
        }

        if(!TextUtils.isEmpty(this.comContributionRateT3)){
            params.put("comContributionRateT3", this.comContributionRateT3);
        }
        if(!TextUtils.isEmpty(this.comNewProductValueRateT1)){
            params.put("comNewProductValueRateT1", this.comNewProductValueRateT1);
        }
        if(!TextUtils.isEmpty(this.comNewProductValueRateT2)){
            params.put("comNewProductValueRateT2", this.comNewProductValueRateT2);
        }
        if(!TextUtils.isEmpty(this.comNewProductValueRateT3)){
            params.put("comNewProductValueRateT3", this.comNewProductValueRateT3);
        }

        if(!TextUtils.isEmpty(this.comDevCostRateT1)){
            params.put("comDevCostRateT1", this.comDevCostRateT1);
        }
        if(!TextUtils.isEmpty(this.comDevCostRateT2)){
            params.put("comDevCostRateT2", this.comDevCostRateT2);
        }
        if(!TextUtils.isEmpty(this.comDevCostRateT3)){
            params.put("comDevCostRateT3", this.comDevCostRateT3);
        }
        // comPatentNum is the only single-valued field between the T1 to T3 groups; it is a
        // String, so a count is sent as text.
        if(!TextUtils.isEmpty(this.comPatentNum)){
            params.put("comPatentNum", this.comPatentNum);
        }
        if(!TextUtils.isEmpty(this.comJoinStdMakeT1)){
            params.put("comJoinStdMakeT1", this.comJoinStdMakeT1);
        }
        if(!TextUtils.isEmpty(this.comJoinStdMakeT2)){
            params.put("comJoinStdMakeT2", this.comJoinStdMakeT2);
        }
        if(!TextUtils.isEmpty(this.comJoinStdMakeT3)){
            params.put("comJoinStdMakeT3", this.comJoinStdMakeT3);
        }
        if(!TextUtils.isEmpty(this.comTotalAssetsSizeT1)){
            params.put("comTotalAssetsSizeT1", this.comTotalAssetsSizeT1);
        }
        if(!TextUtils.isEmpty(this.comTotalAssetsSizeT2)){
            params.put("comTotalAssetsSizeT2", this.comTotalAssetsSizeT2);
        }
        if(!TextUtils.isEmpty(this.comTotalAssetsSizeT3)){
            params.put("comTotalAssetsSizeT3", this.comTotalAssetsSizeT3);
        }

        if(!TextUtils.isEmpty(this.comTotalSalesT1)){
            params.put("comTotalSalesT1", this.comTotalSalesT1);
        }
        if(!TextUtils.isEmpty(this.comTotalSalesT2)){
            params.put("comTotalSalesT2", this.comTotalSalesT2);
        }
        if(!TextUtils.isEmpty(this.comTotalSalesT3)){
            params.put("comTotalSalesT3", this.comTotalSalesT3);
        }
        if(!TextUtils.isEmpty(this.comOtherDesc)){
            params.put("comOtherDesc", this.comOtherDesc);
        }
        // id, comName and comProductName come last; their position in the code does not make them
        // required.
        if(!TextUtils.isEmpty(this.id)){
            params.put("id", this.id);
        }
        // The base-info and product requesters in this package send their comName field under the
        // key comName, whereas this one uses a different key, so a change to one of these keys
        // does not carry over to the others.
        if(!TextUtils.isEmpty(this.comName)){
            params.put("comaName", this.comName);
        }
        // UpdateFamousBrandProductSummaryDescRequester also sends comProductName, under the same
        // key.
        if(!TextUtils.isEmpty(this.comProductName)){
            params.put("comProductName", this.comProductName);
        }
    }

    /**
     * Public fields without setters; onPutParams reads them directly, so callers assign whichever
     * ones they want submitted.
     */
    public String serialNum;// 名牌申报流水号
    public String comSalesVolT1;// 销售额
    public String comSalesVolT2;// 销售额
    public String comSalesVolT3;// 销售额
    /**
     * comSalesT1 to comSalesT3 have no description; they are sent under keys equal to their names,
     * separately from the comSalesVol group.
     */
    public String comSalesT1;
    public String comSalesT2;
    public String comSalesT3;
    public String comCustomerSurvyT1;// 用户调查
    public String comCustomerSurvyT2;// 用户调查
    public String comCustomerSurvyT3;// 用户调查
    public String comCustomerSatisfactionT1;// 用户满意度
    public String comCustomerSatisfactionT2;// 用户满意度
    public String comCustomerSatisfactionT3;// 用户满意度
    public String comComplaintDispose;// 用户投诉结果处理情况
    public String comProductStd;// 产品所执行标准
    public String comProductMajorIndicator;// 产品主要指标与国内外先进指标对比情况
    public String comGovPrize;// 政府质量奖
    public String comStdGoodPrize;// 标准良好行为荣誉
    public String comQMSCert;// 质量管理体系认证
    public String comMMSCert;// 计量管理体系认证
    public String comOtherCert;// 其他认证
    public String comPermitUseGeoFlag;// 是否有用国家地理标志产品专用标志
    public String comLabAcceptByCountry;// 是否有国家认可的检验测试资格
    public String comQualityEngineerNum;// 专职质量工程技术人员数
    public String comHasCIO;// 是否有总质量师（CIO）
    public String comQualityWorkerRateT1;// 企业质量从业人员比率
    public String comQualityWorkerRateT2;// 企业质量从业人员比率
    public String comQualityWorkerRateT3;// 企业质量从业人员比率
    /**
     * The fields from comTaxRateT1 through comDevCostRateT3 carry no description and are sent
     * under keys equal to their names.
     */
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
    public String comPatentNum;// 专利拥有数
    /**
     * The comJoinStdMake, comTotalAssetsSize and comTotalSales groups likewise carry no
     * description and keep the T1 to T3 pattern.
     */
    public String comJoinStdMakeT1;
    public String comJoinStdMakeT2;
    public String comJoinStdMakeT3;
    public String comTotalAssetsSizeT1;
    public String comTotalAssetsSizeT2;
    public String comTotalAssetsSizeT3;
    public String comTotalSalesT1;
    public String comTotalSalesT2;
    public String comTotalSalesT3;
    public String comOtherDesc;// 其他（说明）
    /**
     * Sent as id when non-empty; nothing in this class links it to serialNum.
     */
    public String id;
    public String comName;// 企业名称，以 comaName 提交
    public String comProductName;// 申报产品名称
}
