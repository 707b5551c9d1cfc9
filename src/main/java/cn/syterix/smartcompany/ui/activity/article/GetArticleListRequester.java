/*
 * Requests a page of articles from the same server as the detail request, under the method name
 * "getArticleList". Callers set the paging, category and optional appType fields and then call
 * doGet. The response's "data" object is mapped to ArticleListInfo.
 */
package cn.syterix.smartcompany.ui.activity.article;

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
 * 获取文章列表
 */

public class GetArticleListRequester extends SimpleHttpRequester<ArticleListInfo> {

    /**
     * No default is set, so pageNo is 0 unless the caller assigns it; pageSize starts at 10.
     */
    public int pageNo;
    public int pageSize = 10;
    public String category;
    public String appType;

    public GetArticleListRequester(@NonNull OnResultListener<ArticleListInfo> onResultListener) {
        super(onResultListener);
    }

    @Override protected ArticleListInfo onDumpData(JSONObject jsonData) throws JSONException {
        // Returns null instead of throwing when the response lacks "data".
        return jsonData.has("data") ? JsonHelper.toObject(jsonData.optJSONObject("data"), ArticleListInfo.class)
            : null;
    }

    @NonNull @Override protected String onGetServer() {
        return AppConfig.getArticleUrl();
    }

    @NonNull @Override protected String onGetMethod() {
        return "getArticleList";
    }

    @Override protected void onPutParams(Map<String, Object> map) {
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // category is always sent, even when it is null.
        map.put("category", category);

        // appType is added only when it is non-null and non-empty, so the server sees no key at
        // all in that case.
        if(!TextUtils.isEmpty(appType)) {
            map.put("appType", appType);
        }
    }
}
