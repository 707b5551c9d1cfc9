/*
 * Builds a paged business-list query and turns the reply's "data" object into a BusinessList. The
 * overridden hooks supply the server address, the method name and the parameters, and parse the
 * reply. The caller sets the public fields before the request is sent.
 */
package cn.syterix.smartcompany.ui.activity.companyinfo;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.BusinessList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBusinessInfoListRequest extends SimpleHttpRequester<BusinessList> {
    public int pageNo;

    public int pageSize;

    public String qymc;

    public String xydm;

    public String zch;

    public GetBusinessInfoListRequest(@NonNull OnResultListener<BusinessList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected BusinessList onDumpData(JSONObject data) throws JSONException {
        // A reply without a "data" key yields null instead of an exception, so callers must handle
        // a null BusinessList.
        return data.has("data") ? JsonHelper.toObject(data.optJSONObject("data"), BusinessList.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getBaseServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getFustionBaseComIndividual";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Paging values are always sent, even when they were never set and are still 0.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        // Each filter is sent only when it is non-blank after trimming, so a whitespace-only value
        // counts as absent.
        if (!StringUtils.isTrimEmpty(qymc)) params.put("qymc", qymc);
        // xydm goes out under the key "comId", not under its own name.
        if (!StringUtils.isTrimEmpty(xydm)) params.put("comId", xydm);
        if (!StringUtils.isTrimEmpty(zch)) params.put("zch", zch);

    }
}
