/*
 * Paged request for a user's notice list, sent to the notice server with the method name
 * getMyNotifyList; the response's "data" object is mapped onto NotifyList, or null is returned
 * when that key is absent.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据userId查询通知列表
 */

public class GetNotifyListRequester extends SimpleHttpRequester<NotifyList> {
    /**
     * Pages start at 1; callers change pageNo and pageSize before sending to move through the
     * list.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    public String userId;
    /**
     * Fixed at 3 and sent with every request; it cannot be set from outside the class.
     */
    private int appType = 3;//app类型

    public GetNotifyListRequester(@NonNull OnResultListener<NotifyList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected NotifyList onDumpData(JSONObject response) throws JSONException {
        NotifyList result = null;
        if (response.has("data"))
            result = JsonHelper.toObject(response.optJSONObject("data"), NotifyList.class);
        return result;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        return AppConfig.getNoticeUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getMyNotifyList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // All four values go into the parameter map on every request; a null userId is put in as
        // it is.
        params.put("userId", userId);
        params.put("appType", appType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
    }
}
