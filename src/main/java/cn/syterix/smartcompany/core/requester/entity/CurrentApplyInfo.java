/*
 * Plain holder for eight string fields, each tagged with a JSON key, with getters, setters and a
 * toString. It implements neither Parcelable nor Serializable, so it cannot go into an Intent
 * extra or a Bundle as it stands.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

public class CurrentApplyInfo {

    /**
     * Every field starts as null, and toString prints null for any field never set.
     */
    @JsonField("id")
    private String id;
    @JsonField("wqStatus")
    private String wqStatus;
    @JsonField("applyId")
    private String applyId;
    @JsonField("serialNum")
    private String serialNum;
    @JsonField("createDate")
    private String createDate;
    @JsonField("workerId")
    private String workerId;
    @JsonField("leaderId")
    private String leaderId;
    @JsonField("materialId")
    private String materialId;

    /**
     * applyId is a separate value from id, and the class keeps no link between the two.
     */
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getWqStatus() {
        return wqStatus;
    }

    public void setWqStatus(String wqStatus) {
        this.wqStatus = wqStatus;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    /**
     * Prints applyId first and id fifth, an order unrelated to the declarations; only the labels
     * tie each printed value to its field.
     */
    @Override
    public String toString() {
        return "CurrentApplyInfo{" +
                "applyId='" + applyId + '\'' +
                ", wqStatus='" + wqStatus + '\'' +
                ", workerId='" + workerId + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", id='" + id + '\'' +
                ", materialId='" + materialId + '\'' +
                ", createDate='" + createDate + '\'' +
                ", leaderId='" + leaderId + '\'' +
                '}';
    }
}
