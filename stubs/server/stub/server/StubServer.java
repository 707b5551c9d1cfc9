package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stand-in for the app's backend. /smart/app/&lt;segment&gt;/&lt;method&gt; calls
 * stub.server.&lt;Segment&gt;Api.&lt;method&gt;(Req) and answers {"state":200,"data":…}; an ApiError answers
 * its state. POST /files stores uploads (Uploads.store), GET /files/&lt;name&gt; serves them.
 */
public final class StubServer {
    public static final String APP = "/smart/app/";
    private static HttpServer server;

    /** Starts the server once (port 0: a free one) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server: http://127.0.0.1:" + port + APP);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (Placeholders.serve(ex)) return;
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
                Uploads.serve(ex, path.substring(7));
                return;
            }
            Method m = path.equals("/files") || path.equals("/files/") ? Uploads.class.getMethod("store", Req.class)
                    : path.startsWith(APP) ? route(path.substring(APP.length()).split("/")) : null;
            if (m == null) {
                send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject out = new JSONObject();
            try {
                out.put("state", 200).put("data", m.invoke(null, Req.parse(ex)));
            } catch (InvocationTargetException e) {
                if (!(e.getCause() instanceof ApiError)) throw e.getCause();
                out.put("state", ((ApiError) e.getCause()).state);
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + out.getInt("state"));
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** segment/method → public static method(Req) of stub.server.SegmentApi, or null. */
    private static Method route(String[] p) {
        if (p.length != 2 || p[0].isEmpty()) return null;
        try {
            Class<?> api = Class.forName("stub.server." + Character.toUpperCase(p[0].charAt(0)) + p[0].substring(1) + "Api");
            Method m = api.getMethod(p[1], Req.class);
            return Modifier.isStatic(m.getModifiers()) ? m : null;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
