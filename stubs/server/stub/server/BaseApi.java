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
}
