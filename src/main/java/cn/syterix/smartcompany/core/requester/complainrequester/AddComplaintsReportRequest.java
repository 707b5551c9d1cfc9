/*
 * Builds an "addReport" call aimed at the address AppConfig.getConsUrl() returns. The caller fills
 * the public fields, and the SimpleHttpRequester base class collects them as request parameters
 * through onPutParams. The listener given to the constructor is handed straight to that base
 * class. No reply data is kept, since onDumpData returns null whatever JSON arrives.
 */
package cn.syterix.smartcompany.core.requester.complainrequester;

import android.support.annotation.NonNull;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增投诉举报信息
 */

public class AddComplaintsReportRequest extends SimpleHttpRequester<String>{

    /**
     * These fields are public and unchecked. They are read only when onPutParams runs, so each
     * must hold its value by then.
     */
    public String reportContent;
    public String credential;
    public String businessAddress;
    public String reportImages;
    public String reportGpsLongitude;
    public String reportGpsLatitude;
    public String reportGpsAddr;
    public String reporterId;
    public String companyId;
    /**
     * This is a primitive int, so a type that is never set is sent as 0 rather than left out.
     */
    public int complaintsReportType;



    public AddComplaintsReportRequest(@NonNull OnResultListener<String> listener) {
        super(listener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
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
        return "addReport";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("reporterId", reporterId);
        params.put("companyId",companyId);
        params.put("complaintsReportType" , complaintsReportType);
        // The five keys guarded like this one are added only when StringUtils.isTrimEmpty returns
        // false for their value. reporterId, companyId, complaintsReportType, reportContent and
        // reportImages are put every time, even when null.
        if(!StringUtils.isTrimEmpty(businessAddress)) params.put("businessAddress" , businessAddress);
        if(!StringUtils.isTrimEmpty(credential)) params.put("credential" ,credential);
        params.put("reportContent",reportContent);
        params.put("reportImages",reportImages);
        if(!StringUtils.isTrimEmpty(reportGpsLongitude)) params.put("reportGpsLongitude",reportGpsLongitude);
        if(!StringUtils.isTrimEmpty(reportGpsLatitude))  params.put("reportGpsLatitude" , reportGpsLatitude);
        if(!StringUtils.isTrimEmpty(reportGpsAddr)) params.put("reportGpsAddr",reportGpsAddr);
    }


}
