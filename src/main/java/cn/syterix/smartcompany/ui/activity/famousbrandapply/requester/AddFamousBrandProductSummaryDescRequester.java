/*
 * Builds the "addComFamousproduct" call that submits a product description to the famous-brand
 * server from AppConfig.getFamousBrandUrl(). The call carries serialNum, comName, comProductDesc
 * and comProductName, and the reply's "data" entry is converted to a String the same way as in the
 * other requesters in this package.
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

//申报产品描述提交
public class AddFamousBrandProductSummaryDescRequester extends SimpleHttpRequester<String> {
    public String serialNum;// 流水号
    public String comName;// 企业名称
    public String comProductDesc;
    public String comProductName;
    /**
     * No defaults are set, so comProductDesc and comProductName are sent only if they are assigned
     * before onPutParams runs.
     */
    public AddFamousBrandProductSummaryDescRequester(@NonNull OnResultListener<String> onResultListener) {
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
        return "addComFamousproduct";
    }

    /**
     * Each of the four fields is sent only when non-empty. A description left as "" is dropped,
     * and the request then carries no "comProductDesc" key at all.
     */
    @Override
    protected void onPutParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(serialNum)) {
            params.put("serialNum", serialNum);
        }
        if (!TextUtils.isEmpty(comName)) {
            params.put("comName", comName);
        }
        if (!TextUtils.isEmpty(comProductDesc)) {
            params.put("comProductDesc", comProductDesc);
        }

        if (!TextUtils.isEmpty(comProductName)) {
            params.put("comProductName", comProductName);
        }
    }
}
