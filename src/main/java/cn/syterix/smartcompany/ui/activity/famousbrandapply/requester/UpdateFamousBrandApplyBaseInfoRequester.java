/*
 * Builds the request that updates the base information of a famous-brand application by filling
 * the hooks of SimpleHttpRequester. onGetServer and onGetMethod name the endpoint, onPutParams
 * copies the public String fields into the parameter map, and onDumpData turns the reply's data
 * member into the String handed to the listener. Callers set the fields directly on the instance,
 * and onPutParams is the only place that reads them, so their values at that moment are what gets
 * sent. Every field is optional, and null or empty ones are left out of the request.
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
 * 名牌申报 - 修改基本信息
 */
public class UpdateFamousBrandApplyBaseInfoRequester extends SimpleHttpRequester<String> {
    /**
     * The listener receives the String produced by onDumpData; the constructor only passes it on
     * to SimpleHttpRequester and holds no state of its own.
     */
    public UpdateFamousBrandApplyBaseInfoRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    /**
     * Returns null when the reply has no data key. When it does, optJSONObject yields a JSONObject
     * only if the value is one, so a reply like {"data":"ok"} hands JsonHelper a null object
     * rather than the text.
     */
    @Override
    protected String onDumpData(JSONObject json) throws JSONException {
        if (json.has("data")) {
            return JsonHelper.toObject(json.optJSONObject("data"), String.class);
        }
        return null;
    }

    /**
     * Every requester in this package uses this same server URL; only the method name from
     * onGetMethod tells the calls apart.
     */
    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    /**
     * Method name for the base-info update; the overview, product and status requesters use
     * updateComFamousoverview, updateComFamousproduct and editComFamoushistory on the same server.
     */
    @NonNull
    @Override
    protected String onGetMethod() {
        return "updateComFamousbrand";
    }

    /**
     * Each field is checked with TextUtils.isEmpty, which is true for null and for a zero-length
     * string, so neither reaches the map. A field set to "" is indistinguishable from one never
     * set, while a lone space is sent as is. Keys match field names one for one.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if(!TextUtils.isEmpty(this.comId)){
            params.put("comId", this.comId);
        }
        if(!TextUtils.isEmpty(this.comName)){
            params.put("comName", this.comName);
        }
        if(!TextUtils.isEmpty(this.comAddress)){
            params.put("comAddress", this.comAddress);
        }
        if(!TextUtils.isEmpty(this.comFzr)){
            params.put("comFzr", this.comFzr);
        }
        if(!TextUtils.isEmpty(this.comPostCode)){
            params.put("comPostCode", this.comPostCode);
        }
        if(!TextUtils.isEmpty(this.comContactWay)){
            params.put("comContactWay", this.comContactWay);
        }
        if(!TextUtils.isEmpty(this.comContactPhone)){
            params.put("comContactPhone", this.comContactPhone);
        }
        if(!TextUtils.isEmpty(this.comEconomicType)){
            params.put("comEconomicType", this.comEconomicType);
        }
        if(!TextUtils.isEmpty(this.comEmployeerNum)){
            params.put("comEmployeerNum", this.comEmployeerNum);
        }
        if(!TextUtils.isEmpty(this.comReportProduct)){
            params.put("comReportProduct", this.comReportProduct);
        }
        if(!TextUtils.isEmpty(this.comReportProductStd)){
            params.put("comReportProductStd", this.comReportProductStd);
        }
        if(!TextUtils.isEmpty(this.comTradeMarkName)){
            params.put("comTradeMarkName", this.comTradeMarkName);
        }
        if(!TextUtils.isEmpty(this.comTradeMarkRegDate)){
            params.put("comTradeMarkRegDate", this.comTradeMarkRegDate);
        }
        if(!TextUtils.isEmpty(this.comMassPruductionDate)){
            params.put("comMassPruductionDate", this.comMassPruductionDate);
        }
        if(!TextUtils.isEmpty(this.comUseI18nStd)){
            params.put("comUseI18nStd", this.comUseI18nStd);
        }
        if(!TextUtils.isEmpty(this.comUseI18nStdDate)){
            params.put("comUseI18nStdDate", this.comUseI18nStdDate);
        }
        if(!TextUtils.isEmpty(this.comCertificated)){
            params.put("comCertificated", this.comCertificated);
        }
        if(!TextUtils.isEmpty(this.comCertificatedDate)){
            params.put("comCertificatedDate", this.comCertificatedDate);
        }
        if(!TextUtils.isEmpty(this.comIsForce3CProduct)){
            params.put("comIsForce3CProduct", this.comIsForce3CProduct);
        }
        if(!TextUtils.isEmpty(this.comForce3CProductCertDate)){
            params.put("comForce3CProductCertDate", this.comForce3CProductCertDate);
        }
        if(!TextUtils.isEmpty(this.comIsProductApproval)){
            params.put("comIsProductApproval", this.comIsProductApproval);
        }
        if(!TextUtils.isEmpty(this.comProductApprovalDate)){
            params.put("comProductApprovalDate", this.comProductApprovalDate);
        }
        if(!TextUtils.isEmpty(this.comIsMakeMeasure)){
            params.put("comIsMakeMeasure", this.comIsMakeMeasure);
        }
        if(!TextUtils.isEmpty(this.comMakeMeasureApprovalDate)){
            params.put("comMakeMeasureApprovalDate", this.comMakeMeasureApprovalDate);
        }
        // serialNum, userId, userName, status and id are sent the same way as the company fields;
        // nothing here requires any of them, so a request with only a few fields set goes out with
        // just those keys.
        if(!TextUtils.isEmpty(this.serialNum)){
            params.put("serialNum", this.serialNum);
        }
        if(!TextUtils.isEmpty(this.userId)){
            params.put("userId", this.userId);
        }
        if(!TextUtils.isEmpty(this.userName)){
            params.put("userName", this.userName);
        }
        if(!TextUtils.isEmpty(this.status)){
            params.put("status", this.status);
        }
        if(!TextUtils.isEmpty(this.id)){
            params.put("id", this.id);
        }
    }


    /**
     * Public fields with no setters or validation; dates, counts and yes/no answers are all plain
     * Strings and are sent exactly as the caller formatted them.
     */
    public String comId;// 单位组织机构代码
    public String comName;// 企业名称
    public String comAddress;// 单位地址
    public String comFzr;// 法人
    public String comPostCode;// 邮政编码
    public String comContactWay;// 联系人
    public String comContactPhone;// 联系人电话
    public String comEconomicType;// 企业性质
    public String comEmployeerNum;// 在职从业人员数量
    public String comReportProduct;// 申报产品名称
    public String comReportProductStd;// 所执行产品标准
    public String comTradeMarkName;// 注册商标名称
    public String comTradeMarkRegDate;// 注册时间
    public String comMassPruductionDate;// 大批量生产时间
    public String comUseI18nStd;// 是否采用国际标准
    public String comUseI18nStdDate;// 采用国际标准时间
    public String comCertificated;// 是否通过该产品质量体系认证
    public String comCertificatedDate;// 体系认证时间
    public String comIsForce3CProduct;// 是否属于强制性3C认证
    public String comForce3CProductCertDate;// 3C认证通过时间
    public String comIsProductApproval;// 是否通过产品安全技术认定
    public String comProductApprovalDate;// 技术认定通过时间
    public String comIsMakeMeasure;// 是否通过计量能力认定
    public String comMakeMeasureApprovalDate;// 计量能力认定通过时间
    public String serialNum;// 名牌申报流水号
    public String userId;// 用户ID
    public String userName;// 用户登录用户名
    public String status;// 名牌申报状态
    /**
     * Sent under the key id, after all the other fields, and skipped when null or empty like the
     * rest.
     */
    public String id;
}
