/*
 * Serializable so it can be passed in Intent extras; both fields are filled only through JSON
 * mapping.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * 字典项: label 显示, value 提交
 */
public class DictEntryInfo implements Serializable {

    @JsonField("label")
    private String label;
    @JsonField("value")
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
