/*
 * A flat bean of company and brand details for one user, filled from JSON and able to travel
 * between Android components as a Parcelable. Each field is bound to a JSON key by @JsonField. The
 * parcel constructor and writeToParcel must read and write the same 29 strings in the same order.
 * The screen that loads this object uses only the serial number, as a fallback when the apply info
 * has none, and logs the whole object through toString.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * Every field is a String, stored and returned as given; the setters do no checking, and null is
 * allowed throughout.
 */
public class FamousBaseInfo implements Parcelable {

    /**
     * The JSON key spells "3C" in upper case while the field uses "3c"; the annotation value, not
     * the field name, decides which key is matched, so renaming the field does not change the
     * mapping.
     */
    @JsonField("comForce3CProductCertDate")
    private String comForce3cProductCertDate;
    @JsonField("comTradeMarkRegDate")
    private String comTradeMarkRegDate;
    @JsonField("comIsProductApproval")
    private String comIsProductApproval;
    /**
     * Same case difference between key and field as above.
     */
    @JsonField("comIsForce3CProduct")
    private String comIsForce3cProduct;
    @JsonField("comReportProductStd")
    private String comReportProductStd;
    @JsonField("comProductApprovalDate")
    private String comProductApprovalDate;
    @JsonField("comTradeMarkName")
    private String comTradeMarkName;
    @JsonField("comMassPruductionDate")
    private String comMassPruductionDate;
    @JsonField("comPostCode")
    private String comPostCode;
    @JsonField("comMakeMeasureApprovalDate")
    private String comMakeMeasureApprovalDate;
    @JsonField("comCertificatedDate")
    private String comCertificatedDate;
    /**
     * The JSON keys for id, userId and userName carry no "com" prefix, unlike most keys here.
     */
    @JsonField("id")
    private String id;
    @JsonField("comId")
    private String comId;
    @JsonField("comIsMakeMeasure")
    private String comIsMakeMeasure;
    @JsonField("comEmployeerNum")
    private String comEmployeerNum;
    @JsonField("comEconomicType")
    private String comEconomicType;
    @JsonField("comFzr")
    private String comFzr;
    @JsonField("comContactPhone")
    private String comContactPhone;
    /**
     * Read by the table screen as the second choice of serial number, after the apply info's own.
     */
    @JsonField("serialNum")
    private String serialNum;
    @JsonField("comUseI18nStdDate")
    private String comUseI18nStdDate;
    @JsonField("comUseI18nStd")
    private String comUseI18nStd;
    @JsonField("comContactWay")
    private String comContactWay;
    @JsonField("comCertificated")
    private String comCertificated;
    @JsonField("userName")
    private String userName;
    @JsonField("comReportProduct")
    private String comReportProduct;
    @JsonField("userId")
    private String userId;
    @JsonField("comAddress")
    private String comAddress;
    @JsonField("comName")
    private String comName;
    /**
     * Last field; it is also the last one written to and read from the parcel.
     */
    @JsonField("status")
    private String status;

    public FamousBaseInfo() {
    }

    /**
     * Used only by CREATOR; the reads must mirror writeToParcel exactly, since a parcel holds
     * values by position, not by name. Inserting or moving one line here without the matching
     * change below shifts every later field by one.
     */
    protected FamousBaseInfo(Parcel in) {
        comForce3cProductCertDate = in.readString();
        comTradeMarkRegDate = in.readString();
        comIsProductApproval = in.readString();
        comIsForce3cProduct = in.readString();
        comReportProductStd = in.readString();
        comProductApprovalDate = in.readString();
        comTradeMarkName = in.readString();
        comMassPruductionDate = in.readString();
        comPostCode = in.readString();
        comMakeMeasureApprovalDate = in.readString();
        comCertificatedDate = in.readString();
        id = in.readString();
        comId = in.readString();
        comIsMakeMeasure = in.readString();
        comEmployeerNum = in.readString();
        comEconomicType = in.readString();
        comFzr = in.readString();
        comContactPhone = in.readString();
        // Nineteenth value in both read and write order; keeping it in step matters because the
        // table screen relies on it.
        serialNum = in.readString();
        comUseI18nStdDate = in.readString();
        comUseI18nStd = in.readString();
        comContactWay = in.readString();
        comCertificated = in.readString();
        userName = in.readString();
        comReportProduct = in.readString();
        userId = in.readString();
        comAddress = in.readString();
        comName = in.readString();
        // The twenty-ninth read, pairing with the last write.
        status = in.readString();
    }

    public String getComForce3cProductCertDate() {
        return comForce3cProductCertDate;
    }

    public void setComForce3cProductCertDate(String comForce3cProductCertDate) {
        this.comForce3cProductCertDate = comForce3cProductCertDate;
    }

    public String getComTradeMarkRegDate() {
        return comTradeMarkRegDate;
    }

    public void setComTradeMarkRegDate(String comTradeMarkRegDate) {
        this.comTradeMarkRegDate = comTradeMarkRegDate;
    }

    public String getComIsProductApproval() {
        return comIsProductApproval;
    }

    public void setComIsProductApproval(String comIsProductApproval) {
        this.comIsProductApproval = comIsProductApproval;
    }

    public String getComIsForce3cProduct() {
        return comIsForce3cProduct;
    }

    public void setComIsForce3cProduct(String comIsForce3cProduct) {
        this.comIsForce3cProduct = comIsForce3cProduct;
    }

    public String getComReportProductStd() {
        return comReportProductStd;
    }

    public void setComReportProductStd(String comReportProductStd) {
        this.comReportProductStd = comReportProductStd;
    }

    public String getComProductApprovalDate() {
        return comProductApprovalDate;
    }

    public void setComProductApprovalDate(String comProductApprovalDate) {
        this.comProductApprovalDate = comProductApprovalDate;
    }

    public String getComTradeMarkName() {
        return comTradeMarkName;
    }

    public void setComTradeMarkName(String comTradeMarkName) {
        this.comTradeMarkName = comTradeMarkName;
    }

    public String getComMassPruductionDate() {
        return comMassPruductionDate;
    }

    public void setComMassPruductionDate(String comMassPruductionDate) {
        this.comMassPruductionDate = comMassPruductionDate;
    }

    public String getComPostCode() {
        return comPostCode;
    }

    public void setComPostCode(String comPostCode) {
        this.comPostCode = comPostCode;
    }

    public String getComMakeMeasureApprovalDate() {
        return comMakeMeasureApprovalDate;
    }

    public void setComMakeMeasureApprovalDate(String comMakeMeasureApprovalDate) {
        this.comMakeMeasureApprovalDate = comMakeMeasureApprovalDate;
    }

    public String getComCertificatedDate() {
        return comCertificatedDate;
    }

    public void setComCertificatedDate(String comCertificatedDate) {
        this.comCertificatedDate = comCertificatedDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComIsMakeMeasure() {
        return comIsMakeMeasure;
    }

    public void setComIsMakeMeasure(String comIsMakeMeasure) {
        this.comIsMakeMeasure = comIsMakeMeasure;
    }

    public String getComEmployeerNum() {
        return comEmployeerNum;
    }

    public void setComEmployeerNum(String comEmployeerNum) {
        this.comEmployeerNum = comEmployeerNum;
    }

    public String getComEconomicType() {
        return comEconomicType;
    }

    public void setComEconomicType(String comEconomicType) {
        this.comEconomicType = comEconomicType;
    }

    public String getComFzr() {
        return comFzr;
    }

    public void setComFzr(String comFzr) {
        this.comFzr = comFzr;
    }

    public String getComContactPhone() {
        return comContactPhone;
    }

    public void setComContactPhone(String comContactPhone) {
        this.comContactPhone = comContactPhone;
    }

    /**
     * Returns null when the server gave no serial number; the table screen checks for that before
     * using it.
     */
    public String getSerialNum() {
        return serialNum;
    }

    /**
     * Accepts null, which later makes the table screen fall back to a generated number.
     */
    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getComUseI18nStdDate() {
        return comUseI18nStdDate;
    }

    public void setComUseI18nStdDate(String comUseI18nStdDate) {
        this.comUseI18nStdDate = comUseI18nStdDate;
    }

    public String getComUseI18nStd() {
        return comUseI18nStd;
    }

    public void setComUseI18nStd(String comUseI18nStd) {
        this.comUseI18nStd = comUseI18nStd;
    }

    public String getComContactWay() {
        return comContactWay;
    }

    public void setComContactWay(String comContactWay) {
        this.comContactWay = comContactWay;
    }

    public String getComCertificated() {
        return comCertificated;
    }

    public void setComCertificated(String comCertificated) {
        this.comCertificated = comCertificated;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComReportProduct() {
        return comReportProduct;
    }

    public void setComReportProduct(String comReportProduct) {
        this.comReportProduct = comReportProduct;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the parcel constructor reads them; flags are unused
     * because nothing written here depends on them. A null field is written as a null string and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comForce3cProductCertDate);
        dest.writeString(comTradeMarkRegDate);
        dest.writeString(comIsProductApproval);
        dest.writeString(comIsForce3cProduct);
        dest.writeString(comReportProductStd);
        dest.writeString(comProductApprovalDate);
        dest.writeString(comTradeMarkName);
        dest.writeString(comMassPruductionDate);
        dest.writeString(comPostCode);
        dest.writeString(comMakeMeasureApprovalDate);
        dest.writeString(comCertificatedDate);
        dest.writeString(id);
        dest.writeString(comId);
        dest.writeString(comIsMakeMeasure);
        dest.writeString(comEmployeerNum);
        dest.writeString(comEconomicType);
        dest.writeString(comFzr);
        dest.writeString(comContactPhone);
        dest.writeString(serialNum);
        dest.writeString(comUseI18nStdDate);
        dest.writeString(comUseI18nStd);
        dest.writeString(comContactWay);
        dest.writeString(comCertificated);
        dest.writeString(userName);
        dest.writeString(comReportProduct);
        dest.writeString(userId);
        dest.writeString(comAddress);
        dest.writeString(comName);
        dest.writeString(status);
    }

    /**
     * The Parcelable framework finds this field by the name CREATOR; it must stay public, static
     * and final with this name.
     */
    public static final Parcelable.Creator<FamousBaseInfo> CREATOR = new Parcelable.Creator<FamousBaseInfo>() {
        @Override
        public FamousBaseInfo createFromParcel(Parcel source) {
            return new FamousBaseInfo(source);
        }

        @Override
        public FamousBaseInfo[] newArray(int size) {
            return new FamousBaseInfo[size];
        }
    };

    /**
     * Prints every field, with null ones shown as null; the table screen's log line calls this
     * when it joins the base info into a string.
     */
    @Override
    public String toString() {
        return "FamousBaseInfo{" +
                "comForce3cProductCertDate='" + comForce3cProductCertDate + '\'' +
                ", comTradeMarkRegDate='" + comTradeMarkRegDate + '\'' +
                ", comIsProductApproval='" + comIsProductApproval + '\'' +
                ", comIsForce3cProduct='" + comIsForce3cProduct + '\'' +
                ", comReportProductStd='" + comReportProductStd + '\'' +
                ", comProductApprovalDate='" + comProductApprovalDate + '\'' +
                ", comTradeMarkName='" + comTradeMarkName + '\'' +
                ", comMassPruductionDate='" + comMassPruductionDate + '\'' +
                ", comPostCode='" + comPostCode + '\'' +
                ", comMakeMeasureApprovalDate='" + comMakeMeasureApprovalDate + '\'' +
                ", comCertificatedDate='" + comCertificatedDate + '\'' +
                ", id='" + id + '\'' +
                ", comId='" + comId + '\'' +
                ", comIsMakeMeasure='" + comIsMakeMeasure + '\'' +
                ", comEmployeerNum='" + comEmployeerNum + '\'' +
                ", comEconomicType='" + comEconomicType + '\'' +
                ", comFzr='" + comFzr + '\'' +
                ", comContactPhone='" + comContactPhone + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", comUseI18nStdDate='" + comUseI18nStdDate + '\'' +
                ", comUseI18nStd='" + comUseI18nStd + '\'' +
                ", comContactWay='" + comContactWay + '\'' +
                ", comCertificated='" + comCertificated + '\'' +
                ", userName='" + userName + '\'' +
                ", comReportProduct='" + comReportProduct + '\'' +
                ", userId='" + userId + '\'' +
                ", comAddress='" + comAddress + '\'' +
                ", comName='" + comName + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
