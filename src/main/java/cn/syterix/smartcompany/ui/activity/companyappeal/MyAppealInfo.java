/*
 * One appeal record parsed from JSON and exposed read-only through getters.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import cn.common.library.json.JsonField;

/**
 * 申诉记录，imgUrl 为逗号分隔的图片地址
 */
public class MyAppealInfo {
    @JsonField("userName")
    private String userName;
    @JsonField("createDate")
    private String createDate;
    @JsonField("content")
    private String content;
    /**
     * Kept as one raw string, not a list, so a screen that shows the pictures has to split it
     * itself.
     */
    @JsonField("imgUrl")
    private String imgUrl;

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
