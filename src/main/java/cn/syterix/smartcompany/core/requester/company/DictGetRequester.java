/*
 * Fetches dictionary entries of one type from the base server's getDict endpoint and parses the
 * reply's data object into a DictEntryInfoList.
 */
package cn.syterix.smartcompany.core.requester.company;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.MethodConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfoList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 字典属性获取
 *
 */
public class DictGetRequester extends SimpleHttpRequester<DictEntryInfoList> {

    /**
     * Set before the request is sent. It is put into the parameters as is, even when null.
     */
    public String type;//字典类型归属

    public DictGetRequester(@NonNull OnResultListener<DictEntryInfoList> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected DictEntryInfoList onDumpData(JSONObject data) throws JSONException {
        // With no data key the result is null, so the listener can see success with null data.
        if (!data.has(KEY_WEB_DATA)) return null;
        return JsonHelper.toObject(data.optJSONObject(KEY_WEB_DATA), DictEntryInfoList.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getBaseServerUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return MethodConfig.METHOD_GET_DICT;
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        params.put("type", type);
    }

}
