/*
 * JSON wrapper for one paper's questions; getResult returns the list under result as it was read.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import cn.common.library.json.JsonField;

import java.util.List;

/**
 * 一套试卷的试题
 */
public class QuestionList {
    @JsonField("result")
    private List<QuestionInfo> result;

    public List<QuestionInfo> getResult() {
        return result;
    }
}
