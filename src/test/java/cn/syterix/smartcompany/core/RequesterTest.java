/*
 * Tests the two network helpers against the test server: FileUploader posting a temp file to the
 * files handler, and SimpleHttpRequester handling replies. upload writes the given content to a
 * temp file, uploads it and returns its URL, and request sends a GET to any URL. Uploaded files
 * also serve as canned replies, so the text of a file is exactly what the requester later parses.
 */
package cn.syterix.smartcompany.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.requester.CodeConfig;
import cn.syterix.smartcompany.core.requester.SimpleHttpRequester;
import cn.syterix.smartcompany.core.requester.upload.FileUploader;
import cn.syterix.smartcompany.core.requester.upload.OnFileUploadListener;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class RequesterTest extends AppTestBase {

    /** Uploads a file with this content through FileUploader to the server's upload handler; returns its URL. */
    private String upload(String content) throws Exception {
        File f = File.createTempFile("upload", ".txt");
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // A one-slot array carries the callback's result out of the anonymous class: the URL on
        // state 200, otherwise the boxed state, which the String cast below rejects.
        Object[] r = new Object[1];
        new FileUploader(serverUrl() + "files", f.getPath(), new OnFileUploadListener<FileUploader.FileUploadResult>() {
            public void onResult(int state, String msg, FileUploader.FileUploadResult data) {
                r[0] = state == 200 ? data.url : state;
            }

            public void onProgress(long bytesWritten, long totalSize) {
            }
        }).start();
        waitFor(() -> r[0] != null);
        return (String) r[0];
    }

    /** GETs url through a SimpleHttpRequester; returns {state, msg, data}. */
    private Object[] request(String url) {
        // Three slots for state, message and data, filled together by the callback; the wait ends
        // once the state slot is set.
        Object[] r = new Object[3];
        new SimpleHttpRequester<JSONObject>((state, msg, data) -> {
            r[0] = state;
            r[1] = msg;
            r[2] = data;
        }) {
            // Returns the parsed reply unchanged, so the data slot receives the JSON object
            // itself.
            protected JSONObject onDumpData(JSONObject json) {
                return json;
            }

            // The whole target URL is given as the server, with an empty method name and no
            // parameters.
            protected String onGetServer() {
                return url;
            }

            protected String onGetMethod() {
                return "";
            }

            protected void onPutParams(Map<String, Object> params) {
            }
        }.doGet();
        waitFor(() -> r[0] != null);
        return r;
    }

    @Test
    public void fileUploaderStoresFileAndReturnsItsUrl() throws Exception {
        String url = upload("营业执照");
        // Reading the returned URL gives back the same UTF-8 bytes that were uploaded.
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("营业执照", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void replyNotJsonOrWithoutStateFails() throws Exception {
        // An HTML reply is not JSON: the state is CODE_FAIL, a message is set, and no data is
        // passed.
        Object[] r = request(upload("<html>not json</html>"));
        assertEquals(CodeConfig.CODE_FAIL, r[0]);
        assertNotNull(r[1]);
        assertNull(r[2]);
        // Valid JSON with no state field gives state 0 and the code_fail string, still with no
        // data.
        r = request(upload("{\"data\":{\"a\":1}}"));
        assertEquals(0, r[0]);
        assertEquals(AppApplication.getInstance().getString(R.string.code_fail), r[1]);
        assertNull(r[2]);
    }
}
