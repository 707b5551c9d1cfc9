package stub.server;

import org.json.JSONObject;

/** config/: the app's settings as an administrator entered them ("companyConfig", one object). */
public final class ConfigApi {

    public static JSONObject getCompanyConfig(Req r) {
        return Store.list("companyConfig").optJSONObject(0);
    }
}
