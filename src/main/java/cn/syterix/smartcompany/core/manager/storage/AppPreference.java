/*
 * Static typed get and set helpers over one private preferences file, which is fetched again from
 * the Application instance on every call.
 */
package cn.syterix.smartcompany.core.manager.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syterix.smartcompany.core.app.AppApplication;

/**
 * 应用的 SharedPreferences 读写
 */
public class AppPreference {

    /**
     * Needs AppApplication.onCreate to have run first; before that getInstance returns null and
     * this call throws NullPointerException.
     */
    private static SharedPreferences preferences() {
        return AppApplication.getInstance().getSharedPreferences("app_preference", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        // apply updates the in-memory value at once and writes it to disk in the background, so a
        // read right after sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void setIntValue(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static String getStringValue(String key) {
        // Returns null when the key has never been stored.
        return getStringValue(key, null);
    }

    public static String getStringValue(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void setStringValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
