/*
 * Fetches getFamousmaterialImagesList from the AppConfig.getFamousBrandUrl() server for a user and
 * serial number, and returns the result array inside data as a list of FamousMaterialInfo. Unlike
 * the two history requesters, it reads data once into a local before testing it.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousMaterialInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取品牌申报材料图片列表
 */

public class GetFamousBrandMaterialListRequester
        extends SimpleHttpRequester<List<FamousMaterialInfo>> {

    /**
     * Each is added only when non-empty, and there is no check that either is set before the
     * request is built.
     */
    public String userId;
    public String serialNum;

    public GetFamousBrandMaterialListRequester(@NonNull OnResultListener<List<FamousMaterialInfo>> listener) {
        super(listener);
    }

    @Override
    protected List<FamousMaterialInfo> onDumpData(JSONObject jsonObject) throws JSONException {
        // Two cases give null, not an empty list: no data object, and a result that is missing or not
        // an array.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null)
            return null;

        // The array is fetched twice from data, once to test and once to convert. An empty array
        // passes the test and is converted.
        if (data.optJSONArray("result") != null)
            return JsonHelper.toList(data.optJSONArray("result"), FamousMaterialInfo.class);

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
        return "getFamousmaterialImagesList";
    }

    @Override
    protected void onPutParams(Map<String, Object> buildParams) {
        if (!TextUtils.isEmpty(userId))
            buildParams.put("userId", userId);

        if (!TextUtils.isEmpty(serialNum))
            buildParams.put("serialNum", serialNum);
    }
}
