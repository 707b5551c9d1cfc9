package stub.server;

import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/** user/: owner accounts ("users"), their sign-in, registration and SMS codes ("smsCodes"). */
public final class UserApi {
    private static final Random random = new Random();

    public static JSONObject login(Req r) throws JSONException {
        JSONObject u = Store.find("users", "userName", r.str("username"));
        if (u == null) throw new ApiError(309);
        if (!u.optString("password").equals(r.str("password"))) throw new ApiError(305);
        return withCompany(u);
    }

    /** The user (no password) with its company's fields (comId, comQymc, tyshxydm, …). */
    static JSONObject withCompany(JSONObject u) throws JSONException {
        JSONObject out = Store.without(u, "password");
        JSONObject c = Store.find("companies", "id", u.optString("comId"));
        return Store.merge(out, c);
    }

    /** type 1: registering (phone must be new), 2: changing the password (phone must exist). */
    public static Object sendSmsCode(Req r) throws JSONException {
        boolean known = Store.find("users", "userName", r.str("mobile")) != null;
        if ("1".equals(r.str("type")) && known) throw new ApiError(303);
        if ("2".equals(r.str("type")) && !known) throw new ApiError(302);
        String code = String.format("%06d", random.nextInt(1000000));
        Store.add("smsCodes", new JSONObject().put("mobile", r.str("mobile")).put("type", r.str("type"))
                .put("uid", r.str("uid")).put("code", code));
        System.out.println("SMS to " + r.str("mobile") + ": " + code);
        return null;
    }

    /** The latest code sent to this mobile for this type (and uid, when given) must equal smsCode. */
    private static void checkCode(Req r, String type) {
        JSONObject last = null;
        for (JSONObject c : Store.findAll("smsCodes", "mobile", r.str("mobile")))
            if (type.equals(c.optString("type")) && (!r.has("uid") || r.str("uid").equals(c.optString("uid")))) last = c;
        if (last == null || !last.optString("code").equals(r.str("smsCode"))) throw new ApiError(307);
        Store.remove("smsCodes", last);
    }

    /** Creates the owner account of a company found by credit code or registration number. */
    public static Object comregister(Req r) throws JSONException {
        if (Store.find("users", "userName", r.str("mobile")) != null) throw new ApiError(303);
        checkCode(r, "1");
        List<JSONObject> c = Store.findAll("companies", "tyshxydm", r.str("qytyxydm"));
        if (c.isEmpty()) c = Store.findAll("companies", "qyzch", r.str("qyzch"));
        if (c.isEmpty()) throw new ApiError(316);
        String comId = c.get(0).optString("id");
        if (Store.find("users", "comId", comId) != null) throw new ApiError(308);
        JSONObject u = Store.add("users", new JSONObject().put("userName", r.str("mobile")).put("password", r.str("password"))
                .put("nickName", r.str("qyfzr")).put("idnum", r.str("idCard")).put("comId", comId));
        u.put("userId", u.getString("id"));
        return null;
    }

    public static Object modPwd(Req r) throws JSONException {
        JSONObject u = Store.find("users", "userName", r.str("mobile"));
        if (u == null) throw new ApiError(309);
        checkCode(r, "2");
        u.put("password", r.str("password"));
        return null;
    }
}
