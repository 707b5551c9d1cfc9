/*
 * Builds the "addMicroApply" request. Callers fill the public fields, and the overrides give
 * SimpleHttpRequester three things: the server from AppConfig.getMicroUrl(), the method name, and
 * the parameter map. onPutParams copies each String field into the map under a key of the same
 * name, but only when the field is non-empty. The int unitType is always put. onDumpData ignores
 * the reply's data and yields null, so this class parses nothing from the response.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMicroApplyRequester extends SimpleHttpRequester<String> {
    /**
     * userId: 用户ID
     * comId: 平台用户唯一标识
     * comName: 单位名称
     * fzr: 负责人
     * tyshxydm: 统一社会信用代码
     * slsj: 成立时间
     * lxdh: 联系电话
     * zzxs: 组织形式
     * sbzyhy: 申报主要行业
     * jydz: 经营地址
     * sjtze: 实缴投资额
     * ddjyrs: 最近4个季度(现在时间-5)累计平均带动就业人数
     * ddjyrs2: 最近4个季度(现在时间-9)累计平均带动就业人数
     * unitId：机构ID
     * unitType：机构类型
     * serialNum：流水号
     */
    //添加参数
    public String serialNum; //申报编号【】

    /**
     * Sent under "comId". Like every String field here, it is left out of the request when null or
     * empty.
     */
    public String comId;
    public String comName; //单位名称【】
    public String fzr; //法人代表（负责人）【】
    public String lxdh; //联系电话【】
    public String jydz; //经营地址【】
    public String sbzyhy; //申报主要行业【】
    public String zzxs; //组织形式【】
    public String slsj; //营业执照签发时间 成立日期【】
    public String tyshxydm; //统一社会信用代码【】
    public String sjtze; //实缴投资额
    /**
     * Checked with TextUtils.isEmpty, which treats both null and "" as empty, so an unset bank
     * type or bank id never reaches the map.
     */
    public String bankType; //银行类型
    public String bankId; //银行Id
    public String userId;
    public String ddjyrs; //最近4个季度(现在时间-5)累计平均带动就业人数【】
    public String ddjyrs2; //最近4个季度(现在时间-9)累计平均带动就业人数【】
    public String unitId; //机构ID【】
    /**
     * A primitive int, so it is 0 when never set. onPutParams sends it in every request, and an
     * unset value cannot be told apart from an explicit 0.
     */
    public int unitType; //机构类型【】
    public String jyfw; //经营范围(营利类型）【】
    public String needApproval; //是否需要审批


    public AddMicroApplyRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        // Returns null whatever the response holds; no part of the reply is read here.
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addMicroApply";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Each String is put only when StringUtils.isEmpty reports it non-empty, so a null field
        // drops its key instead of sending an empty value. For example, with only comName set, the
        // map holds comName and unitType=0.
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!StringUtils.isEmpty(comId)) {
            params.put("comId", comId);
        }
        if (!StringUtils.isEmpty(comName)) {
            params.put("comName", comName);
        }
        if (!StringUtils.isEmpty(fzr)) {
            params.put("fzr", fzr);
        }
        if (!StringUtils.isEmpty(tyshxydm)) {
            params.put("tyshxydm", tyshxydm);
        }
        if (!StringUtils.isEmpty(slsj)) {
            params.put("slsj", slsj);
        }
        if (!StringUtils.isEmpty(lxdh)) {
            params.put("lxdh", lxdh);
        }
        if (!StringUtils.isEmpty(zzxs)) {
            params.put("zzxs", zzxs);
        }
        if (!StringUtils.isEmpty(sbzyhy)) {
            params.put("sbzyhy", sbzyhy);
        }
        // needApproval, bankId, bankType and jyfw use TextUtils.isEmpty (null or length 0) rather
        // than StringUtils. Either way the key is omitted.
        if (!TextUtils.isEmpty(needApproval)) {
            params.put("needApproval", needApproval);
        }
        if (!StringUtils.isEmpty(jydz)) {
            params.put("jydz", jydz);
        }
        if (!StringUtils.isEmpty(sjtze)) {
            params.put("sjtze", sjtze);
        }
        if (!StringUtils.isEmpty(ddjyrs)) {
            params.put("ddjyrs", ddjyrs);
        }
        if (!StringUtils.isEmpty(ddjyrs2)) {
            params.put("ddjyrs2", ddjyrs2);
        }
        if (!StringUtils.isEmpty(unitId)) {
            params.put("unitId", unitId);
        }
        if (!StringUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
        }
        if (!TextUtils.isEmpty(bankId)) {
            params.put("bankId", bankId);
        }
        if (!TextUtils.isEmpty(bankType)) {
            params.put("bankType", bankType);
        }
        // This is the only parameter put with no emptiness check.
        params.put("unitType", unitType);
        if (!TextUtils.isEmpty(jyfw)) {
            params.put("jyfw", jyfw);
        }

    }
}
