/*
 * Requests getComFamousHistoryList from the AppConfig.getFamousBrandUrl() server for the user in
 * userId, and turns the data object's result array into a list of FamousApplyInfo.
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

public class GetFamousBrandApplyInfoRequester
        extends SimpleHttpRequester<List<FamousApplyInfo>> {

    /**
     * The only parameter. When null or empty, the request goes out with no keys from this class at
     * all.
     */
    public String userId;

    public GetFamousBrandApplyInfoRequester(@NonNull OnResultListener<List<FamousApplyInfo>> listener) {
        super(listener);
    }

    @Override
    protected List<FamousApplyInfo> onDumpData(JSONObject jsonObject) throws JSONException {
        // Two cases give null rather than an empty list: a missing or non-object data key, and data
        // without a result array. Callers cannot tell these apart from the value alone.
        if (jsonObject.optJSONObject("data") == null)
            return null;

        // optJSONObject is called again rather than kept in a local, so the data lookup runs up to
        // three times. An empty result array still reaches toList.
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
        // GetFamousBrandHistoryListRequester uses the same method name and also sends serialNum,
        // while this one sends userId alone.
        return "getComFamousHistoryList";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(userId))
            buildParams.put("userId", userId);
    }
}
