/*
 * Fetches one page of a company's ledger list through the SimpleHttpRequester hooks, calling
 * getComLedgerList on the ledger server. Callers set comId and pageNo before doGet. The reply's
 * "data" object is mapped to a LedgerHistoryList, or null when that key is absent.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import com.blankj.utilcode.util.StringUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LedgerHistoryRequester extends SimpleHttpRequester<LedgerHistoryList> {

    /**
     * Paging defaults are page 1 with 10 records per page; the fields are package-private so the
     * activity sets them directly.
     */
    int pageNo = 1;
    int pageSize = 10;
    String comId;

    public LedgerHistoryRequester(@NonNull OnResultListener<LedgerHistoryList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected LedgerHistoryList onDumpData(JSONObject body) throws JSONException {
        return body.has("data") ? JsonHelper.toObject(body.optJSONObject("data"), LedgerHistoryList.class): null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getLedgerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComLedgerList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // comId is sent only when it is non-empty, while both paging values are always sent.
        if (!StringUtils.isEmpty(comId)) {
            params.put("comId", comId);
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
    }

}
