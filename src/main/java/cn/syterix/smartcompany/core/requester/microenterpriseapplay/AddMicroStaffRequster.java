/*
 * Adds a staff member to a micro-enterprise application by calling addMicroStaff on the
 * micro-enterprise server. The thirteen public string fields hold the person's details and the
 * identifiers linking them to the user and the application. onPutParams copies each field into the
 * request map under the field's own name, skipping any for which StringUtils.isEmpty is true, so
 * the server sees only the values that were filled in. The response is not parsed and the result
 * is always null.
 */
package cn.syterix.smartcompany.core.requester.microenterpriseapplay;

import android.support.annotation.NonNull;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMicroStaffRequster extends SimpleHttpRequester<String>{


    public AddMicroStaffRequster(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    //用户Id
    public String userId;
    //申请Id
    public String applyId;
    //员工名称
    public String name;
    //员工类型
    public String staffType;
    //是否核心人员
    public String  inportantPerson;
    //员工属性
    public String staffProperty;
    //性别
    public String sex;
    //民族
    public String nation;
    //学历
    public String education;
    //政治面貌
    public String politicsState;
    //手机号
    public String phone;
    //身份证号
    public String idNumber;
    //微企申请流水号
    public String serialNum;

    @Override
    protected String onDumpData(JSONObject resultData) throws JSONException {
        // Returns null whatever the response contains, so no part of the server's reply is exposed
        // through the result.
        return  null;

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
    protected void onPutParams(Map<String, Object> map) {

        // Each check is an independent put under a distinct key, so the order of these blocks does
        // not change which entries end up in the map.
        if(!StringUtils.isEmpty(userId)){
            map.put("userId", userId);
        }
        if(!StringUtils.isEmpty(applyId)){
            map.put("applyId", applyId);
        }
        if(!StringUtils.isEmpty(name)){
            map.put("name", name);
        }
        if(!StringUtils.isEmpty(staffType)){
            map.put("staffType", staffType);
        }
        if(!StringUtils.isEmpty(inportantPerson)){
            // The request key is spelled "inportantPerson", matching the field. Changing the
            // string here changes the parameter name the server receives.
            map.put("inportantPerson", inportantPerson);
        }
        if(!StringUtils.isEmpty(staffProperty)){
            map.put("staffProperty", staffProperty);
        }
        if(!StringUtils.isEmpty(sex)){
            map.put("sex", sex);
        }
        if(!StringUtils.isEmpty(nation)){
            map.put("nation", nation);
        }
        if(!StringUtils.isEmpty(education)){
            map.put("education", education);
        }
        if(!StringUtils.isEmpty(politicsState)){
            map.put("politicsState", politicsState);
        }
        if(!StringUtils.isEmpty(phone)){
            map.put("phone", phone);
        }
        if(!StringUtils.isEmpty(idNumber)){
            map.put("idNumber", idNumber);
        }
        if(!StringUtils.isEmpty(serialNum)){
            map.put("serialNum", serialNum);
        }
    }
}
