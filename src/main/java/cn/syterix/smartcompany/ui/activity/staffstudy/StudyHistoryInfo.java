/*
 * Read-only exam record filled from JSON. Every field is kept as a string, score and createDate
 * included, so callers parse score themselves before comparing or adding it.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import cn.common.library.json.JsonField;

/**
 * 一次考试记录
 */
public class StudyHistoryInfo {
    @JsonField("paperType")
    private String paperType;//试卷
    @JsonField("remarks")
    private String remarks;
    @JsonField("userName")
    private String userName;
    @JsonField("score")
    private String score;
    @JsonField("createDate")
    private String createDate;

    public String getPaperType() {
        return paperType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUserName() {
        return userName;
    }

    public String getScore() {
        return score;
    }

    public String getCreateDate() {
        return createDate;
    }
}
