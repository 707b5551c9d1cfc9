/*
 * A read-only description picture parsed from the JSON keys comdescType and imgUrl, both kept as
 * raw strings.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import cn.common.library.json.JsonField;

/**
 * 企业描述图片: 类型与图片地址
 */
public class GetComDescInfo {
    @JsonField("comdescType")
    private String comdescType;
    @JsonField("imgUrl")
    private String imgUrl;

    public String getComdescType() {
        return comdescType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
