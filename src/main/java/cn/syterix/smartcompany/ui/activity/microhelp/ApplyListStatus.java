/*
 * Holds the review state of one application as read from JSON through @JsonField keys. This covers
 * acceptance, the first-stage review and its check tables, the final review, the bank's feedback,
 * the material checks, and several status codes. It can be passed between Android components as a
 * Parcelable: writeToParcel and the Parcel constructor handle the same 26 fields in the same
 * order, and CREATOR rebuilds instances through that constructor. Every field is a String, status
 * codes included, except the nested CreateByList creator and updater.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class ApplyListStatus implements Parcelable {
    @JsonField("id")
    private String id;
    @JsonField("createBy")
    private CreateByList createBy;
    @JsonField("createDate")
    private String createDate;
    @JsonField("updateBy")
    private CreateByList updateBy;
    @JsonField("updateDate")
    private String updateDate;
    @JsonField("acceptanceDate")
    private String acceptanceDate; //受理日期
    /**
     * Codes arrive as Strings, so a check needs string equality such as
     * "6".equals(getApplyStatus()). Using == compares references, not content, and a null status
     * matches no code.
     */
    @JsonField("applyStatus")
    private String applyStatus; //1已受理2已补正3不属于扶持的4已拒绝5已初审6已终审7待初审
    @JsonField("applyReply")
    private String applyReply; //审核意见
    @JsonField("communityDate")
    private String communityDate; //组织处理日期
    //初审
    @JsonField("communityStatus")
    private String communityStatus; //1已业务受理 2 已补正 3 已拒绝 4已终审 待初审  5受理中
    @JsonField("communityOption")
    private String communityOption; //初审意见
    /**
     * table1 to table4 are kept as raw Strings; nothing here parses counts or record lists out of
     * them.
     */
    @JsonField("table1")
    private String table1;//使用人数
    @JsonField("table2")
    private String table2; //最近12个月雇员平台缴费记录（记录清单）
    @JsonField("table3")
    private String table3; //已使用带动就业人数
    @JsonField("table4")
    private String table4; //公安机关使用人数
    //终审
    @JsonField("applyReplycom")
    private String applyReplycom; //终审意见
    @JsonField("applyFjyj")
    private String applyFjyj; //金融机构意见（贷款银行反馈）
    @JsonField("applyUser")
    private String applyUser; //申报人
    /**
     * A third status field, held apart from applyStatus and communityStatus; no code here derives
     * one from another.
     */
    @JsonField("wqStatus")
    private String wqStatus; //申请状态
    @JsonField("serialNum")
    private String serialNum; //流水号
    @JsonField("annualReport")
    private String annualReport; //年度报告填报情况
    @JsonField("surveyConsistent")
    private String surveyConsistent; //实地调查情况是否一致
    @JsonField("spclMaterials")
    private String spclMaterials; //登记注册、组织机构代码证、营业执照、税务登记证是否合法、有效、一致（特殊）
    @JsonField("comId")
    private String comId;
    @JsonField("comName")
    private String comName;
    @JsonField("completeDate")
    private String completeDate;

    /**
     * Android looks up this static field by name to rebuild an ApplyListStatus from a Parcel. It
     * relies on the protected constructor below, which must mirror writeToParcel.
     */
    public static final Creator<ApplyListStatus> CREATOR = new Creator<ApplyListStatus>() {
        @Override
        public ApplyListStatus createFromParcel(Parcel source) {
            return new ApplyListStatus(source);
        }

        @Override
        public ApplyListStatus[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ApplyListStatus[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CreateByList getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByList createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public CreateByList getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(CreateByList updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getAcceptanceDate() {
        return acceptanceDate;
    }

    public void setAcceptanceDate(String acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyReply() {
        return applyReply;
    }

    public void setApplyReply(String applyReply) {
        this.applyReply = applyReply;
    }

    public String getCommunityDate() {
        return communityDate;
    }

    public void setCommunityDate(String communityDate) {
        this.communityDate = communityDate;
    }

    public String getCommunityStatus() {
        return communityStatus;
    }

    public void setCommunityStatus(String communityStatus) {
        this.communityStatus = communityStatus;
    }

    public String getCommunityOption() {
        return communityOption;
    }

    public void setCommunityOption(String communityOption) {
        this.communityOption = communityOption;
    }

    public String getTable1() {
        return table1;
    }

    public void setTable1(String table1) {
        this.table1 = table1;
    }

    public String getTable2() {
        return table2;
    }

    public void setTable2(String table2) {
        this.table2 = table2;
    }

    public String getTable3() {
        return table3;
    }

    public void setTable3(String table3) {
        this.table3 = table3;
    }

    public String getTable4() {
        return table4;
    }

    public void setTable4(String table4) {
        this.table4 = table4;
    }

    public String getApplyReplycom() {
        return applyReplycom;
    }

    public void setApplyReplycom(String applyReplycom) {
        this.applyReplycom = applyReplycom;
    }

    public String getApplyFjyj() {
        return applyFjyj;
    }

    public void setApplyFjyj(String applyFjyj) {
        this.applyFjyj = applyFjyj;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getWqStatus() {
        return wqStatus;
    }

    public void setWqStatus(String wqStatus) {
        this.wqStatus = wqStatus;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getAnnualReport() {
        return annualReport;
    }

    public void setAnnualReport(String annualReport) {
        this.annualReport = annualReport;
    }

    public String getSurveyConsistent() {
        return surveyConsistent;
    }

    public void setSurveyConsistent(String surveyConsistent) {
        this.surveyConsistent = surveyConsistent;
    }

    public String getSpclMaterials() {
        return spclMaterials;
    }

    public void setSpclMaterials(String spclMaterials) {
        this.spclMaterials = spclMaterials;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    /**
     * Prints all 26 fields. createBy and updateBy appear through CreateByList's own toString and
     * are not quoted.
     */
    @Override
    public String toString() {
        return "ApplyListStatus{" +
                "id='" + id + '\'' +
                ", createBy=" + createBy +
                ", createDate='" + createDate + '\'' +
                ", updateBy=" + updateBy +
                ", updateDate='" + updateDate + '\'' +
                ", acceptanceDate='" + acceptanceDate + '\'' +
                ", applyStatus='" + applyStatus + '\'' +
                ", applyReply='" + applyReply + '\'' +
                ", communityDate='" + communityDate + '\'' +
                ", communityStatus='" + communityStatus + '\'' +
                ", communityOption='" + communityOption + '\'' +
                ", table1='" + table1 + '\'' +
                ", table2='" + table2 + '\'' +
                ", table3='" + table3 + '\'' +
                ", table4='" + table4 + '\'' +
                ", applyReplycom='" + applyReplycom + '\'' +
                ", applyFjyj='" + applyFjyj + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", wqStatus='" + wqStatus + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", annualReport='" + annualReport + '\'' +
                ", surveyConsistent='" + surveyConsistent + '\'' +
                ", spclMaterials='" + spclMaterials + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", completeDate='" + completeDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in field declaration order, and the Parcel constructor reads back in the same
        // order. Any added field must go into both methods at the same position.
        dest.writeString(this.id);
        // writeParcelable records the nested object's class, or writes a null marker when createBy
        // is null.
        dest.writeParcelable(this.createBy, flags);
        dest.writeString(this.createDate);
        dest.writeParcelable(this.updateBy, flags);
        dest.writeString(this.updateDate);
        dest.writeString(this.acceptanceDate);
        dest.writeString(this.applyStatus);
        dest.writeString(this.applyReply);
        dest.writeString(this.communityDate);
        dest.writeString(this.communityStatus);
        dest.writeString(this.communityOption);
        dest.writeString(this.table1);
        dest.writeString(this.table2);
        dest.writeString(this.table3);
        dest.writeString(this.table4);
        dest.writeString(this.applyReplycom);
        dest.writeString(this.applyFjyj);
        dest.writeString(this.applyUser);
        dest.writeString(this.wqStatus);
        dest.writeString(this.serialNum);
        dest.writeString(this.annualReport);
        dest.writeString(this.surveyConsistent);
        dest.writeString(this.spclMaterials);
        dest.writeString(this.comId);
        dest.writeString(this.comName);
        dest.writeString(this.completeDate);
    }

    /**
     * All fields start null; callers fill them through the setters.
     */
    public ApplyListStatus() {
    }

    /**
     * Reads in the exact sequence of writeToParcel, since values carry no names in the parcel. For
     * example, dropping the read of table2 would put table3's value into table2 and shift every
     * field after it.
     */
    protected ApplyListStatus(Parcel in) {
        this.id = in.readString();
        // The class loader of CreateByList lets the nested object be instantiated; a null written
        // earlier comes back as null.
        this.createBy = in.readParcelable(CreateByList.class.getClassLoader());
        this.createDate = in.readString();
        this.updateBy = in.readParcelable(CreateByList.class.getClassLoader());
        this.updateDate = in.readString();
        this.acceptanceDate = in.readString();
        this.applyStatus = in.readString();
        this.applyReply = in.readString();
        this.communityDate = in.readString();
        this.communityStatus = in.readString();
        this.communityOption = in.readString();
        this.table1 = in.readString();
        this.table2 = in.readString();
        this.table3 = in.readString();
        this.table4 = in.readString();
        this.applyReplycom = in.readString();
        this.applyFjyj = in.readString();
        this.applyUser = in.readString();
        this.wqStatus = in.readString();
        this.serialNum = in.readString();
        this.annualReport = in.readString();
        this.surveyConsistent = in.readString();
        this.spclMaterials = in.readString();
        this.comId = in.readString();
        this.comName = in.readString();
        this.completeDate = in.readString();
    }

}
