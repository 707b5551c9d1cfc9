/*
 * Turns a finished request into a typed result. Subclasses give the server and endpoint that
 * getUrl joins, and they parse the JSON reply in onDumpData. onFinish parses only on success and
 * passes the state, message and result to the listener.
 */
package cn.syterix.smartcompany.core.requester;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求器抽象类
 */
public abstract class SimpleHttpRequester<Data> extends HttpRequester {

    public static final String KEY_WEB_DATA = "data";

    private OnResultListener<Data> onResultListener;

    public SimpleHttpRequester(@NonNull OnResultListener<Data> onResultListener) {
        this.onResultListener = onResultListener;
    }

    public void setOnResultListener(OnResultListener<Data> onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    protected String getUrl() {
        return onGetServer() + onGetMethod();
    }

    @Override
    protected void onFinish(int state, String msg, JSONObject data) {
        // Stays null for any state other than 200, so failures reach the listener without data.
        Data result = null;
        if (state == OnResultListener.RESULT_SUCCESS) {
            try {
                result = onDumpData(data);
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error turns 200 into RESULT_FAILED, and the message then holds the
                // exception text and the raw JSON.
                state = OnResultListener.RESULT_FAILED;
                msg = "json解析错误\n" + e.getMessage() + "\n" + data;
            }
        }
        onResultListener.onResult(state, msg, result);
    }

    protected abstract Data onDumpData(JSONObject json) throws JSONException;

    @NonNull
    protected abstract String onGetServer();

    @NonNull
    protected abstract String onGetMethod();
}
