/*
 * Retrieves the enterprise information of one micro-enterprise application from
 * getMicroApplyQyInfo on the micro-enterprise server, and maps the response's "data" object to a
 * MicroApplyQyInfo. applyId is the only parameter, and it is left out when StringUtils.isEmpty is
 * true for it.
 */
package cn.syterix.smartcompany.core.requester.microenterpriseapplay;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.MicroApplyQyInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMicroApplyQyInfoRequster extends SimpleHttpRequester<MicroApplyQyInfo> {

    public GetMicroApplyQyInfoRequster(@NonNull OnResultListener<MicroApplyQyInfo> onResultListener) {
        super(onResultListener);
    }
    public String applyId;

    @Override
    protected MicroApplyQyInfo onDumpData(JSONObject resultData) throws JSONException {
        // A missing "data" key means a null result. A "data" that is not a JSON object still
        // reaches JsonHelper.toObject, as the null returned by optJSONObject.
        if (!resultData.has("data")) {
            return null;
        }
        return JsonHelper.toObject(resultData.optJSONObject("data"), MicroApplyQyInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getMicroApplyQyInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        if(!StringUtils.isEmpty(applyId)) {
            map.put("applyId", applyId);
        }
    }
}
