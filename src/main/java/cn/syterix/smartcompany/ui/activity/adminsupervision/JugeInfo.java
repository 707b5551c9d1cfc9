/*
 * Holds one supervision record as plain fields filled from JSON, where each @JsonField annotation
 * names the key that feeds its field. Every field is a String except docInfos, which is a list of
 * DailyDetailDocInfo, so values such as coordinates and times stay as text and are never parsed or
 * range-checked here. The getters and setters only read and write the fields, and toString joins
 * all of them for display or logging. Because the class implements Serializable, a whole instance,
 * list included, can be written with Java serialization.
 */
package cn.syterix.smartcompany.ui.activity.adminsupervision;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * Each JSON key given in the annotations matches its field name, but the mapping depends on the
 * annotation string, not the field name. Renaming a field keeps its JSON key; editing an
 * annotation value changes which key fills it.
 */
public class JugeInfo implements Serializable {


    /**
     * The company name has no explanatory comment of its own, unlike most fields below. Like the
     * rest, it stays null when nothing assigns it.
     */
    @JsonField("companyName")
    private String companyName;

    /**
     * 任务图片
     */
    @JsonField("taskImages")
    private String taskImages;
    /**
     * 联系人
     */
    @JsonField("companyPerson")
    private String companyPerson;

    /**
     * 经营地址
     */
    @JsonField("taskAddress")
    private String taskAddress;

    /**
     * 内容（上报理由）
     */
    @JsonField("taskReport")
    private String taskReport;

    /**
     * 任务类型
     */
    @JsonField("taskType")
    private String taskType;

    /**
     * 统一社会信用代码
     */
    @JsonField("creditCode")
    private String creditCode;

    /**
     * 发起人ID
     */
    @JsonField("organizerId")
    private String organizerId;

    /**
     * 发起人名称
     */
    @JsonField("organizerName")
    private String organizerName;
    /**
     * 注册号
     */
    @JsonField("registrationCode")
    private String registrationCode;

    /**
     * The record's identifier is read from the key "id" and kept as text, so a numeric id arrives
     * as its string form, for example "42", with no conversion.
     */
    @JsonField("id")
    private String id;

    //重点单位签到
    /**
     * 签到地址
     */
    @JsonField("gpsAddress")
    private String gpsAddress;

    /**
     * 签到纬度
     */
    @JsonField("gpsLatitude")
    private String gpsLatitude;

    /*签到经度*/
    @JsonField("gpsLongitude")
    private String gpsLongitude;


    /**
     * 企业类型
     */

    @JsonField("companyType")
    private String companyType;

    /*签到人名称*/
    @JsonField("participantsName")
    private String participantsName;


    /*签到时间*/
    @JsonField("gpsTime")
    private String gpsTime;

    /**
     * 发起人部门
     */
    @JsonField("judgeDepartment")
    private String judgeDepartment;

    /**
     * 企业ID
     */
    @JsonField("companyId")
    private String companyId;

    /**
     * 餐饮服务必填
     */
    @JsonField("isCatering")
    private String isCatering;

    //每日考核
    /**
     * 任务名称
     */

    @JsonField("taskName")
    private String taskName;

    /**
     * 任务类型
     */
    @JsonField("dayjudgeType")
    private String dayjudgeType;


    /**
     * 受检人员ID
     */
    @JsonField("participatesId")
    private String participatesId;


    /**
     * 任务完成时间
     */
    @JsonField("taskTime")
    private String taskTime;

    /**
     * Java serialization writes these list elements along with the object, so DailyDetailDocInfo
     * must also be serializable. Otherwise writing the object fails with NotSerializableException.
     */
    @JsonField("docInfos")
    private List<DailyDetailDocInfo> docInfos;

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTaskImages() {
        return taskImages;
    }

    public void setTaskImages(String taskImages) {
        this.taskImages = taskImages;
    }

    public String getCompanyPerson() {
        return companyPerson;
    }

    public void setCompanyPerson(String companyPerson) {
        this.companyPerson = companyPerson;
    }

    public String getTaskAddress() {
        return taskAddress;
    }

    public void setTaskAddress(String taskAddress) {
        this.taskAddress = taskAddress;
    }

    public String getTaskReport() {
        return taskReport;
    }

    public void setTaskReport(String taskReport) {
        this.taskReport = taskReport;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getParticipantsName() {
        return participantsName;
    }

    public void setParticipantsName(String participantsName) {
        this.participantsName = participantsName;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getJudgeDepartment() {
        return judgeDepartment;
    }

    public void setJudgeDepartment(String judgeDepartment) {
        this.judgeDepartment = judgeDepartment;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsCatering() {
        return isCatering;
    }

    public void setIsCatering(String isCatering) {
        this.isCatering = isCatering;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * The getter is spelled getDayJudgeType while the setter below is setDayjudgeType. Both read
     * or write the single dayjudgeType field, so callers must use these exact names.
     */
    public String getDayJudgeType() {
        return dayjudgeType;
    }

    public void setDayjudgeType(String dayjudgeType) {
        this.dayjudgeType = dayjudgeType;
    }

    public String getParticipatesId() {
        return participatesId;
    }

    public void setParticipatesId(String participatesId) {
        this.participatesId = participatesId;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding or removing items through it
     * changes this object's list directly.
     */
    public List<DailyDetailDocInfo> getDocInfos() {
        return docInfos;
    }

    /**
     * Stores the caller's list reference as given. Later changes the caller makes to that list
     * show up here.
     */
    public void setDocInfos(List<DailyDetailDocInfo> docInfos) {
        this.docInfos = docInfos;
    }

    /**
     * Nothing in this class assigns this field. It is read only through getZtyt and printed by
     * toString.
     */
    @JsonField("ztyt")
    private String ztyt;

    public String getZtyt() {
        return ztyt;
    }

    /**
     * String fields print inside quotes even when null, so an unset company name shows as
     * companyName='null'. docInfos prints through the list's own toString without quotes.
     */
    @Override
    public String toString() {
        return "JugeInfo{" +
                "gpsLongitude='" + gpsLongitude + '\'' +
                ", companyName='" + companyName + '\'' +
                ", taskImages='" + taskImages + '\'' +
                ", companyPerson='" + companyPerson + '\'' +
                ", taskAddress='" + taskAddress + '\'' +
                ", taskReport='" + taskReport + '\'' +
                ", taskType='" + taskType + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", organizerId='" + organizerId + '\'' +
                ", organizerName='" + organizerName + '\'' +
                ", registrationCode='" + registrationCode + '\'' +
                ", id='" + id + '\'' +
                ", gpsAddress='" + gpsAddress + '\'' +
                ", gpsLatitude='" + gpsLatitude + '\'' +
                ", companyType='" + companyType + '\'' +
                ", participantsName='" + participantsName + '\'' +
                ", gpsTime='" + gpsTime + '\'' +
                ", judgeDepartment='" + judgeDepartment + '\'' +
                ", companyId='" + companyId + '\'' +
                ", isCatering='" + isCatering + '\'' +
                ", taskName='" + taskName + '\'' +
                ", dayjudgeType='" + dayjudgeType + '\'' +
                ", participatesId='" + participatesId + '\'' +
                ", taskTime='" + taskTime + '\'' +
                ", docInfos=" + docInfos +
                ", ztyt='" + ztyt + '\'' +
                '}';
    }
}
