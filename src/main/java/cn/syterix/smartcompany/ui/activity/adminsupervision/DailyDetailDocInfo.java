package cn.syterix.smartcompany.ui.activity.adminsupervision;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * One checked item of a supervision record: its name and result.
 */
public class DailyDetailDocInfo implements Serializable {
    @JsonField("docName")
    private String docName;
    @JsonField("docResult")
    private String docResult;

    public String getDocName() {
        return docName;
    }

    public String getDocResult() {
        return docResult;
    }
}
