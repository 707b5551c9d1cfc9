package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * judge/: the supervision records an administrator entered: daily supervision ("jugeCommons"),
 * food-safety daily checks ("jugeSafeDys") and food risk ratings ("jugeFoodRiskGrades"). Lists
 * keep the records whose company name contains the searched name, newest first, one page.
 */
public final class JudgeApi {
    private static JSONObject search(String collection, String nameField, String name, String dateField, Req r) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : Store.all(collection))
            if (name == null || o.optString(nameField).contains(name)) l.add(o);
        l.sort(Comparator.comparing((JSONObject o) -> o.optString(dateField)).reversed());
        return new JSONObject().put("result", Store.page(l, r.num("pageNo", 1), r.num("pageSize", 10))).put("total", l.size());
    }

    public static JSONObject getJugeCommonList(Req r) throws JSONException {
        return search("jugeCommons", "companyName", r.str("companyName"), "taskTime", r);
    }

    public static JSONObject getJugeCommonInfo(Req r) {
        JSONObject o = Store.find("jugeCommons", "id", String.valueOf(r.str("id")));
        if (o == null) throw new ApiError(324);
        return o;
    }

    public static JSONObject getJugeSafeDyList(Req r) throws JSONException {
        return search("jugeSafeDys", "companyName", r.str("companyName"), "createDate", r);
    }

    public static JSONObject getJugeFoodRiskGradeList(Req r) throws JSONException {
        return search("jugeFoodRiskGrades", "comName", r.str("comName"), "createDate", r);
    }
}
