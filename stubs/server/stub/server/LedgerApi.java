package stub.server;

import org.json.JSONException;
import org.json.JSONObject;

/** ledger/: a company's ledger records ("ledgers"), newest first; without imgDate the upload time is kept. */
public final class LedgerApi {

    public static JSONObject addLedgerTzglImages(Req r) throws Exception {
        return Uploads.store(r);
    }

    public static Object addLedger(Req r) throws JSONException {
        if (Store.find("companies", "id", r.str("comId")) == null) throw new ApiError(316);
        JSONObject o = r.json().put("createDate", ConsApi.now());
        if (!r.has("imgDate")) o.put("imgDate", o.getString("createDate"));
        Store.add("ledgers", o);
        return null;
    }

    public static JSONObject getComLedgerList(Req r) throws JSONException {
        return ConsApi.newestPage(Store.findAll("ledgers", "comId", r.str("comId")), r);
    }
}
