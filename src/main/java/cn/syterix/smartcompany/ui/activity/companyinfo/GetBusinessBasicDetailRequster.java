/*
 * Requests one company's registration details. It sends the id field as its only parameter to the
 * base server's detail method and turns the data object of the reply into a
 * BusinessBasicDetailInfo. The caller sets id before calling doGet.
 */
package cn.syterix.smartcompany.ui.activity.companyinfo;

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
 * 获取企业基础信息
 */
public class GetBusinessBasicDetailRequster extends SimpleHttpRequester<BusinessBasicDetailInfo> {
    public String id;

    public GetBusinessBasicDetailRequster(@NonNull OnResultListener<BusinessBasicDetailInfo> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected BusinessBasicDetailInfo onDumpData(JSONObject data) throws JSONException {
        // A reply without a data key yields null, which the detail screen treats the same as a
        // failed call.
        return data.has("data") ? JsonHelper.toObject(data.optJSONObject("data"), BusinessBasicDetailInfo.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getBaseServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_COMINDIVIDUAL_INFO;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("id", id);
    }
}
