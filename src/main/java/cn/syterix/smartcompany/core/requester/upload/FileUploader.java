/*
 * Uploads one local file as a multipart field with the shared async HTTP client and reports
 * progress and a single outcome to the listener. start first builds the parameters, then posts the
 * request. Every path ends in exactly one onResult call: a missing file, an HTTP failure, a reply
 * that parses, or a reply that does not. Only a success state carries a FileUploadResult.
 */
package cn.syterix.smartcompany.core.requester.upload;

import cn.syterix.smartcompany.core.requester.CodeConfig;
import cn.syterix.smartcompany.core.requester.HttpRequester;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 multipart 字段 "file" 上传一个文件; 服务器回复 {"state":200,"data":{"url":"..."}}
 */
public class FileUploader {

    private final String url;
    private final String filePath;
    private final OnFileUploadListener<FileUploadResult> listener;

    public FileUploader(String url, String filePath, OnFileUploadListener<FileUploadResult> listener) {
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
    }

    public void start() {
        RequestParams params = new RequestParams();
        try {
            // RequestParams.put throws FileNotFoundException when the path does not point to an
            // existing file.
            params.put("file", new File(filePath));
        } catch (FileNotFoundException e) {
            // Reported at once on the caller's thread, and no request is sent.
            listener.onResult(CodeConfig.CODE_FAIL, CodeConfig.getCodeTip(CodeConfig.CODE_PICTURE_UPLOAD_FAIL), null);
            return;
        }
        HttpRequester.asyncHttpClient.post(url, params, new TextHttpResponseHandler() {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Forwards the byte counts unchanged, so the listener can compute a fraction as
                // bytesWritten divided by totalSize.
                listener.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onFailure(int code, Header[] headers, String content, Throwable error) {
                // The HTTP status and body are dropped, and every failure is reported as CODE_FAIL
                // with the picture-upload-fail tip.
                listener.onResult(CodeConfig.CODE_FAIL, CodeConfig.getCodeTip(CodeConfig.CODE_PICTURE_UPLOAD_FAIL), null);
            }

            @Override
            public void onSuccess(int code, Header[] headers, String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    // A missing "state" gives 0, which is not treated as success, so the result
                    // stays null.
                    int state = json.optInt("state", 0);
                    FileUploadResult result = null;
                    if (state == CodeConfig.CODE_SUCCESS) {
                        result = new FileUploadResult();
                        // On success both "data" and "url" are required; if either is missing, the
                        // JSONException path reports CODE_FAIL with the exception message.
                        result.url = json.getJSONObject("data").getString("url");
                    }
                    // A non-success state is passed through unchanged: {"state":500} leads to
                    // onResult(500, getCodeTip(500), null).
                    listener.onResult(state, CodeConfig.getCodeTip(state), result);
                } catch (JSONException e) {
                    listener.onResult(CodeConfig.CODE_FAIL, e.getMessage(), null);
                }
            }
        });
    }

    /**
     * 上传结果: 文件在服务器上的地址
     */
    public static class FileUploadResult {
        /**
         * Filled only when the server state equals CODE_SUCCESS.
         */
        public String url;
    }
}
