package stub.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** cons/: complaints ("reports"), listed by the reporter's phone, newest first. */
public final class ConsApi {

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The account with this userId: an owner ("users") or an employee ("employees"), or null. */
    static JSONObject account(String userId) {
        JSONObject u = Store.find("users", "userId", userId);
        return u != null ? u : Store.find("employees", "userId", userId);
    }

    /** Newest first, one page: {"result", "total"}. */
    static JSONObject newestPage(List<JSONObject> l, Req r) throws JSONException {
        Collections.reverse(l);
        return new JSONObject().put("result", Store.page(l, r.num("pageNo", 1), r.num("pageSize", 10))).put("total", l.size());
    }

    public static JSONObject addReportImg(Req r) throws Exception {
        return Uploads.store(r);
    }

    public static Object addReport(Req r) throws JSONException {
        JSONObject a = account(r.str("reporterId"));
        if (a == null) throw new ApiError(309);
        JSONObject b = Store.find("businesses", "id", r.str("companyId"));
        if (b == null) throw new ApiError(316);
        String phone = a.has("employeePhone") ? a.optString("employeePhone") : a.optString("userName");
        Store.add("reports", r.json().put("reporterPhone", phone).put("companyName", b.optString("qymc"))
                .put("handleState", "待处理").put("reportTime", now()));
        return null;
    }

    public static JSONObject getReportList(Req r) throws JSONException {
        return newestPage(Store.findAll("reports", "reporterPhone", r.str("reporterPhone")), r);
    }
}
