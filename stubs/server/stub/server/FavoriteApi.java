package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** favorite/: a user's favourite businesses ("favorites"). */
public final class FavoriteApi {

    /** Adds the business to the user's favourites once; answers the stored favourite. */
    public static JSONObject addFavorite(Req r) throws JSONException {
        if (ConsApi.account(r.str("userId")) == null) throw new ApiError(309);
        if (Store.find("businesses", "id", r.str("comId")) == null) throw new ApiError(316);
        for (JSONObject f : Store.findAll("favorites", "userId", r.str("userId")))
            if (f.optString("comId").equals(r.str("comId"))) return f;
        String now = ConsApi.now();
        return Store.add("favorites", r.json().put("createDate", now).put("updateDate", now));
    }

    /** The user's favourites, oldest first: {"result"}. */
    public static JSONObject getFavorite(Req r) throws JSONException {
        return new JSONObject().put("result", new JSONArray(Store.findAll("favorites", "userId", String.valueOf(r.str("userId")))));
    }

    /** Removes the favourite with this id. */
    public static Object delFavorite(Req r) {
        JSONObject f = Store.find("favorites", "id", String.valueOf(r.str("id")));
        if (f == null) throw new ApiError(324);
        Store.remove("favorites", f);
        return null;
    }
}
