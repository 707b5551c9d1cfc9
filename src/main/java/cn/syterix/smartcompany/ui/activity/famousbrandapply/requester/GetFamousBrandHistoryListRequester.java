/*
 * Requests getComFamousHistoryList from the AppConfig.getFamousBrandUrl() server with an optional
 * user ID and serial number. The data object's result array comes back as a list of
 * FamousApplyInfo. It differs from GetFamousBrandApplyInfoRequester only in also sending
 * serialNum.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取品牌申报历史列表
 */

public class GetFamousBrandHistoryListRequester
        extends SimpleHttpRequester<List<FamousApplyInfo>> {

    /**
     * Sent under keys of the same names, each only when non-empty. With both unset, the request
     * carries no parameters from this class.
     */
    public String userId;
    public String serialNum;

    public GetFamousBrandHistoryListRequester(@NonNull OnResultListener<List<FamousApplyInfo>> listener) {
        super(listener);
    }

    @Override
    protected List<FamousApplyInfo> onDumpData(JSONObject jsonObject) throws JSONException {
        // A missing or non-object data value gives null, and so does a result that is absent or
        // not an array. An empty result array still goes to toList.
        if (jsonObject.optJSONObject("data") == null)
            return null;

        // The data object is looked up here and once more in the call below, and each lookup
        // returns the same object held in the response.
        if (jsonObject.optJSONObject("data").optJSONArray("result") != null)
            return JsonHelper.toList(jsonObject.optJSONObject("data").optJSONArray("result"), FamousApplyInfo.class);

        return null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getComFamousHistoryList";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(userId))
            buildParams.put("userId", userId);

        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);
    }
}
