package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * The file hosts the app names but that are not here (images.example: banner pictures,
 * files.example: share QR picture and the update APK). Runs and tests send those URLs to this
 * server as an HTTP proxy (http.proxyHost/http.proxyPort); it answers with placeholders.
 */
public final class Placeholders {
    static final String[] HOSTS = {"images.example", "files.example"};
    // One solid orange 8x8 square as a PNG, and an empty zip archive as the APK.
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP43cOAFTEMLQkAcMJhwWuAKHoAAAAASUVORK5CYII=");
    private static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /** Answers a proxy-form request for one of HOSTS; false when the request is for this server. */
    static boolean serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestURI().getHost();
        if (host == null || !java.util.Arrays.asList(HOSTS).contains(host)) return false;
        String path = ex.getRequestURI().getPath();
        if (path.endsWith(".apk")) StubServer.send(ex, 200, "application/vnd.android.package-archive", APK);
        else if (path.matches(".*\\.(png|jpg)")) StubServer.send(ex, 200, "image/png", PNG);
        else StubServer.send(ex, 404, "text/plain", new byte[0]);
        return true;
    }
}
