/*
 * Requests certificate details for one company from the certificate server by calling the method
 * getComDescBusinessList. The reply's "data" object is mapped into a CompanyCertificateInfo, and
 * the result is null when the reply has no "data" key.
 */
package cn.syterix.smartcompany.core.requester;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.entity.CompanyCertificateInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCompanyCertificateInfoRequester extends SimpleHttpRequester<CompanyCertificateInfo> {
    public GetCompanyCertificateInfoRequester(@NonNull OnResultListener<CompanyCertificateInfo> resultListener) {
        super(resultListener);
    }
    public String comId;

    @Override
    protected CompanyCertificateInfo onDumpData(JSONObject data) throws JSONException {
        return data.has("data")?JsonHelper.toObject(data.optJSONObject("data"),CompanyCertificateInfo.class):null;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        return AppConfig.getCertificateInfoUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComDescBusinessList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Set comId before sending; it is put into the map even when null.
        params.put("comId", comId);
    }
}
