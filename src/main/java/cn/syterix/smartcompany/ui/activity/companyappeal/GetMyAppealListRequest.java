/*
 * Fetches one page of the user's appeal history from the feedback server's getBaseFeedbackList
 * method. It sends the page number, the page size, appType 3 and, when non-empty, userId. The
 * response's data object is mapped to MyAppealList. A response without a data key yields null,
 * which the history screen handles as total 0 with nothing added.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyAppealListRequest extends SimpleHttpRequester<MyAppealList> {

    public String userId;
    /**
     * Defaults ask for page 1 with 10 entries; callers overwrite pageNo for later pages.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public int appType = 3;

    public GetMyAppealListRequest(@NonNull OnResultListener<MyAppealList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected MyAppealList onDumpData(JSONObject data) throws JSONException {
        // Returns null instead of throwing when the data key is absent.
        return data.has("data") ? JsonHelper.toObject(data.optJSONObject("data"), MyAppealList.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFeedBackUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getBaseFeedbackList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("appType", appType);
        // Without a userId, the filter is left out and only the page, size and appType are sent.
        if (!StringUtils.isEmpty(userId))
            params.put("userId", userId);
    }
}
