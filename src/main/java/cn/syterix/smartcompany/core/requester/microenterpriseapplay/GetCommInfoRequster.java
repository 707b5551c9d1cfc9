/*
 * Fetches a CommunityAndBranchInfo dictionary list from getDict on the base server, taking it from
 * the response's data.result array. The call and parsing match the branch and community
 * requesters, but the type parameter is sent only when StringUtils.isEmpty is false for it.
 */
package cn.syterix.smartcompany.core.requester.microenterpriseapplay;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommInfoRequster extends SimpleHttpRequester<List<CommunityAndBranchInfo>> {

    public GetCommInfoRequster(@NonNull OnResultListener<List<CommunityAndBranchInfo>> onResultListener) {
        super(onResultListener);
    }
    public String type;

    @Override
    protected List<CommunityAndBranchInfo> onDumpData(JSONObject resultData) throws JSONException {
        // An absent "data" or a failed conversion is reported as a JSONException; an absent
        // "result" gives null.
        List<CommunityAndBranchInfo> list = null;
        try {
            list = JsonHelper.toList(resultData.optJSONObject("data").optJSONArray("result"), CommunityAndBranchInfo.class);
        } catch (Exception e) {
            // Only the message text is kept, with no cause attached, and a null message becomes
            // the string "null". A missing "data" object arrives here as a NullPointerException
            // from calling optJSONArray on null.
            throw new JSONException(String.valueOf(e.getMessage()));
        }
        return list;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getBaseServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getDict";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {

        if(!StringUtils.isEmpty(type)) {
            map.put("type", type);
        }
    }
}
