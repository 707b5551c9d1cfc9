/*
 * Fetches a dictionary list from the getDict method on the base server for the given type, and
 * turns the response's data.result array into CommunityAndBranchInfo objects. onGetServer and
 * onGetMethod fix the endpoint. onPutParams reads the public type field when it runs, so type has
 * to be assigned before then.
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

public class GetBranchInfoListRequester extends SimpleHttpRequester<List<CommunityAndBranchInfo>> {

    public GetBranchInfoListRequester(@NonNull OnResultListener<List<CommunityAndBranchInfo>> onResultListener) {
        super(onResultListener);
    }
    /**
     * Dictionary type to request. It is handed to map.put without any emptiness check, so even a
     * null value is passed through under the "type" key.
     */
    public String type;

    @Override
    protected List<CommunityAndBranchInfo> onDumpData(JSONObject resultData) throws JSONException {
        // A missing "data" object or a failed conversion is reported as a JSONException.
        List<CommunityAndBranchInfo> list = null;
        try {
            list = JsonHelper.toList(resultData.optJSONObject("data").optJSONArray("result"), CommunityAndBranchInfo.class);
        } catch (Exception e) {
            // The new message embeds e's toString, and initCause keeps the original exception. The
            // stack trace then still shows where conversion failed, including a
            // NullPointerException from optJSONArray being called on a missing "data".
            JSONException je = new JSONException("Failed to read branch info list: " + e);
            je.initCause(e);
            throw je;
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
