/*
 * Sends a ledger record to the "addLedger" method of the ledger server, with company id, company
 * name, comma-joined image URLs and the ledger date as parameters. Callers set the package-private
 * fields and then call doPost; any field that is null or empty is left out of the request.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import android.support.annotation.NonNull;

import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * upload ledger
 * params:
 *      comId company id
 *      comName company name
 *      imgUrl image url
 *      imgDate image time
 */
public class LedgerUploadRequester extends SimpleHttpRequester<String> {
    String comId;
    String comName;
    String imgUrl;
    String imgDate;

    public LedgerUploadRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        // The response payload is not turned into a value; the caller here only checks the result
        // code and message.
        return null;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        // Same base address as the image upload in LedgerUploadActivity, which appends its own
        // method name.
        return AppConfig.getLedgerUrl();
    }

    @Override
    @NonNull
    protected String onGetMethod() {
        return "addLedger";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // Only non-empty values are put, so an unpicked date or an empty URL list simply omits
        // that key.
        if(!StringUtils.isEmpty(imgDate)){
            params.put("imgDate", imgDate);
        }
        if(!StringUtils.isEmpty(comName)){
            params.put("comName", comName);
        }
        if(!StringUtils.isEmpty(comId)){
            params.put("comId", comId);
        }
        if(!StringUtils.isEmpty(imgUrl)){
            params.put("imgUrl", imgUrl);
        }
    }
}
