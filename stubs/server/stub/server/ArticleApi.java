package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * article/: the seeded "articles" (by category; notices also carry appType) and the "notifies"
 * sent to users (appType, and userId when meant for one user). Lists are newest first.
 */
public final class ArticleApi {
    private static JSONObject page(List<JSONObject> l, Req r, String... drop) throws JSONException {
        l.sort(Comparator.comparing((JSONObject o) -> o.optString("createDate")).reversed());
        JSONArray p = Store.page(l, r.num("pageNo", 1), r.num("pageSize", 10)), rows = new JSONArray();
        for (int i = 0; i < p.length(); i++) rows.put(Store.without(p.getJSONObject(i), drop));
        return new JSONObject().put("result", rows).put("total", l.size());
    }

    public static JSONObject getArticleList(Req r) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject a : Store.findAll("articles", "category", String.valueOf(r.str("category"))))
            if (!r.has("appType") || r.str("appType").equals(a.optString("appType"))) l.add(a);
        return page(l, r, "content");
    }

    public static JSONObject getArticleInfo(Req r) {
        JSONObject a = Store.find("articles", "id", String.valueOf(r.str("articleId")));
        if (a == null) throw new ApiError(311);
        return a;
    }

    public static JSONObject getNotifyInfo(Req r) {
        JSONObject n = Store.find("notifies", "id", String.valueOf(r.str("notifyId")));
        if (n == null || !(n.optString("userId", "").isEmpty() || n.optString("userId").equals(r.str("userId"))))
            throw new ApiError(315);
        return n;
    }

    public static JSONObject getMyNotifyList(Req r) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject n : Store.all("notifies"))
            if ((n.optString("userId", "").isEmpty() || n.optString("userId").equals(r.str("userId")))
                    && (!r.has("appType") || r.str("appType").equals(n.optString("appType")))) l.add(n);
        return page(l, r);
    }
}
