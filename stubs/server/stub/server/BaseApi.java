package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** base/: dictionaries ("dict": {type, label, value}) and other shared look-ups. */
public final class BaseApi {

    /** The entries of one dictionary type, in seed order: {"result": [{label, value}]}. */
    public static JSONObject getDict(Req r) throws JSONException {
        JSONArray result = new JSONArray();
        for (JSONObject d : Store.findAll("dict", "type", r.str("type")))
            result.put(new JSONObject().put("label", d.optString("label")).put("value", d.optString("value")));
        return new JSONObject().put("result", result);
    }

    /** Businesses ("businesses") by name part (qymc), credit code or id (comId) and registration number (zch): {"result", "total"}. */
    public static JSONObject getFustionBaseComIndividual(Req r) throws JSONException {
        java.util.List<JSONObject> found = new java.util.ArrayList<>();
        for (JSONObject b : Store.all("businesses"))
            if ((!r.has("qymc") || b.optString("qymc").contains(r.str("qymc").trim()))
                    && (!r.has("comId") || r.str("comId").equals(b.optString("xydm")) || r.str("comId").equals(b.optString("id")))
                    && (!r.has("zch") || r.str("zch").equals(b.optString("zch")))) found.add(b);
        return new JSONObject().put("result", Store.page(found, r.num("pageNo", 1), r.num("pageSize", 10))).put("total", found.size());
    }

    /** One business's basic data by id; 316 when unknown. */
    public static JSONObject getComIndividualInfo(Req r) {
        JSONObject b = Store.find("businesses", "id", r.str("id"));
        if (b == null) throw new ApiError(316);
        return b;
    }
}
