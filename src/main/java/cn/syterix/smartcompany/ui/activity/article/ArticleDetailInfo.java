/*
 * Read-only, Serializable article mapped from JSON; NewsDetailInfo extends it and adds no fields.
 * content is HTML text and is stored unparsed.
 */
package cn.syterix.smartcompany.ui.activity.article;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * One article with its HTML content.
 */
public class ArticleDetailInfo implements Serializable {
    @JsonField("title")
    private String title;
    /**
     * The key is spelled "copyfrom" to match the server field exactly.
     */
    @JsonField("copyfrom")
    private String copyfrom;
    /**
     * Both time and createDate are raw strings with no date parsing.
     */
    @JsonField("time")
    private String time;
    @JsonField("content")
    private String content;
    @JsonField("createUser")
    private String createUser;
    @JsonField("createDate")
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCreateDate() {
        return createDate;
    }
}
