package stub.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * micro/: micro-enterprise support applications ("microApplies"), their investors and employees
 * ("microStaff") and material pictures ("microMaterials", imgType 0-9); the yearly quota is
 * "microSettings". wqStatus: 0 filling in, 1 submitted, 2 approved, 3 in review, 4 refused,
 * 5 rejected (apply anew), 6 sent back for changes.
 */
public final class MicroApi {
    /** getMicroMaterial's labels for imgType 0-9, as the materials screen tells them apart. */
    static final String[] TYPES = {"营业执照复印件", "身份证", "劳动合同", "投资证明", "税收缴纳凭证", "经营场地证明",
            "银行卡开户证明", "行政许可证明", "公司章程", "其他材料图片"};

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject apply(String serialNum) {
        JSONObject a = serialNum == null ? null : Store.find("microApplies", "serialNum", serialNum);
        if (a == null) throw new ApiError(324);
        return a;
    }

    private static JSONArray result(List<JSONObject> l) {
        return new JSONArray(l);
    }

    public static JSONObject getApplyCount(Req r) throws JSONException {
        int ok = 0, doing = 0, ng = 0, edit = 0;
        List<JSONObject> all = Store.all("microApplies");
        for (JSONObject a : all) {
            String s = a.optString("wqStatus");
            if (s.equals("2")) ok++;
            else if (s.equals("1") || s.equals("3")) doing++;
            else if (s.equals("4") || s.equals("5")) ng++;
            else edit++;
        }
        JSONObject set = Store.list("microSettings").optJSONObject(0);
        return new JSONObject().put("okCount", ok).put("doingCount", doing).put("ngCount", ng).put("editCount", edit)
                .put("allCount", all.size()).put("allowCount", set == null ? 0 : set.optInt("allowCount"));
    }

    /** The user's latest application with the ids of its first investor, employee and material; {} when none. */
    public static JSONObject getMyCurrentApply(Req r) throws JSONException {
        List<JSONObject> l = Store.findAll("microApplies", "userId", r.str("userId"));
        if (l.isEmpty()) return new JSONObject();
        JSONObject a = l.get(l.size() - 1);
        JSONObject out = new JSONObject().put("id", a.getString("id")).put("applyId", a.getString("id"))
                .put("serialNum", a.optString("serialNum")).put("wqStatus", a.optString("wqStatus"))
                .put("createDate", a.optString("createDate"));
        for (JSONObject s : Store.findAll("microStaff", "serialNum", a.optString("serialNum"))) {
            String k = "0".equals(s.optString("staffType")) ? "leaderId" : "workerId";
            if (!out.has(k)) out.put(k, s.getString("id"));
        }
        JSONObject m = Store.find("microMaterials", "serialNum", a.optString("serialNum"));
        if (m != null) out.put("materialId", m.getString("id"));
        return out;
    }

    public static JSONObject getMicroApplyQyInfo(Req r) {
        JSONObject a = Store.find("microApplies", "id", r.str("applyId"));
        if (a == null) throw new ApiError(324);
        return a;
    }

    /** Copies the form's fields, keeping the names the detail screens read. */
    private static void fill(JSONObject a, Req r) throws JSONException {
        for (String k : r.params.keySet()) a.put(k, r.str(k));
        a.put("socialCode", r.str("tyshxydm")).put("clrq", r.str("slsj")).put("applyUser", r.str("fzr")).put("updateDate", now());
    }

    public static Object addMicroApply(Req r) throws JSONException {
        if (!r.has("serialNum") || !r.has("userId")) throw new ApiError(-1);
        if (Store.find("microApplies", "serialNum", r.str("serialNum")) != null) throw new ApiError(-1);
        JSONObject a = new JSONObject();
        fill(a, r);
        a.put("wqStatus", "0").put("applyStatus", "0").put("applyReplycom", "").put("createDate", now()).put("applyDate", now().substring(0, 10));
        Store.add("microApplies", a);
        return null;
    }

    /** Only an application being filled in (0) or sent back (6) can change. */
    public static Object updateMicroApply(Req r) throws JSONException {
        JSONObject a = apply(r.str("serialNum"));
        if (!a.optString("wqStatus").equals("0") && !a.optString("wqStatus").equals("6")) throw new ApiError(-1);
        fill(a, r);
        return null;
    }

    public static JSONObject getMicroStaff(Req r) throws JSONException {
        List<JSONObject> l = Store.findAll("microStaff", "serialNum", r.str("serialNum"));
        if (r.has("staffType")) l.removeIf(s -> !r.str("staffType").equals(s.optString("staffType")));
        return new JSONObject().put("result", result(l));
    }

    private static void fillStaff(JSONObject s, Req r) throws JSONException {
        for (String k : r.params.keySet()) if (!k.equals("politicsState") && !k.equals("id")) s.put(k, r.str(k));
        s.put("politics", r.str("politicsState"));
    }

    public static Object addMicroStaff(Req r) throws JSONException {
        apply(r.str("serialNum"));
        JSONObject s = new JSONObject();
        fillStaff(s, r);
        Store.add("microStaff", s);
        return null;
    }

    public static Object updateMicroStaff(Req r) throws JSONException {
        JSONObject s = Store.find("microStaff", "id", r.str("id"));
        if (s == null) throw new ApiError(324);
        fillStaff(s, r);
        return null;
    }

    /** The application's pictures with imgType as its label. */
    public static JSONObject getMicroMaterial(Req r) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject m : Store.findAll("microMaterials", "serialNum", r.str("serialNum")))
            out.put(new JSONObject(m.toString()).put("imgType", TYPES[m.getInt("imgType")]));
        return new JSONObject().put("result", out);
    }

    public static JSONObject addMicroImagesQY(Req r) throws Exception {
        return Uploads.store(r);
    }

    /** One record per picture; imgUrl may list several, comma-separated. */
    public static Object addMicroComMaterial(Req r) throws JSONException {
        apply(r.str("serialNum"));
        int type = r.num("imgType", -1);
        if (type < 0 || type >= TYPES.length || !r.has("imgUrl")) throw new ApiError(313);
        for (String url : r.str("imgUrl").split(","))
            Store.add("microMaterials", new JSONObject().put("serialNum", r.str("serialNum")).put("userId", r.str("userId"))
                    .put("imgType", String.valueOf(type)).put("imgUrl", url).put("remarks", r.has("remarks") ? r.str("remarks") : ""));
        return null;
    }

    public static Object deleteMaterialImage(Req r) {
        for (JSONObject m : Store.findAll("microMaterials", "serialNum", r.str("serialNum")))
            if (m.optString("imgType").equals(r.str("imgType")) && m.optString("imgUrl").equals(r.str("imgUrl")))
                Store.remove("microMaterials", m);
        return null;
    }

    /** Hands the application in: from 0 or 6 to 1. */
    public static Object addApplySupport(Req r) throws JSONException {
        JSONObject a = apply(r.str("serialNum"));
        if (!a.optString("wqStatus").equals("0") && !a.optString("wqStatus").equals("6")) throw new ApiError(-1);
        a.put("wqStatus", "1").put("updateDate", now());
        return null;
    }

    /** The user's applications, each as status, request, investors, employees and pictures. */
    public static JSONObject getMicroListLS(Req r) throws JSONException {
        JSONArray list = new JSONArray();
        List<JSONObject> applies = Store.findAll("microApplies", "userId", r.str("userId"));
        for (JSONObject a : applies) {
            String sn = a.optString("serialNum");
            JSONArray inv = new JSONArray(), emp = new JSONArray();
            for (JSONObject s : Store.findAll("microStaff", "serialNum", sn)) ("0".equals(s.optString("staffType")) ? inv : emp).put(s);
            list.put(new JSONObject().put("list1", new JSONArray().put(a)).put("list2", new JSONArray().put(a))
                    .put("list3", inv).put("list4", emp).put("list5", result(Store.findAll("microMaterials", "serialNum", sn))));
        }
        return new JSONObject().put("total", applies.size()).put("returnList", list);
    }
}
