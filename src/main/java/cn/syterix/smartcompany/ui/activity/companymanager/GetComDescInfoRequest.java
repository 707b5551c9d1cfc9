/*
 * Fetches a company's description pictures. It sends comId to the getComDescList method on the
 * description server and maps the data object of the reply to a GetComDescInfoList. Set comId
 * before sending.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取企业描述图片
 */
public class GetComDescInfoRequest extends SimpleHttpRequester<GetComDescInfoList> {
    /**
     * Sent unchanged as the request's only parameter.
     */
    public String comId;

    public GetComDescInfoRequest(@NonNull OnResultListener<GetComDescInfoList> resultListener) {
        super(resultListener);
    }

    @Override
    protected GetComDescInfoList onDumpData(JSONObject json) throws JSONException {
        // Without a data key the result is null, so listeners must handle a null list.
        if (json.has("data")) {
            return JsonHelper.toObject(json.optJSONObject("data"), GetComDescInfoList.class);
        }
        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getComdescUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComDescList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("comId", comId);
    }
}
