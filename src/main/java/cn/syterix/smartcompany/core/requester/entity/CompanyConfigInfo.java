/*
 * Read-only update metadata that the JSON mapper fills through the @JsonField key names and that
 * is exposed only through getters.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

/**
 * 公司配置信息(最新安装包版本)
 */
public class CompanyConfigInfo {

    @JsonField("apkVersion")
    private String apkVersion;
    @JsonField("apkUrl")
    private String apkUrl;
    @JsonField("updateInfo")
    private String updateInfo;
    /**
     * 1: 强制升级
     */
    @JsonField("isForce")
    private int isForce;

    public String getApkVersion() {
        return apkVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public int getIsForce() {
        return isForce;
    }
}
