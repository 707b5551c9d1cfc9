/*
 * Base class for the app's HTTP calls. A subclass supplies the URL, fills a parameter map and
 * receives the outcome in onFinish. doGet and doPost build the map through putParams, turn it into
 * RequestParams while dropping null values, and send it on one shared static client. Each
 * instance's response handler turns the reply into a code, a tip and the parsed JSON. Parameters
 * are collected at send time, so fields must be set before doPost runs, or before the delay ends
 * for doPost(int).
 */
package cn.syterix.smartcompany.core.requester;

import cn.common.library.util.Logger;
import cn.syterix.smartcompany.core.app.AppApplication;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpRequester {
    private static final String TAG = HttpRequester.class.getSimpleName();
    /**
     * One shared client for the whole app. Its cookie store persists cookies to storage, so the
     * session carries across requests and app restarts. Each request runs in its own HttpContext
     * over the shared one, so requests sent at once don't take each other's connection.
     */
    public static AsyncHttpClient asyncHttpClient = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        //设置cookie
        asyncHttpClient.setCookieStore(new PersistentCookieStore(AppApplication.getInstance()));
    }

    /**
     * Each requester has its own handler, so every reply reaches the onFinish of the object that
     * sent it.
     */
    protected AsyncHttpResponseHandler asyncHttpResponseHandler = new TextHttpResponseHandler() {
        @Override
        public void onFailure(int code, Header[] headers, String content, Throwable error) {
            Logger.log(2, TAG + "->onFailure()->code = " + code + ", content = " + content);
            //格式化错误信息
            if (code == 0) {

                // Status 0 means no HTTP response arrived at all, so it is reported as a network
                // problem. Any real status, such as 500, is reported as a server problem. Both
                // cases pass CODE_FAIL with null data.
                HttpRequester.this.onFinish(CodeConfig.CODE_FAIL, "网络不给力", null);
            } else {
                HttpRequester.this.onFinish(CodeConfig.CODE_FAIL, "服务器开小差了，请稍后再试", null);
            }
        }

        @Override
        public void onSuccess(int code, Header[] headers, String content) {
            Logger.log(2, TAG + "->onSuccess()->code = " + code + ", content = " + content);
            try {
                JSONObject json = new JSONObject(content);
                // A missing "state" yields 0. CodeConfig has no case for 0, so the listener gets
                // code 0 with the generic fail tip along with the full JSON.
                int error = json.optInt("state", 0);
                //格式化错误信息
                String msg = CodeConfig.getCodeTip(error);
                // The whole parsed object is passed on, not only its "data" part.
                HttpRequester.this.onFinish(error, msg, json);
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not JSON, such as an HTML error page, ends as CODE_FAIL with the
                // parser's message as the tip.
                HttpRequester.this.onFinish(CodeConfig.CODE_FAIL, e.getMessage(), null);
            }
        }
    };

    /**
     * 加载参数组
     *
     * @param params
     * @return
     */
    protected static RequestParams getRequestParams(Map<String, Object> params) {
        RequestParams requestParams = new RequestParams();
        Map.Entry entry;
        for (Map.Entry<String, Object> tempEntry : params.entrySet()) {
            entry = tempEntry;
            // Null values are skipped entirely rather than sent as empty text, and every other
            // value is sent as its toString(). For example, {comId=null, page=2} sends only
            // page="2".
            if (entry.getValue() != null) {
                requestParams.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        return requestParams;
    }

    /**
     * 转化字符
     *
     * @param params
     * @return
     */
    protected static String changeParams(Map<String, Object> params) {
        // Keys are sorted in ascending String order and null values become empty text; for
        // example, {b=2, a=null} gives "a=&b=2". Only the log lines in doGet and doPost use this
        // string.
        StringBuilder buffer = new StringBuilder();
        List<String> keyList = new ArrayList<>(params.keySet());
        Collections.sort(keyList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        boolean find = false;
        for (String key : keyList) {
            if (find) {
                buffer.append("&");
            } else {
                find = true;
            }
            buffer.append(key).append("=").append(params.get(key) == null ? "" : params.get(key).toString());
        }

        return buffer.toString();
    }


    /**
     * The single point where doGet and doPost collect parameters; it hands a fresh empty map to
     * the subclass.
     */
    protected void putParams(Map<String, Object> params) {

        onPutParams(params);

    }

    protected abstract void onPutParams(Map<String, Object> params);

    /**
     * Receives every outcome: either a server code and tip with the parsed JSON, or CODE_FAIL with
     * a message and null data.
     */
    protected abstract void onFinish(int code, String msg, JSONObject data) ;

    protected abstract String getUrl();

    /**
     * get请求
     */
    public void doGet() {
        String url = getUrl();
        Map<String, Object> params = new HashMap<>();
        putParams(params);

        // u is built only for the log line below; the request itself goes to url, with the
        // parameters passed separately.
        String u;
        if (url.contains("?")) {
            u = url + "&";
        } else {
            u = url + "?" + changeParams(params);
        }
        Logger.log(2, TAG + "->doGet()->url:" + u);
        asyncHttpClient.get(url, getRequestParams(params), asyncHttpResponseHandler);
    }

    /**
     * 发送post请求
     *
     * @param delay
     */
    public void doPost(int delay) {
        // Runs doPost on the app's shared handler after delay milliseconds. The URL and parameters
        // are read when it fires, not at this call.
        AppApplication.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                doPost();
            }
        }, delay);
    }

    /**
     * 延迟500毫秒post提交
     */
    public void doPostDelay() {
        doPost(500);
    }

    /**
     * post请求
     */
    public void doPost() {
        String url = getUrl();
        Map<String, Object> params = new HashMap<>();
        putParams(params);

        String u;
        if (url.contains("?")) {
            u = url + "&";
        } else {
            u = url + "?" + changeParams(params);
        }
        Logger.log(2, TAG + "->doPost()->url:" + u);
        // Sends the converted parameters as the request body to url, with the reply going to this
        // instance's handler.
        asyncHttpClient.post(url, getRequestParams(params), asyncHttpResponseHandler);
    }
}
