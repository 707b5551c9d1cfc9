package stub.server;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** comdesc/: a company's picture sets ("comdescs", one record per picture) and its licence and permit dates. */
public final class ComdescApi {

    public static JSONObject addComdescXxglImages(Req r) throws IOException, JSONException {
        return Uploads.store(r);
    }

    /** imgUrl holds comma-joined URLs; each becomes one picture of comdescType. */
    public static Object addComDesc(Req r) throws JSONException {
        if (!r.has("comId") || !r.has("imgUrl")) throw new ApiError(324);
        for (String url : r.str("imgUrl").split(",")) {
            if (!url.isEmpty()) Store.add("comdescs", new JSONObject().put("comId", r.str("comId")).put("comName", r.str("comName"))
                    .put("comdescType", r.str("comdescType")).put("imgUrl", url));
        }
        return null;
    }

    public static JSONObject getComDescList(Req r) throws JSONException {
        return new JSONObject().put("result", new JSONArray(Store.findAll("comdescs", "comId", r.str("comId"))));
    }

    /** Licence (jyqx1–jyqx2) and food permit (spFzrq–spYxqz) dates, each with the days left until its end. */
    public static JSONObject getComDescBusinessList(Req r) throws JSONException {
        JSONObject c = Store.find("companies", "id", r.str("comId"));
        if (c == null) throw new ApiError(316);
        return new JSONObject().put("id", c.getString("id"))
                .put("jyqx1", c.optString("jyqx1")).put("jyqx2", c.optString("jyqx2")).put("jyqx1_jyqx2", daysLeft(c.optString("jyqx2")))
                .put("spFzrq", c.optString("spFzrq")).put("spYxqz", c.optString("spYxqz")).put("spFzrq_spYxqz", daysLeft(c.optString("spYxqz")));
    }

    private static String daysLeft(String end) {
        return end.isEmpty() ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)));
    }
}
