/*
 * Builds the "addMicroStaff" request, which sends applyId together with one person's details.
 * Callers set the public fields, and the overrides supply the AppConfig.getMicroUrl() server, the
 * method name and the parameter map. Each String field goes into the map under its own name only
 * when non-empty, while the int staffType is always included. onDumpData yields null, so no value
 * is parsed from the reply.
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

public class AddMicroStaffRequester extends SimpleHttpRequester<String> {
    public String userId;//用户ID
    public String applyId; //申报表唯一标识
    public String name; //姓名
    /**
     * A primitive int, so it is 0 unless set. It is sent in every request because onPutParams has
     * no check for it.
     */
    public int staffType; //人员类别
    public String importantPerson; //重点人员
    public String staffProperty; //人员属性
    public String sex; //性别
    public String nation; //民族
    public String education; //学历
    public String politicsState; //政治面貌
    public String phone; //联系电话
    public String idCard; //身份证号
    public String serialNum; //流水号


    public AddMicroStaffRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        // Returns null for any response data; the reply body is not turned into a result here.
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
        return "addMicroStaff";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Empty or null Strings are skipped, so the server sees no key for them. For example, a
        // missing phone means no "phone" entry at all, not phone="".
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!StringUtils.isEmpty(applyId)) {
            params.put("applyId", applyId);
        }
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        // Put unconditionally, so an unset staffType goes out as 0.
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
    }

    @Override
    public String toString() {
        // Lists every field, including phone and idCard. staffType is quoted even though it is an
        // int, so an unset one prints as staffType='0'.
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
