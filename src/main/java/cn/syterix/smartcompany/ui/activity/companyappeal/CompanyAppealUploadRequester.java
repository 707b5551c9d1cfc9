/*
 * Posts one appeal to the feedback server's addBaseFeedback method. It always sends appType 3 and
 * the content, and sends userId, imgUrl and userName only when each is non-empty. The response
 * body is not mapped: onDumpData returns null, and the caller in CompanyAppealActivity uses only
 * the code and message.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import android.support.annotation.NonNull;

import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAppealUploadRequester extends SimpleHttpRequester<String> {
    String userId;
    String content;
    String imgUrl;
    String userName;
    /**
     * Same appType value that GetMyAppealListRequest sends when listing the history.
     */
    int appType = 3;
    public CompanyAppealUploadRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFeedBackUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addBaseFeedback";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("appType", appType);
        // content is put even when it is empty or null, while the remaining fields below are left
        // out when empty.
        params.put("content", content);
        if (!StringUtils.isEmpty(userId))
            params.put("userId", userId);
        if (!StringUtils.isEmpty(imgUrl))
            params.put("imgUrl", imgUrl);
        if (!StringUtils.isEmpty(userName))
            params.put("userName", userName);
    }
}
