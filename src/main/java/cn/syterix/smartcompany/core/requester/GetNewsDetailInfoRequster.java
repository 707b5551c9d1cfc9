/*
 * Fetches one article's details from the article server through getArticleInfo. The reply's "data"
 * object is mapped into a NewsDetailInfo, and the result is null when that key is absent.
 */
package cn.syterix.smartcompany.core.requester;

import android.support.annotation.NonNull;

import cn.common.library.json.JsonHelper;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.entity.NewsDetailInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNewsDetailInfoRequster extends SimpleHttpRequester<NewsDetailInfo> {
    public GetNewsDetailInfoRequster(@NonNull OnResultListener<NewsDetailInfo> resultListener) {
        super(resultListener);
    }
    public String articleId;


    @Override
    protected NewsDetailInfo onDumpData(JSONObject data) throws JSONException {
        return data.has("data")?JsonHelper.toObject(data.optJSONObject("data"),NewsDetailInfo.class):null;
    }

    @Override
    @NonNull
    protected String onGetServer() {
        return AppConfig.getArticleUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "getArticleInfo";
    }

    @Override
    protected void onPutParams(Map<String, Object> params) {
        // articleId is added only when StringUtils.isEmpty reports it as non-empty, so an unset id
        // sends no articleId parameter at all.
        if(!StringUtils.isEmpty(articleId))
            params.put("articleId",articleId);
    }
}
