/*
 * Reads and writes string and boolean settings through Android SharedPreferences and tells
 * registered listeners about string changes. putSetting and getSetting go through the
 * sharedPreferences field. The application and micro-investor methods use the application_settings
 * file opened in onManagerCreate, so they need onManagerCreate to have run. Boolean writes never
 * notify, while string writes notify synchronously after the value is applied.
 */
package cn.syterix.smartcompany.core.manager.settingmanager;

import android.content.Context;
import android.content.SharedPreferences;

import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.BaseManager;
import cn.syterix.smartcompany.core.manager.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class SettingManager extends BaseManager {
    public static String VALUE_TRUE="true";
    public static String VALUE_FALSE="false";

    private SharedPreferences sharedPreferences;
    private SharedPreferences applicationPreferences;

    @AppApplication.Manager
    UserManager userManager;
    private List<OnSettingsChangeListener> onSettingsChangeListeners = new ArrayList<>();

    //定义KEY
    public static final String KEY_SETTING_ACCOUNT = "key_setting_account";
    public static final String KEY_SETTING_PASSWORD = "key_setting_password";
    public static final String KEY_PASSWORD = "key_password";
    public static final String KEY_SETTING_SHOWED_GUIDE = "key_setting_showed_guide";

    public static final String KEY_UNIT_INFO = "key_unit_info";
    public static final String KEY_MICRO_INVESTOR_INFO_LIST = "key_micro_investor_info_list";
    public static final String KEY_SELLER_INFO = "key_seller_info";
    public static final String KEY_SUPERVISE_PEOPLE_INFO = "key_supervise_people_info";





    @Override
    public void onManagerCreate(AppApplication application) {
        // MODE_PRIVATE keeps this file readable only by this app.
        applicationPreferences =
                application.getSharedPreferences("application_settings", Context.MODE_PRIVATE);
        initUserSetting();
    }

    private void initUserSetting() {
    }

    public void putSetting(String key, String value) {
        // Defaults to notifying listeners.
        putSetting(key, value, true);
    }

    public void putSetting(String key, String value, boolean isNotify) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getSetting call right after this, or a listener reading the key, sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
        if (isNotify) {
            notifyOnSettingsChange(key, value);
        }
    }

    public void putSetting(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getSetting(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    /**
     * A key stored as a string by putSetting makes getBoolean throw ClassCastException, so read
     * each key with the type it was written with.
     */
    public boolean getSetting(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void putApplicationSetting(String key, String value) {
        applicationPreferences.edit().putString(key, value).apply();
        // Notifies with no opt-out, through the same callback used for user settings, so a
        // listener cannot tell which store changed.
        notifyOnSettingsChange(key, value);
    }

    public String getApplicationSetting(String key, String defValue) {
        return applicationPreferences.getString(key, defValue);
    }

    public void addOnSettingsChangeListener(OnSettingsChangeListener onSettingsChangeListener) {
        onSettingsChangeListeners.add(onSettingsChangeListener);
    }

    private void notifyOnSettingsChange(String settingsKey, String value) {
        for (OnSettingsChangeListener onSettingsChangeListener : onSettingsChangeListeners) {
            onSettingsChangeListener.onSettingsChange(settingsKey, value);
        }
    }

    public void removeOnSettingsChangeListener(OnSettingsChangeListener onSettingsChangeListener) {
        onSettingsChangeListeners.remove(onSettingsChangeListener);
    }

    //小微企业、投资人详细信息
    public void putMicroInvestorInfoList(String key, String list) {
        // Uses the same store and the same notification as putApplicationSetting, with the key
        // chosen by the caller.
        applicationPreferences.edit().putString(key, list).apply();
        notifyOnSettingsChange(key, list);
    }

    public String getMicroInvestorInfoList(String key, String defValue) {
        return applicationPreferences.getString(key, defValue);
    }
}
