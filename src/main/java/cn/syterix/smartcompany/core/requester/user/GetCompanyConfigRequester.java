/*
 * Fetches the company configuration from the configuration server and turns the data object of the
 * reply into a CompanyConfigInfo for the listener passed to the constructor. It fills the
 * SimpleHttpRequester hooks: server URL, method name, parameters (none here) and reply parsing.
 */
package cn.syterix.smartcompany.core.requester.user;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.CompanyConfigInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取公司配置信息.
 */

public class GetCompanyConfigRequester extends SimpleHttpRequester<CompanyConfigInfo>
{
    public GetCompanyConfigRequester(@NonNull OnResultListener<CompanyConfigInfo> onResultListener)
    {
        super(onResultListener);
    }

    @Override
    protected CompanyConfigInfo onDumpData(JSONObject json) throws JSONException
    {
        // optJSONObject gives null rather than throwing when the reply has no data key or that key
        // is not an object.
        return JsonHelper.toObject(json.optJSONObject("data"), CompanyConfigInfo.class);
    }

    @Override
    @NonNull
    protected String onGetServer()
    {
        return AppConfig.getConfigServerUrl();
    }

    @Override
    @NonNull
    protected String onGetMethod()
    {
        return "getCompanyConfig";
    }

    @Override
    protected void onPutParams(Map<String, Object> params)
    {

    }
}
