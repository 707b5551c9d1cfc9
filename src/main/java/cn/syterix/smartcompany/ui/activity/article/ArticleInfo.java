/*
 * Holds one article row read from JSON, with each field mapped from the key named in its
 * @JsonField. Only getters are exposed, so a row does not change after parsing. Because it is
 * Serializable, a row can be put into an Intent or a Bundle.
 */
package cn.syterix.smartcompany.ui.activity.article;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * One row of an article list.
 */
public class ArticleInfo implements Serializable {
    @JsonField("id")
    private String id;
    @JsonField("title")
    private String title;
    @JsonField("copyfrom")
    private String copyfrom;
    @JsonField("description")
    private String description;
    @JsonField("time")
    private String time;
    @JsonField("image")
    private String image;
    @JsonField("createDate")
    private String createDate;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getCreateDate() {
        return createDate;
    }
}
