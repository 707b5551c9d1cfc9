/*
 * Read-only notice filled from JSON. All five fields are strings, createDate included, so any date
 * handling is left to callers. Serializable lets it travel in an Intent or Bundle.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * One notice as getNotifyInfo returns it.
 */
public class NotifyInfo implements Serializable {
    @JsonField("type")
    private String type;
    @JsonField("title")
    private String title;
    @JsonField("createName")
    private String createName;
    @JsonField("createDate")
    private String createDate;
    @JsonField("content")
    private String content;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
