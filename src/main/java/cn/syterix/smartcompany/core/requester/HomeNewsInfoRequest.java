/*
 * Fetches a list of articles for one category from the article server through getArticleList. The
 * items in data.result are turned into ArticleInfo objects.
 */
package cn.syterix.smartcompany.core.requester;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeNewsInfoRequest extends SimpleHttpRequester<List<ArticleInfo>> {
    public String category;
    public HomeNewsInfoRequest(@NonNull OnResultListener<List<ArticleInfo>> resultListener) {
        super(resultListener);
    }

    @Override
    protected List<ArticleInfo> onDumpData(JSONObject data) throws JSONException {
        // A missing data object or a missing result array yields null rather than an empty list,
        // so listeners must handle null.
        return data.optJSONObject("data") != null && data.optJSONObject("data").optJSONArray("result") != null?
                JsonHelper.toList(data.optJSONObject("data").optJSONArray("result"),ArticleInfo.class):null;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        return AppConfig.getArticleUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getArticleList";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // category is put into the map even when null.
        params.put("category",category);
    }
}
