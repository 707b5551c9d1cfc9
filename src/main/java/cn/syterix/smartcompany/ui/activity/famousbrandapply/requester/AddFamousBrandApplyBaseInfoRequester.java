/*
 * Builds the "addComFamousbrand" call that submits an enterprise's base information for a
 * famous-brand application. A caller sets the public String fields, and the SimpleHttpRequester
 * base takes the server from onGetServer, the method name from onGetMethod and the parameters from
 * onPutParams. Only non-empty fields become parameters, each under a key equal to its field name.
 * onDumpData reduces the reply to the String read from its "data" entry, which matches the String
 * type of the OnResultListener given to the constructor.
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

//申报企业基本情况信息
public class AddFamousBrandApplyBaseInfoRequester extends SimpleHttpRequester<String> {
    /**
     * Every field is a plain String with no checking or conversion, so dates, counts and yes/no
     * answers are sent exactly as the caller set them, and a null or empty field is left out of
     * the request.
     */
    public String comId;//企业Id
    public String comName;//企业名称
    public String comAddress;// 企业地址
    public String comFzr;// 企业负责人
    public String comPostCode;// 邮政编码
    public String comContactWay;// 联系人
    public String comContactPhone;// 企业联系方式
    public String comEconomicType;// 经济类型
    public String comEmployeerNum;// 职工人数
    public String comReportProduct;// 申报产品名称
    public String comReportProductStd;// 申报产品执行标准
    public String comTradeMarkName;// 商标名称
    public String comTradeMarkRegDate;// 商标注册日期
    public String comMassPruductionDate;// 批量生产日期
    public String comUseI18nStd;// 是否采纳国际标准
    public String comUseI18nStdDate;// 采纳日期
    public String comCertificated;// 是否已获环境、质量、安全性能认证
    public String comCertificatedDate;// 认证日期
    public String comIsForce3CProduct;// 是否属于强制性3C产品

    public String comForce3CProductCertDate;// 3C证书获得日期
    public String comIsProductApproval;// 是产品产地认证等专门认证
    public String comProductApprovalDate;// 获取产地证认证日期
    public String comIsMakeMeasure;// 是否防伪标识
    public String comMakeMeasureApprovalDate;// 防伪取得日期
    /**
     * serialNum is the one parameter that all four requesters in this package send, each under the
     * key "serialNum".
     */
    public String serialNum;// 流水号
    public String userId;
    public String userName;
    public String status;
    public String ntime;//申报年度
    public String applyType;

    /**
     * The listener goes straight to the base class and no field is set here, so every parameter
     * starts null and is left out unless it is assigned before onPutParams runs.
     */
    public AddFamousBrandApplyBaseInfoRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        // Returns null when the reply has no "data" key. Otherwise optJSONObject reads "data" as a
        // JSON object, giving null if it holds a non-object value such as a plain string, and
        // JsonHelper converts it to a String.
        return data.has("data") ?
                JsonHelper.toObject(data.optJSONObject("data"),
                        String.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        // The other requesters in this package use the same server, so only the name from
        // onGetMethod tells this call apart from theirs.
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addComFamousbrand";
    }

    /**
     * Copies each field into params only when TextUtils.isEmpty is false, so null and "" are both
     * skipped while a blank " " is still sent. For example, with comId "12", comName "" and userId
     * null, params gains only comId -> "12". Entries are only added, and params is never cleared
     * here.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(comId)) {
            params.put("comId", comId);
        }
        if (!TextUtils.isEmpty(comName)) {
            params.put("comName", comName);
        }
        if (!TextUtils.isEmpty(comAddress)) {
            params.put("comAddress", comAddress);
        }
        if (!TextUtils.isEmpty(comFzr)) {
            params.put("comFzr", comFzr);
        }
        if (!TextUtils.isEmpty(comPostCode)) {
            params.put("comPostCode", comPostCode);
        }
        if (!TextUtils.isEmpty(comContactWay)) {
            params.put("comContactWay", comContactWay);
        }
        if (!TextUtils.isEmpty(comContactPhone)) {
            params.put("comContactPhone", comContactPhone);
        }
        if (!TextUtils.isEmpty(comEconomicType)) {
            params.put("comEconomicType", comEconomicType);
        }
        if (!TextUtils.isEmpty(comEmployeerNum)) {
            params.put("comEmployeerNum", comEmployeerNum);
        }
        if (!TextUtils.isEmpty(comReportProduct)) {
            params.put("comReportProduct", comReportProduct);
        }
        if (!TextUtils.isEmpty(comReportProductStd)) {
            params.put("comReportProductStd", comReportProductStd);
        }
        if (!TextUtils.isEmpty(comTradeMarkName)) {
            params.put("comTradeMarkName", comTradeMarkName);
        }
        if (!TextUtils.isEmpty(comTradeMarkRegDate)) {
            params.put("comTradeMarkRegDate", comTradeMarkRegDate);
        }
        if (!TextUtils.isEmpty(comMassPruductionDate)) {
            params.put("comMassPruductionDate", comMassPruductionDate);
        }
        if (!TextUtils.isEmpty(comUseI18nStd)) {
            params.put("comUseI18nStd", comUseI18nStd);
        }
        if (!TextUtils.isEmpty(comUseI18nStdDate)) {
            params.put("comUseI18nStdDate", comUseI18nStdDate);
        }
        if (!TextUtils.isEmpty(comCertificated)) {
            params.put("comCertificated", comCertificated);
        }
        if (!TextUtils.isEmpty(comCertificatedDate)) {
            params.put("comCertificatedDate", comCertificatedDate);
        }
        if (!TextUtils.isEmpty(comIsForce3CProduct)) {
            params.put("comIsForce3CProduct", comIsForce3CProduct);
        }
        if (!TextUtils.isEmpty(comForce3CProductCertDate)) {
            params.put("comForce3CProductCertDate", comForce3CProductCertDate);
        }
        if (!TextUtils.isEmpty(comIsProductApproval)) {
            params.put("comIsProductApproval", comIsProductApproval);
        }
        if (!TextUtils.isEmpty(comProductApprovalDate)) {
            params.put("comProductApprovalDate", comProductApprovalDate);
        }
        if (!TextUtils.isEmpty(comIsMakeMeasure)) {
            params.put("comIsMakeMeasure", comIsMakeMeasure);
        }
        if (!TextUtils.isEmpty(comMakeMeasureApprovalDate)) {
            params.put("comMakeMeasureApprovalDate", comMakeMeasureApprovalDate);
        }
        if (!TextUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
        }
        // userId and userName follow the same skip-if-empty rule as the enterprise fields, so a
        // request built without them carries no user parameters at all.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName", userName);
        }

        // Nothing here supplies a default for status and ntime, so leaving them empty means the
        // server gets no such key rather than an empty value.
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (!TextUtils.isEmpty(ntime)) {
            params.put("ntime", ntime);
        }
        if (!TextUtils.isEmpty(applyType)) {
            params.put("applyType", applyType);
        }


    }
}
