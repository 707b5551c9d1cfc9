/*
 * Builds the "addFamousmaterial" call, which sends serialNum, imageUrl and type to the server from
 * AppConfig.getFamousBrandUrl(). As with the other requesters in this package, the parameters come
 * from onPutParams and the reply's "data" entry becomes the String result.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.requester;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.common.library.json.JsonHelper;
import cn.syterix.smartcompany.core.app.AppConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//申报材料提交
public class AddFamousBrandApplyMaterialRequester extends SimpleHttpRequester<String> {

    public String serialNum;
    public String imageUrl;
    public String type;
    public AddFamousBrandApplyMaterialRequester(@NonNull OnResultListener<String> onResultListener) {
        super(onResultListener);
    }

    @Override
    protected String onDumpData(JSONObject data) throws JSONException {
        return data.has("data") ?
                JsonHelper.toObject(data.optJSONObject("data"),
                        String.class) : null;
    }

    @NonNull
    @Override
    protected String onGetServer() {
        return AppConfig.getFamousBrandUrl();
    }

    @NonNull
    @Override
    protected String onGetMethod() {
        return "addFamousmaterial";
    }

    /**
     * Each of the three fields is sent only when non-empty. With serialNum "A1", imageUrl set and
     * type null, params gets just serialNum and imageUrl, and no "type" key.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("imageUrl", imageUrl);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }

    }
}
