package stub.server;

import org.json.JSONArray;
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

    /** A new staff member of comId; the phone is the sign-in account, so it must be new. */
    public static Object addComEmployee(Req r) throws JSONException {
        if (Store.find("employees", "employeePhone", r.str("employeePhone")) != null) throw new ApiError(303);
        JSONObject e = Store.add("employees", r.json().put("sex", r.str("employeeSex")).put("idnum", r.str("employeeCardid")));
        e.put("userId", "e" + e.getString("id"));
        return null;
    }

    public static JSONObject getComEmployeeList(Req r) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject e : Store.findAll("employees", "comId", r.str("comId"))) a.put(Store.without(e, "loginPass"));
        return new JSONObject().put("result", a);
    }

    /** isQuit "1": quit (can no longer sign in), "0": on duty. */
    public static Object employeeIsQuit(Req r) throws JSONException {
        JSONObject e = Store.find("employees", "id", r.str("id"));
        if (e == null) throw new ApiError(309);
        e.put("isQuit", r.str("isQuit"));
        return null;
    }
}
