package stub.server;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * famous/: famous-brand applications ("famousApplies": serialNum, userId, status, comName,
 * productName, createDate and the flags tablea-tablee), their four forms ("famousBrands",
 * "famousProducts", "famousOverviews", "famousSummaries", one per serialNum) and material pictures
 * ("famousMaterials": serialNum, type, imageUrl). status: 1 being filled in, 2 submitted,
 * 3 sent back, 4 approved, 5 refused (dictionary famous_status).
 */
public final class FamousApi {

    private static JSONObject apply(String serialNum) {
        return serialNum == null ? null : Store.find("famousApplies", "serialNum", serialNum);
    }

    /** Sets an application's table flags from what is saved for its serialNum. */
    private static void mark(String serialNum) throws JSONException {
        JSONObject a = apply(serialNum);
        if (a == null) return;
        String[] tables = {"famousBrands", "famousProducts", "famousOverviews", "famousSummaries", "famousMaterials"};
        for (int i = 0; i < tables.length; i++)
            if (Store.find(tables[i], "serialNum", serialNum) != null) a.put("table" + (char) ('a' + i), "1");
    }

    /** Adds one form record per serialNum (a second add is refused). */
    private static Object add(String table, Req r) throws JSONException {
        if (!r.has("serialNum") || Store.find(table, "serialNum", r.str("serialNum")) != null) throw new ApiError(-1);
        Store.add(table, r.json());
        mark(r.str("serialNum"));
        return null;
    }

    /** Writes the sent fields over the record with the sent id. */
    private static Object update(String table, Req r) throws JSONException {
        JSONObject o = Store.find(table, "id", r.str("id"));
        if (o == null || !o.optString("serialNum").equals(r.str("serialNum"))) throw new ApiError(324);
        for (String k : r.params.keySet()) o.put(k, r.str(k));
        mark(r.str("serialNum"));
        return null;
    }

    /** The user's applications, newest first, or the one with the given serialNum: {"result": [...]}. */
    public static JSONObject getComFamousHistoryList(Req r) throws JSONException {
        List<JSONObject> l = Store.findAll("famousApplies", "userId", r.str("userId"));
        if (r.has("serialNum")) l.removeIf(a -> !r.str("serialNum").equals(a.optString("serialNum")));
        Collections.reverse(l);
        return new JSONObject().put("result", new JSONArray(l));
    }

    /** The base information of a serialNum, or else the user's latest one. */
    public static JSONObject getComFamousbrandInfo(Req r) {
        if (r.has("serialNum")) return Store.find("famousBrands", "serialNum", r.str("serialNum"));
        List<JSONObject> l = Store.findAll("famousBrands", "userId", r.str("userId"));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** The first base information creates the application, status 1. */
    public static Object addComFamousbrand(Req r) throws JSONException {
        add("famousBrands", r);
        if (apply(r.str("serialNum")) == null) {
            Store.add("famousApplies", new JSONObject().put("serialNum", r.str("serialNum")).put("userId", r.str("userId"))
                    .put("comName", r.str("comName")).put("productName", r.str("comReportProduct")).put("status", "1")
                    .put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            mark(r.str("serialNum"));
        }
        return null;
    }

    public static Object updateComFamousbrand(Req r) throws JSONException {
        update("famousBrands", r);
        JSONObject a = apply(r.str("serialNum"));
        if (a != null && r.has("comReportProduct")) a.put("productName", r.str("comReportProduct"));
        return null;
    }

    public static JSONObject getComFamousproductInfo(Req r) {
        return Store.find("famousProducts", "serialNum", r.str("serialNum"));
    }

    public static Object addComFamousproduct(Req r) throws JSONException {
        return add("famousProducts", r);
    }

    public static Object updateComFamousproduct(Req r) throws JSONException {
        return update("famousProducts", r);
    }

    public static JSONObject getComFamousoverviewInfo(Req r) {
        return Store.find("famousOverviews", "serialNum", r.str("serialNum"));
    }

    public static Object addComFamousoverview(Req r) throws JSONException {
        return add("famousOverviews", r);
    }

    public static Object updateComFamousoverview(Req r) throws JSONException {
        return update("famousOverviews", r);
    }

    public static JSONObject getComFamoussummaryInfo(Req r) {
        return Store.find("famousSummaries", "serialNum", r.str("serialNum"));
    }

    public static Object addComFamoussummary(Req r) throws JSONException {
        return add("famousSummaries", r);
    }

    public static Object updateComFamoussummary(Req r) throws JSONException {
        return update("famousSummaries", r);
    }

    public static JSONObject addFamousmaterialImages(Req r) throws Exception {
        return Uploads.store(r);
    }

    /** Registers one uploaded picture under its material type. */
    public static Object addFamousmaterial(Req r) throws JSONException {
        if (!r.has("serialNum") || !r.has("type") || !r.has("imageUrl")) throw new ApiError(313);
        Store.add("famousMaterials", new JSONObject().put("serialNum", r.str("serialNum"))
                .put("type", r.str("type")).put("imageUrl", r.str("imageUrl")));
        mark(r.str("serialNum"));
        return null;
    }

    public static Object deleteFamousmaterialImages(Req r) {
        for (JSONObject m : Store.findAll("famousMaterials", "serialNum", r.str("serialNum")))
            if (m.optString("type").equals(r.str("type")) && m.optString("imageUrl").equals(r.str("imageUrl")))
                Store.remove("famousMaterials", m);
        return null;
    }

    public static JSONObject getFamousmaterialImagesList(Req r) throws JSONException {
        return new JSONObject().put("result", new JSONArray(Store.findAll("famousMaterials", "serialNum", r.str("serialNum"))));
    }

    /** Sets the application's status, e.g. 2 when it is handed in. */
    public static Object editComFamoushistory(Req r) throws JSONException {
        JSONObject a = apply(r.str("serialNum"));
        if (a == null || !r.has("status")) throw new ApiError(324);
        a.put("status", r.str("status"));
        return null;
    }
}
