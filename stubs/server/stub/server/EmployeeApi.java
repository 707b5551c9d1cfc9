package stub.server;

import org.json.JSONException;
import org.json.JSONObject;

/** employee/: staff of a company ("employees", the names EmployeerInfo and StaffInfo read, plus loginPass). */
public final class EmployeeApi {

    public static JSONObject comEmployeeLogin(Req r) throws JSONException {
        JSONObject e = Store.find("employees", "employeePhone", r.str("employeePhone"));
        if (e == null) throw new ApiError(309);
        if (!e.optString("loginPass").equals(r.str("loginPass"))) throw new ApiError(305);
        if ("1".equals(e.optString("isQuit"))) throw new ApiError(333);
        JSONObject out = Store.without(e, "loginPass");
        if (!out.has("userId")) out.put("userId", "e" + e.optString("id"));
        JSONObject c = Store.find("companies", "id", e.optString("comId"));
        JSONObject boss = Store.find("users", "comId", e.optString("comId"));
        if (c != null && !out.has("comName")) out.put("comName", c.optString("comQymc"));
        if (boss != null && !out.has("comBoss")) out.put("comBoss", boss.optString("nickName"));
        if (c != null) Store.merge(out, Store.without(c, "id"));
        return out;
    }
}
