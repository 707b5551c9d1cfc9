package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploaded files, kept in a temp dir and served at /files/&lt;name&gt;. An area's upload endpoint is
 * one line: {@code return Uploads.store(req);}
 */
public final class Uploads {
    private static final AtomicInteger seq = new AtomicInteger();
    private static Path dir;

    private static synchronized Path dir() throws IOException {
        if (dir == null) dir = Files.createTempDirectory("stub-uploads");
        return dir;
    }

    /** Stores every file of the request; answers {"url": first file's URL, "urls": [all]}, 310 if none. */
    public static JSONObject store(Req req) throws IOException, JSONException {
        if (req.files.isEmpty()) throw new ApiError(310);
        JSONArray urls = new JSONArray();
        for (Req.Upload f : req.files) urls.put(save(req, f));
        return new JSONObject().put("url", urls.getString(0)).put("urls", urls);
    }

    /** Stores one file and returns its URL on this server. */
    public static String save(Req req, Req.Upload f) throws IOException {
        String name = seq.incrementAndGet() + "_" + f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(dir().resolve(name), f.bytes);
        return "http://" + req.host + "/files/" + name;
    }

    static void serve(HttpExchange ex, String name) throws IOException {
        Path p = dir().resolve(name).normalize();
        if (name.contains("/") || !Files.isRegularFile(p)) {
            StubServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        StubServer.send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(p));
    }
}
