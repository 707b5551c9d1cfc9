/*
 * Requests one page of a user's exam records from the study server and parses the reply into a
 * StudyHistoryList. Set userPhone, pageNo and pageSize before the request goes out, because
 * onPutParams copies them into the request parameters.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.MethodConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 考试记录
 */
public class StudyHistoryRequester extends SimpleHttpRequester<StudyHistoryList> {
    public String userPhone;
    /**
     * Paging starts at page 1 by default, with ten records per page.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    public StudyHistoryRequester(@NonNull OnResultListener<StudyHistoryList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected StudyHistoryList onDumpData(JSONObject jsonObject) throws JSONException {
        // A reply without a data key yields null instead of an exception, so the listener receives
        // a null page in that case.
        return jsonObject.has("data") ? JsonHelper.toObject(jsonObject.optJSONObject("data"), StudyHistoryList.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getStudyUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_ANSWER_LIST;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("phone", userPhone);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
    }
}
