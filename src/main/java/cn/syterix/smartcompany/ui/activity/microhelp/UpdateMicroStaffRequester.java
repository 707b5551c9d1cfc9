/*
 * Sends an edit of one micro-enterprise staff record to the updateMicroStaff method on the micro
 * server. The caller fills in the public fields, with id naming the record, and then runs the
 * request. onPutParams adds each string only when it holds text and always adds staffType, and
 * toString renders every field as text.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.support.annotation.NonNull;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改微企人员信息
 */
public class UpdateMicroStaffRequester extends SimpleHttpRequester<String> {
	public String userId;//客户id
	public String applyId;//申报Id
	public String id;//人员表主键
	public String name;//姓名
	/**
	 * Because this is a primitive, it is always sent, and it defaults to 0 when not set.
	 */
	public int staffType;//参训学员类型
	public String importantPerson;//是否为重点人员
	public String staffProperty;//受聘人员属性
	public String sex;//性别
	public String nation;//民族
	public String education;//学历
	public String politicsState;//政治面貌
	public String phone;//联系电话
	public String idCard;//身份证号
	public String serialNum;//流水号

	public UpdateMicroStaffRequester(@NonNull OnResultListener<String> onResultListener) {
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
		return "updateMicroStaff";
	}

	@Override
	protected void onPutParams(Map<String, Object> params) {
		// A null or empty field produces no key at all, rather than a key with a blank value.
		if (!StringUtils.isEmpty(userId)) {
			params.put("userId", userId);
		}

		if (!StringUtils.isEmpty(applyId)) {
			params.put("applyId", applyId);
		}

		if (!StringUtils.isEmpty(name)) {
			params.put("name", name);
		}

		// Put without any check, unlike the strings, so this key is present even when the value is
		// 0.
		params.put("staffType", staffType);

		if (!StringUtils.isEmpty(importantPerson)) {
			params.put("importantPerson", importantPerson);
		}

		if (!StringUtils.isEmpty(staffProperty)) {
			params.put("staffProperty", staffProperty);
		}

		if (!StringUtils.isEmpty(sex)) {
			params.put("sex", sex);
		}

		if (!StringUtils.isEmpty(nation)) {
			params.put("nation", nation);
		}

		if (!StringUtils.isEmpty(education)) {
			params.put("education", education);
		}

		if (!StringUtils.isEmpty(politicsState)) {
			params.put("politicsState", politicsState);
		}

		if (!StringUtils.isEmpty(phone)) {
			params.put("phone", phone);
		}

		if (!StringUtils.isEmpty(idCard)) {
			params.put("idCard", idCard);
		}

		if (!StringUtils.isEmpty(serialNum)) {
			params.put("serialNum", serialNum);
		}

		// id is the staff table primary key, according to its field comment; when it is empty, no
		// id key is sent.
		if (!StringUtils.isEmpty(id)) {
			params.put("id", id);
		}
	}

	@Override
	public String toString() {
		// Concatenates every field, with nulls printing as null, so the resulting text includes
		// the phone and idCard values.
		return "AddMicroStaffRequester{" +
				"userId='" + userId + '\'' +
				", applyId='" + applyId + '\'' +
				", name='" + name + '\'' +
				", staffType='" + staffType + '\'' +
				", importantPerson='" + importantPerson + '\'' +
				", staffProperty='" + staffProperty + '\'' +
				", sex='" + sex + '\'' +
				", nation='" + nation + '\'' +
				", education='" + education + '\'' +
				", politicsState='" + politicsState + '\'' +
				", phone='" + phone + '\'' +
				", idCard='" + idCard + '\'' +
				", serialNum='" + serialNum + '\'' +
				'}';
	}
}
