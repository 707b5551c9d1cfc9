/*
 * Sends an addFavorite call to the favorite server with the user and company details held in the
 * public fields, and maps the response's "data" object to an AddFavoriteResult. onPutParams copies
 * only the non-empty fields into the request map, so a field left null or "" is simply absent from
 * the request. A response without a "data" key yields a null result rather than an exception.
 */
package cn.syterix.smartcompany.core.requester.favorite;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.favorite.AddFavoriteResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收藏请求者
 */

public class AddFavoriteRequester extends SimpleHttpRequester<AddFavoriteResult> {

    public AddFavoriteRequester(@NonNull OnResultListener<AddFavoriteResult> onResultListener) {
        super(onResultListener);
    }

    public String userId;
    public String comId;
    public String comName;
    public String comFzr;
    public String comTyxydm;
    public String comZch;
    public String appType;

    @Override
    protected AddFavoriteResult onDumpData(JSONObject resultData) throws JSONException {
        // has only checks that the key exists. A "data" that is present but not a JSON object
        // makes optJSONObject return null, and that null is what JsonHelper.toObject receives.
        if (!resultData.has("data")) {
            return null;
        }
        return JsonHelper.toObject(resultData.optJSONObject("data"), AddFavoriteResult.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFavoriteAboutUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addFavorite";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        // TextUtils.isEmpty is true for null and for length 0, so each key below is added only
        // when its field holds at least one character.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        if (!TextUtils.isEmpty(comId)) {
            map.put("comId", comId);
        }
        if (!TextUtils.isEmpty(comName)) {
            map.put("comName", comName);
        }
        if (!TextUtils.isEmpty(comFzr)) {
            map.put("comFzr", comFzr);
        }
        if (!TextUtils.isEmpty(comTyxydm)) {
            map.put("comTyxydm", comTyxydm);
        }
        if (!TextUtils.isEmpty(comZch)) {
            map.put("comZch", comZch);
        }
        if (!TextUtils.isEmpty(appType)) {
            map.put("appType", appType);
        }
    }
}
