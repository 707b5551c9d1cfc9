/*
 * The JSON key result fills the field studyHistoryInfos, so the getter name differs from the key.
 * total is an int and stays 0 if it is never set.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import cn.common.library.json.JsonField;

import java.util.List;

/**
 * 考试记录的一页：result 为记录，total 为总数
 */
public class StudyHistoryList {
    @JsonField("result")
    private List<StudyHistoryInfo> studyHistoryInfos;
    @JsonField("total")
    private int total;

    public List<StudyHistoryInfo> getStudyHistoryInfos() {
        return studyHistoryInfos;
    }

    public int getTotal() {
        return total;
    }
}
