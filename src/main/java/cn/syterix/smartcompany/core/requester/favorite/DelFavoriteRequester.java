/*
 * Cancels a favorite by sending delFavorite with the entry's id to the favorite server, and
 * converts the response's "data" object into a String result with JsonHelper. If the response has
 * no "data" key, the result is null. If id is null or empty, no "id" parameter is sent at all.
 */
package cn.syterix.smartcompany.core.requester.favorite;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取消收藏请求者
 */

public class DelFavoriteRequester extends SimpleHttpRequester<String> {

    public DelFavoriteRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    /**
     * Identifier of the favorite entry to remove. It is left out of the request when
     * TextUtils.isEmpty is true for it.
     */
    public String id;

    @Override
    protected String onDumpData(JSONObject resultData) throws JSONException {
        if (!resultData.has("data")) {
            return null;
        }
        return JsonHelper.toObject(resultData.optJSONObject("data"), String.class);
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFavoriteAboutUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "delFavorite";
    }

    @Override
    protected void onPutParams(Map<String, Object> map) {
        if (!TextUtils.isEmpty(id)) {
            map.put("id",id);
        }
    }
}
