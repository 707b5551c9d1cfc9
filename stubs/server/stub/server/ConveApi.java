package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * conve/: staff study. Study time per user ("conveLearnTimes", seconds), the required hours ("conveSettings"),
 * exam papers and their questions ("convePapers", "conveQuestions" by sjid), exam records ("conveAnswers").
 */
public final class ConveApi {

    private static JSONObject learnTime(String userId) throws JSONException {
        JSONObject t = Store.find("conveLearnTimes", "userId", userId);
        return t != null ? t : Store.add("conveLearnTimes", new JSONObject().put("userId", userId).put("seconds", 0));
    }

    /** PktLearnTime: xxsj as HH:MM:SS, mustsj the required hours. */
    private static JSONObject pkt(JSONObject t) throws JSONException {
        long s = t.optLong("seconds");
        return new JSONObject().put("id", t.optString("id"))
                .put("xxsj", String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60))
                .put("mustsj", Store.all("conveSettings").get(0).optString("mustsj"));
    }

    public static JSONObject getMyLearnTime(Req r) throws JSONException {
        if (!r.has("userId")) throw new ApiError(400);
        return pkt(learnTime(r.str("userId")));
    }

    /** Adds xxsj (the chronometer's text, e.g. 00:05:30 or 00:1:05:30: colon-separated, base 60) to the total. */
    public static JSONObject addLearnTime(Req r) throws JSONException {
        if (!r.has("userId") || !r.has("xxsj")) throw new ApiError(400);
        long s = 0;
        try {
            for (String part : r.str("xxsj").split(":")) s = s * 60 + Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400);
        }
        JSONObject t = learnTime(r.str("userId"));
        t.put("seconds", t.optLong("seconds") + s);
        return pkt(t);
    }

    public static JSONObject getConveQuestionList(Req r) throws JSONException {
        List<JSONObject> qs = Store.findAll("conveQuestions", "sjid", r.str("paperType"));
        if (qs.isEmpty()) throw new ApiError(324);
        return new JSONObject().put("result", Store.page(qs, 1, 0));
    }

    private static String userName(String userId) {
        JSONObject u = Store.find("users", "userId", userId);
        if (u != null) return u.optString("nickName");
        JSONObject e = Store.find("employees", "userId", userId);
        return e != null ? e.optString("employeeName") : "";
    }

    /** Records one exam (paper name and remarks from convePapers) for the history. */
    public static Object addConveAnswer(Req r) throws JSONException {
        JSONObject paper = Store.find("convePapers", "paperType", r.str("sjid"));
        if (paper == null || !r.has("score") || !r.has("phone")) throw new ApiError(400);
        Store.add("conveAnswers", r.json().put("paperType", paper.optString("name")).put("remarks", paper.optString("remarks"))
                .put("userName", userName(r.str("userId")))
                .put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        return null;
    }

    /** The exam records of a phone, newest first, paged. */
    public static JSONObject getConveAnswerList(Req r) throws JSONException {
        List<JSONObject> l = new ArrayList<>(Store.findAll("conveAnswers", "phone", r.str("phone")));
        Collections.reverse(l);
        return new JSONObject().put("result", Store.page(l, r.num("pageNo", 1), r.num("pageSize", 10))).put("total", l.size());
    }

    /** Marks the owner (users) or employee with this userId certified; their next login reports it. */
    public static Object updateCertificateInfo(Req r) throws JSONException {
        JSONObject u = Store.find("users", "userId", r.str("userId"));
        if (u == null) u = Store.find("employees", "userId", r.str("userId"));
        if (u == null) throw new ApiError(309);
        u.put("isCertificated", r.str("isCertificated")).put("certificateDate", r.str("certificateDate"));
        return null;
    }
}
