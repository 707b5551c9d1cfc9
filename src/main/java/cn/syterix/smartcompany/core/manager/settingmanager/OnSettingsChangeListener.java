/*
 * Receives the key and string value after SettingManager's notifying string writes.
 */
package cn.syterix.smartcompany.core.manager.settingmanager;

public interface OnSettingsChangeListener {
    void onSettingsChange(String key, String value);
}
