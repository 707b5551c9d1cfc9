// Stand-in for cn.common.library's JsonHelper: maps JSON to objects and back by the @JsonField names of the
// class's fields (superclasses included); nested objects and List<T> follow the field's declared type.
package cn.common.library.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static <T> T toObject(JSONObject json, Class<T> cls) {
        if (json == null) return null;
        if (cls == String.class) return cls.cast(json.toString());
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            for (Field f : fields(cls)) {
                String key = f.getAnnotation(JsonField.class).value();
                if (json.isNull(key)) continue;
                f.set(obj, read(json, key, f));
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot map JSON to " + cls.getName(), e);
        }
    }

    public static <T> List<T> toList(JSONArray array, Class<T> cls) {
        if (array == null) return null;
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            list.add(o == null && cls == String.class ? cls.cast(array.optString(i)) : toObject(o, cls));
        }
        return list;
    }

    public static JSONObject toJSONObject(Object obj) {
        if (obj == null) return null;
        JSONObject json = new JSONObject();
        try {
            for (Field f : fields(obj.getClass())) {
                Object v = f.get(obj);
                if (v != null) json.put(f.getAnnotation(JsonField.class).value(), toJsonValue(v));
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static Object read(JSONObject json, String key, Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return json.optString(key);
        if (t == int.class || t == Integer.class) return json.optInt(key);
        if (t == long.class || t == Long.class) return json.optLong(key);
        if (t == double.class || t == Double.class) return json.optDouble(key, 0);
        if (t == float.class || t == Float.class) return (float) json.optDouble(key, 0);
        if (t == boolean.class || t == Boolean.class) {
            Object v = json.opt(key);
            return v instanceof Number ? ((Number) v).intValue() != 0 : json.optBoolean(key);
        }
        if (List.class.isAssignableFrom(t)) {
            Class<?> item = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            return toList(json.optJSONArray(key), item);
        }
        return toObject(json.optJSONObject(key), t);
    }

    private static Object toJsonValue(Object v) {
        if (v instanceof String || v instanceof Number || v instanceof Boolean) return v;
        if (v instanceof List) {
            JSONArray array = new JSONArray();
            for (Object o : (List<?>) v) array.put(o == null ? JSONObject.NULL : toJsonValue(o));
            return array;
        }
        return toJSONObject(v);
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(JsonField.class) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }
}
