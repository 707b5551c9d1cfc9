/*
 * Requests the getDict dictionary from the base server with the caller-set type, and converts
 * data.result into a list of CommunityAndBranchInfo. The endpoint, parameter and parsing match
 * GetBranchInfoListRequester, except that a failure is rethrown carrying only the message text.
 */
package cn.syterix.smartcompany.core.requester.entity.branchandcommunity;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommunityInfoListRequester extends SimpleHttpRequester<List<CommunityAndBranchInfo>> {

    public GetCommunityInfoListRequester(@NonNull OnResultListener<List<CommunityAndBranchInfo>> onResultListener) {
        super(onResultListener);
    }
    /**
     * Read by onPutParams and put under "type" with no emptiness check, so a null type is passed
     * to the map as it is.
     */
    public String type;

    @Override
    protected List<CommunityAndBranchInfo> onDumpData(JSONObject resultData) throws JSONException {
        // An absent "data" or a failed conversion is reported as a JSONException; an absent
        // "result" gives null.
        List<CommunityAndBranchInfo> list = null;
        try {
            list = JsonHelper.toList(resultData.optJSONObject("data").optJSONArray("result"), CommunityAndBranchInfo.class);
        } catch (Exception e) {
            // Only the message survives, with no cause attached. String.valueOf turns a null
            // message into the text "null".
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
        map.put("type",type);
    }
}
