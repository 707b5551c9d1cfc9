/*
 * Holds the fields of a micro-enterprise re-registration or annual-check submission and turns them
 * into request parameters for the updateMicroApply method on the micro server. The caller sets the
 * public fields and then runs the request. onPutParams copies only the strings that hold text, so
 * fields left unset are omitted rather than sent blank.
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

/**
 * 提交微企再注册/年检信息
 */
public class UpdateMicroApplyRequester extends SimpleHttpRequester<String> {


	public String userId;//用户Id
	public String comId;//企业id
	public String comName;//企业名称
	public String fzr;//企业负责人
	public String serialNum;//企业流水号
	public String tyshxydm;//统一社会信用代码
	public String slsj;//申领时间
	public String lxdh;//联系电话
	public String zzxs;//增值税(1一般纳税人 2小规模纳税人 )
	public String sbzyhy;//申报主营行业
	public String needApproval;//是否需要审批
	public String ddjyrs;//定点经营人数
	public String ddjyrs2;//现有定点经营人数
	public String jydz;//经营地址
	public String sjtze;//实际投资额
	public String unitId;//部门id
	public String bankId;//合作的银行Id
	public String bankType;//合作银行类型
	public String jyfw;//经营范围
	public int unitType;//单位类型

	public UpdateMicroApplyRequester(@NonNull OnResultListener<String> onResultListener) {
		super(onResultListener);
	}

	@Override
	protected String onDumpData(JSONObject dataObject) throws JSONException {
		// No value is built from the response data object; null is returned in its place.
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
		return "updateMicroApply";
	}

	@Override
	protected void onPutParams(Map<String, Object> params) {

		// Each key name matches its field name one to one, so a new field needs both its own check
		// and its own key here.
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

		// TextUtils.isEmpty treats both null and zero-length strings as empty, so in either case
		// no key is added.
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
		if (!TextUtils.isEmpty(jyfw)) {
			params.put("jyfw", jyfw);
		}

		// unitType is put unconditionally, so the server always receives it, and it is 0 when the
		// caller never set it.
		params.put("unitType", unitType);
	}
}
