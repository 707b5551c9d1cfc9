/*
 * Fetches the user's reports page by page from the complaint server under the method
 * getReportList. The reply's data object is mapped to MyReportList. The caller sets pageNo,
 * pageSize and reporterPhone before the request runs, and the base requester collects them through
 * onPutParams.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询我的举报
 */
public class GetMyReportListRequest extends SimpleHttpRequester<MyReportList> {

    public GetMyReportListRequest(@NonNull OnResultListener<MyReportList> resultListener) {
        super(resultListener);
    }

    @Override
    protected MyReportList onDumpData(JSONObject json) throws JSONException {
        // Returns null when the reply has no data key, so the listener must handle a missing page.
        if (json.has("data")) {
            return JsonHelper.toObject(json.optJSONObject("data"),MyReportList.class);
        }
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getConsUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getReportList";
    }

    public int pageNo;
    public int pageSize;
    public String reporterPhone;

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // All three parameters are always sent. The int fields are 0 if never set, and
        // reporterPhone is put even when null.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("reporterPhone",reporterPhone);
    }
}
