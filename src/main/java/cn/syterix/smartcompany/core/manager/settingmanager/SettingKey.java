package cn.syterix.smartcompany.core.manager.settingmanager;

/**
 *  存储本地数据的key值
 */

public class SettingKey {
    //餐饮信息保存
    public static final String SETTING_KEY_CATERING_INFO = "setting_key_catering_info";
}
