/*
 * Calls addApplySupport on the micro-enterprise server with the user id and the application serial
 * number. Each of the two fields is sent only when StringUtils.isEmpty is false for it.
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

public class AddApplySupportRequster extends SimpleHttpRequester<String>{

    public AddApplySupportRequster(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    //用户Id
    public String userId;
    //微企申请流水号
    public String serialNum;

    /**
     * The response body is never read, and the parsed value is null for every response. Nothing
     * from the server's reply reaches the result through this requester.
     */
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
        return "addApplySupport";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        if(!StringUtils.isEmpty(userId)){
            map.put("userId", userId);
        }
        if(!StringUtils.isEmpty(serialNum)){
            map.put("serialNum", serialNum);
        }
    }
}
