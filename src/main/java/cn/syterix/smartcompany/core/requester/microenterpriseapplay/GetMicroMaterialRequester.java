/*
 * Lists the materials attached to a micro-enterprise application by calling getMicroMaterial on
 * the micro-enterprise server with the application's serial number. It then converts the
 * data.result array into MicroMaterialInfo objects. As in the dictionary requesters, any exception
 * during conversion is rethrown as a JSONException.
 */
package cn.syterix.smartcompany.core.requester.microenterpriseapplay;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.MicroMaterialInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMicroMaterialRequester extends SimpleHttpRequester<List<MicroMaterialInfo>> {

    public GetMicroMaterialRequester(@NonNull OnResultListener<List<MicroMaterialInfo>> onResultListener) {
        super(onResultListener);
    }

    /**
     * Application serial number. When StringUtils.isEmpty is true for it, the request is built
     * with no parameters at all.
     */
    public String serialNum;

    @Override
    protected List<MicroMaterialInfo> onDumpData(JSONObject resultData) throws JSONException {
        // An absent "data" or a failed conversion is reported as a JSONException; an absent
        // "result" gives null, not an empty list.
        List<MicroMaterialInfo> list = null;
        try {
            list = JsonHelper.toList(resultData.optJSONObject("data").optJSONArray("result"), MicroMaterialInfo.class);
        } catch (Exception e) {
            // The original exception is not chained, so only its message, or "null" if it had
            // none, is left to show why conversion failed.
            throw new JSONException(String.valueOf(e.getMessage()));
        }
        return list;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getMicroMaterial";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        if(!StringUtils.isEmpty(serialNum)) {
            map.put("serialNum", serialNum);
        }
    }
}
