/*
 * Posts a company-description entry ("addComDesc") to the description server, carrying a type
 * number, the company name and id, and an image URL string. The reply body is not parsed, so only
 * the result code and message matter.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.support.annotation.NonNull;

import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyAddPicRequest extends SimpleHttpRequester<String> {
    public int comdescType;
    public String comName;
    public String comId;
    public String imgUrl;

    public CompanyAddPicRequest(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        // The data hook always returns null, so the listener's third argument is null even on
        // success.
        return  null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getComdescUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addComDesc";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // comdescType is always sent, as 0 if unset. The string fields are skipped only when null
        // or of length 0, so unlike a trim check, a whitespace-only value is still sent.
        params.put("comdescType", comdescType);
        if (!StringUtils.isEmpty(comName))
            params.put("comName", comName);
        if (!StringUtils.isEmpty(comId))
            params.put("comId", comId);
        if (!StringUtils.isEmpty(imgUrl))
            params.put("imgUrl", imgUrl);
    }
}
