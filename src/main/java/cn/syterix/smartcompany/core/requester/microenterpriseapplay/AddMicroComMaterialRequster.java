/*
 * Registers one material image for a micro-enterprise application through addMicroComMaterial on
 * the micro-enterprise server. onPutParams sends imgType every time and sends the four string
 * fields only when StringUtils.isEmpty is false for them. The response body is ignored and the
 * parsed result is always null.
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

public class AddMicroComMaterialRequster extends SimpleHttpRequester<String>{

    public AddMicroComMaterialRequster(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }





    //图片Url
    public String imgUrl;
    //用户Id
    public String userId;
    //材料类型
    public int imgType;
    //备注信息
    public String remarks;
    //微企申请流水号
    public String serialNum;

    @Override
    protected String onDumpData(JSONObject resultData) throws JSONException {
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
        return "addMicroComMaterial";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {

        if(!StringUtils.isEmpty(userId)){
            map.put("userId", userId);
        }
        // imgType is a primitive int with no empty state, so it is always sent. If it is never
        // assigned, it goes out as 0, the default for int fields.
        map.put("imgType", imgType);

        if(!StringUtils.isEmpty(serialNum))
        {
            map.put("serialNum", serialNum);
        }
        if(!StringUtils.isEmpty(imgUrl))
        {
            map.put("imgUrl", imgUrl);
        }
        if(!StringUtils.isEmpty(remarks))
        {
            map.put("remarks", remarks);
        }
    }
}
