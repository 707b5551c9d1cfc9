package stub.server;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The server's data: in-memory collections (name → array of objects), first loaded from seed.json. */
public final class Store {
    private static final Map<String, JSONArray> data = new HashMap<>();

    static {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String k = it.next();
                data.put(k, seed.getJSONArray(k));
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    /** The live collection (created empty when new). */
    public static synchronized JSONArray list(String name) {
        return data.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The collection's objects, in order. */
    public static synchronized List<JSONObject> all(String name) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = list(name);
        for (int i = 0; i < a.length(); i++) l.add(a.optJSONObject(i));
        return l;
    }

    /** Appends o, giving it a String "id" (max numeric id + 1) unless it has one. */
    public static synchronized JSONObject add(String name, JSONObject o) throws JSONException {
        if (!o.has("id")) {
            long max = 0;
            for (JSONObject e : all(name)) max = Math.max(max, e.optLong("id"));
            o.put("id", String.valueOf(max + 1));
        }
        list(name).put(o);
        return o;
    }

    /** Objects whose field, as text, equals value. */
    public static synchronized List<JSONObject> findAll(String name, String field, Object value) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject e : all(name)) if (e.has(field) && e.optString(field).equals(String.valueOf(value))) l.add(e);
        return l;
    }

    /** The first object whose field equals value, or null. */
    public static JSONObject find(String name, String field, Object value) {
        List<JSONObject> l = findAll(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    public static synchronized boolean remove(String name, JSONObject o) {
        JSONArray a = list(name);
        for (int i = 0; i < a.length(); i++) if (a.opt(i) == o) {
            a.remove(i);
            return true;
        }
        return false;
    }

    /** Page pageNo (from 1) of pageSize items; pageSize &lt;= 0 gives all. */
    public static JSONArray page(List<JSONObject> list, int pageNo, int pageSize) {
        JSONArray out = new JSONArray();
        int from = pageSize <= 0 ? 0 : (Math.max(pageNo, 1) - 1) * pageSize;
        int to = pageSize <= 0 ? list.size() : Math.min(list.size(), from + pageSize);
        for (int i = from; i < to; i++) out.put(list.get(i));
        return out;
    }

    /** A copy of o without the given keys (e.g. passwords). */
    public static JSONObject without(JSONObject o, String... keys) throws JSONException {
        JSONObject c = new JSONObject(o.toString());
        for (String k : keys) c.remove(k);
        return c;
    }

    /** Copies into `to` the keys of `from` that `to` lacks; returns `to`. */
    public static JSONObject merge(JSONObject to, JSONObject from) throws JSONException {
        if (from != null) for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!to.has(k)) to.put(k, from.get(k));
        }
        return to;
    }

    /** The collection as JSON text (tests read server state through this). */
    public static synchronized String dump(String name) {
        return list(name).toString();
    }
}
