/*
 * Requests one article's details. The caller sets articleId and calls doGet. The overrides supply
 * the article server from AppConfig, the method name "getArticleInfo" and the articleId parameter,
 * and turn the response's "data" object into ArticleDetailInfo.
 */
package cn.syterix.smartcompany.ui.activity.article;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取文章详情
 */

public class GetArticleInfoRequester extends SimpleHttpRequester<ArticleDetailInfo> {
    /**
     * Must be set before doGet, because onPutParams reads it; a null value is put into the map as
     * is.
     */
    public String articleId;

    public GetArticleInfoRequester(@NonNull OnResultListener<ArticleDetailInfo> onResultListener) {
        super(onResultListener);
    }

    @Override protected ArticleDetailInfo onDumpData(JSONObject jsonData) throws JSONException {

        // Yields null when the response has no "data" key, so listeners may receive a null
        // article.
        return jsonData.has("data") ? JsonHelper.toObject(jsonData.optJSONObject("data"), ArticleDetailInfo.class)
            : null;
    }

    @NonNull @Override protected String onGetServer() {
        return AppConfig.getArticleUrl();
    }

    @NonNull @Override protected String onGetMethod() {
        return "getArticleInfo";
    }

    @Override protected void onPutParams(Map<String, Object> map) {
        map.put("articleId", articleId);
    }
}
