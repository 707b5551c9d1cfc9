/*
 * Looks up the user's current micro-enterprise application by calling getMyCurrentApply on the
 * micro-enterprise server with userId. It converts the response's "data" object into a
 * CurrentApplyInfo, and a response with no "data" key yields null.
 */
package cn.syterix.smartcompany.core.requester.microenterpriseapplay;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.CurrentApplyInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取当前申报信息
 */
public class GetMyCurrentApplyRequster extends SimpleHttpRequester<CurrentApplyInfo>{

    public GetMyCurrentApplyRequster(@NonNull OnResultListener<CurrentApplyInfo> onResultListener) {
        super(onResultListener);
    }

    public String userId;

    public String ntime;

    @Override
    protected CurrentApplyInfo onDumpData(JSONObject resultData) throws JSONException {
        if (!resultData.has("data")) {
            return null;
        }
        return JsonHelper.toObject(resultData.optJSONObject("data"), CurrentApplyInfo.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {

        return AppConfig.getMicroUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getMyCurrentApply";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        // userId is the only value placed in the map, and only when StringUtils.isEmpty is false
        // for it. With an empty id, the request carries no parameters.
        if(!StringUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
    }
}
