package stub.server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** feedback/: a company's appeals ("feedbacks"); the sender's company is kept so its owner and staff see them. */
public final class FeedbackApi {

    public static JSONObject addBaseFeedbackImages(Req r) throws Exception {
        return Uploads.store(r);
    }

    public static Object addBaseFeedback(Req r) throws JSONException {
        JSONObject a = ConsApi.account(r.str("userId"));
        if (a == null) throw new ApiError(309);
        Store.add("feedbacks", r.json().put("comId", a.optString("comId")).put("createDate", ConsApi.now()));
        return null;
    }

    /** Of one appType; with a userId, those of that user's company. Newest first. */
    public static JSONObject getBaseFeedbackList(Req r) throws JSONException {
        JSONObject a = r.has("userId") ? ConsApi.account(r.str("userId")) : null;
        if (r.has("userId") && a == null) throw new ApiError(309);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject f : Store.all("feedbacks"))
            if ((a == null || a.optString("comId").equals(f.optString("comId")))
                    && (!r.has("appType") || r.str("appType").equals(f.optString("appType")))) l.add(f);
        return ConsApi.newestPage(l, r);
    }
}
