/*
 * Loads a user's favorites by calling getFavorite on the favorite server with userId, and converts
 * the response's "data" object into a single MyFavoriteList. userId is read when onPutParams runs
 * and is left out of the request when it is null or empty.
 */
package cn.syterix.smartcompany.core.requester.favorite;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.ui.activity.favorite.MyFavoriteList;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取收藏列表请求者
 */

public class GetFavoriteRequester extends SimpleHttpRequester<MyFavoriteList> {

    public GetFavoriteRequester(@NonNull OnResultListener<MyFavoriteList> onResultListener) {
        super(onResultListener);
    }

    public String userId;

    @Override
    protected MyFavoriteList onDumpData(JSONObject resultData) throws JSONException {
        // A response with no "data" key gives a null MyFavoriteList rather than an exception, so
        // whoever uses the result has to allow for null.
        if (!resultData.has("data")) {
            return null;
        }
        return JsonHelper.toObject(resultData.optJSONObject("data"), MyFavoriteList.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFavoriteAboutUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getFavorite";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
    }
}
