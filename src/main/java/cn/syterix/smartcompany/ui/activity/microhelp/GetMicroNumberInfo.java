/*
 * Holds the application counts returned by getApplyCount for each status: failed, under review,
 * all, approved, successful and being edited. Each public field carries a JsonField key that
 * JsonHelper.toObject uses to fill it from the response's "data" object. The getters and setters
 * only read and write those fields. The class is Serializable, so an instance can be passed with
 * standard Java serialization.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * A field the parser does not fill keeps Java's default of 0.
 */
public class GetMicroNumberInfo implements Serializable {

    // 失败
    @JsonField("ngCount")
    public int ngCount;

    // 审核中
    @JsonField("doingCount")
    public int doingCount;

    // 全部
    @JsonField("allCount")
    public int allCount;

    // 同意
    @JsonField("allowCount")
    public int allowCount;

    // 成功
    @JsonField("okCount")
    public int okCount;

    // 修改中
    @JsonField("editCount")
    public int editCount;

    public int getNgCount() {
        return ngCount;
    }

    public void setNgCount(int ngCount) {
        this.ngCount = ngCount;
    }

    public int getDoingCount() {
        return doingCount;
    }

    public void setDoingCount(int doingCount) {
        this.doingCount = doingCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getAllowCount() {
        return allowCount;
    }

    public void setAllowCount(int allowCount) {
        this.allowCount = allowCount;
    }

    public int getOkCount() {
        return okCount;
    }

    public void setOkCount(int okCount) {
        this.okCount = okCount;
    }

    public int getEditCount() {
        return editCount;
    }

    public void setEditCount(int editCount) {
        this.editCount = editCount;
    }


    /**
     * Prints all six counts with their field names, as in ngCount=1, doingCount=0.
     */
    @Override
    public String toString() {
        return "GetMicroNumberInfo{" +
                "ngCount=" + ngCount +
                ", doingCount=" + doingCount +
                ", allCount=" + allCount +
                ", allowCount=" + allowCount +
                ", okCount=" + okCount +
                ", editCount=" + editCount +
                '}';
    }
}
