/*
 * Holds one record of 32 text values that arrive keyed by JSON names and can be passed between
 * Android components through a Parcel. Each field carries a @JsonField annotation whose string
 * repeats the field's own name. Parceling works in two halves: writeToParcel writes every field in
 * one fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. No method converts, validates or derives anything, so every value is kept as
 * the string it was given, null included.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * Every field is a String, even those whose names suggest amounts, rates or counts, so any parsing
 * or arithmetic falls to the callers and a malformed number is never caught here.
 */
public class FamousSummaryTotalInfo implements Parcelable {
    /**
     * The annotation string is a separate literal the compiler does not compare with the field
     * name. Renaming a field therefore leaves its JSON key unchanged, and editing the key leaves
     * the Java name unchanged, so change both together when the two are meant to match.
     */
    @JsonField("comProfitT2")
    private String comProfitT2;
    @JsonField("comProfitT1")
    private String comProfitT1;
    @JsonField("comProfitT3")
    private String comProfitT3;
    @JsonField("comSalesT3")
    private String comSalesT3;
    @JsonField("comSalesT2")
    private String comSalesT2;
    @JsonField("comSalesT1")
    private String comSalesT1;
    @JsonField("comRegisterNum")
    private String comRegisterNum;
    @JsonField("comAssetsSizeT1")
    private String comAssetsSizeT1;
    @JsonField("comAssetsSizeT2")
    private String comAssetsSizeT2;
    @JsonField("id")
    private String id;
    @JsonField("comAssetsSizeT3")
    private String comAssetsSizeT3;
    @JsonField("comTradeMark")
    private String comTradeMark;
    @JsonField("comContactPerson")
    private String comContactPerson;
    @JsonField("comEconomicType")
    private String comEconomicType;
    @JsonField("serialNum")
    private String serialNum;
    @JsonField("comContactPhone")
    private String comContactPhone;
    @JsonField("comDimen")
    private String comDimen;
    @JsonField("comProfitRateT3")
    private String comProfitRateT3;
    @JsonField("comProfitRateT1")
    private String comProfitRateT1;
    @JsonField("comProfitRateT2")
    private String comProfitRateT2;
    @JsonField("comProductName")
    private String comProductName;
    @JsonField("comAddress")
    private String comAddress;
    @JsonField("comTaxT1")
    private String comTaxT1;
    @JsonField("comSocialCode")
    private String comSocialCode;
    @JsonField("comSalesVolT1")
    private String comSalesVolT1;
    @JsonField("comProductStd")
    private String comProductStd;
    @JsonField("comSalesVolT3")
    private String comSalesVolT3;
    @JsonField("comSalesVolT2")
    private String comSalesVolT2;
    @JsonField("comName")
    private String comName;
    @JsonField("comArea")
    private String comArea;
    @JsonField("comTaxT3")
    private String comTaxT3;
    @JsonField("comTaxT2")
    private String comTaxT2;


    /**
     * Leaves all 32 fields null. An instance built this way only gets content through the setters.
     */
    public FamousSummaryTotalInfo() {
    }

    /**
     * Reads exactly 32 strings in the same order that writeToParcel writes them. Because every
     * slot is a String, a mismatch in order throws no error and simply moves values into the wrong
     * fields. For example, if the first two reads were swapped, the value written from comProfitT2
     * would land in comProfitT1 and the reverse.
     */
    protected FamousSummaryTotalInfo(Parcel in) {
        comProfitT2 = in.readString();
        comProfitT1 = in.readString();
        comProfitT3 = in.readString();
        comSalesT3 = in.readString();
        comSalesT2 = in.readString();
        comSalesT1 = in.readString();
        comRegisterNum = in.readString();
        comAssetsSizeT1 = in.readString();
        comAssetsSizeT2 = in.readString();
        // id is the tenth slot, sitting between comAssetsSizeT2 and comAssetsSizeT3. The order
        // follows the field declarations rather than any grouping by name, so inserting a read
        // elsewhere shifts every later field.
        id = in.readString();
        comAssetsSizeT3 = in.readString();
        comTradeMark = in.readString();
        comContactPerson = in.readString();
        comEconomicType = in.readString();
        serialNum = in.readString();
        comContactPhone = in.readString();
        comDimen = in.readString();
        comProfitRateT3 = in.readString();
        comProfitRateT1 = in.readString();
        comProfitRateT2 = in.readString();
        comProductName = in.readString();
        comAddress = in.readString();
        comTaxT1 = in.readString();
        comSocialCode = in.readString();
        comSalesVolT1 = in.readString();
        comProductStd = in.readString();
        comSalesVolT3 = in.readString();
        comSalesVolT2 = in.readString();
        comName = in.readString();
        comArea = in.readString();
        comTaxT3 = in.readString();
        // This is the last read and pairs with the last write of comTaxT2. A new field must be
        // added to both lists at the same position, most easily at the end of each.
        comTaxT2 = in.readString();
    }

    /**
     * Android's Parcelable contract requires a public static field named CREATOR, and without it
     * the type cannot be rebuilt from a Parcel.
     */
    public static final Creator<FamousSummaryTotalInfo> CREATOR = new Creator<FamousSummaryTotalInfo>() {
        @Override
        public FamousSummaryTotalInfo createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so any change to the read order needs to be
            // made in one place only.
            return new FamousSummaryTotalInfo(in);
        }

        @Override
        public FamousSummaryTotalInfo[] newArray(int size) {
            // Returns an array of the requested length with every element null. The elements are
            // filled by the caller and not here.
            return new FamousSummaryTotalInfo[size];
        }
    };

    /**
     * The getters and setters below only read or assign their field, with no trimming, checks or
     * defaults. A null passed to a setter is stored and later returned as null, and it also
     * travels through the Parcel as null.
     */
    public String getComProfitT2() {
        return comProfitT2;
    }

    public void setComProfitT2(String comProfitT2) {
        this.comProfitT2 = comProfitT2;
    }

    public String getComProfitT1() {
        return comProfitT1;
    }

    public void setComProfitT1(String comProfitT1) {
        this.comProfitT1 = comProfitT1;
    }

    public String getComProfitT3() {
        return comProfitT3;
    }

    public void setComProfitT3(String comProfitT3) {
        this.comProfitT3 = comProfitT3;
    }

    public String getComSalesT3() {
        return comSalesT3;
    }

    public void setComSalesT3(String comSalesT3) {
        this.comSalesT3 = comSalesT3;
    }

    public String getComSalesT2() {
        return comSalesT2;
    }

    public void setComSalesT2(String comSalesT2) {
        this.comSalesT2 = comSalesT2;
    }

    public String getComSalesT1() {
        return comSalesT1;
    }

    public void setComSalesT1(String comSalesT1) {
        this.comSalesT1 = comSalesT1;
    }

    public String getComRegisterNum() {
        return comRegisterNum;
    }

    public void setComRegisterNum(String comRegisterNum) {
        this.comRegisterNum = comRegisterNum;
    }

    public String getComAssetsSizeT1() {
        return comAssetsSizeT1;
    }

    public void setComAssetsSizeT1(String comAssetsSizeT1) {
        this.comAssetsSizeT1 = comAssetsSizeT1;
    }

    public String getComAssetsSizeT2() {
        return comAssetsSizeT2;
    }

    public void setComAssetsSizeT2(String comAssetsSizeT2) {
        this.comAssetsSizeT2 = comAssetsSizeT2;
    }

    /**
     * id is stored like every other field, as plain text with no uniqueness or format check.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComAssetsSizeT3() {
        return comAssetsSizeT3;
    }

    public void setComAssetsSizeT3(String comAssetsSizeT3) {
        this.comAssetsSizeT3 = comAssetsSizeT3;
    }

    public String getComTradeMark() {
        return comTradeMark;
    }

    public void setComTradeMark(String comTradeMark) {
        this.comTradeMark = comTradeMark;
    }

    public String getComContactPerson() {
        return comContactPerson;
    }

    public void setComContactPerson(String comContactPerson) {
        this.comContactPerson = comContactPerson;
    }

    public String getComEconomicType() {
        return comEconomicType;
    }

    public void setComEconomicType(String comEconomicType) {
        this.comEconomicType = comEconomicType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getComContactPhone() {
        return comContactPhone;
    }

    public void setComContactPhone(String comContactPhone) {
        this.comContactPhone = comContactPhone;
    }

    public String getComDimen() {
        return comDimen;
    }

    public void setComDimen(String comDimen) {
        this.comDimen = comDimen;
    }

    public String getComProfitRateT3() {
        return comProfitRateT3;
    }

    public void setComProfitRateT3(String comProfitRateT3) {
        this.comProfitRateT3 = comProfitRateT3;
    }

    public String getComProfitRateT1() {
        return comProfitRateT1;
    }

    public void setComProfitRateT1(String comProfitRateT1) {
        this.comProfitRateT1 = comProfitRateT1;
    }

    public String getComProfitRateT2() {
        return comProfitRateT2;
    }

    public void setComProfitRateT2(String comProfitRateT2) {
        this.comProfitRateT2 = comProfitRateT2;
    }

    public String getComProductName() {
        return comProductName;
    }

    public void setComProductName(String comProductName) {
        this.comProductName = comProductName;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public String getComTaxT1() {
        return comTaxT1;
    }

    public void setComTaxT1(String comTaxT1) {
        this.comTaxT1 = comTaxT1;
    }

    public String getComSocialCode() {
        return comSocialCode;
    }

    public void setComSocialCode(String comSocialCode) {
        this.comSocialCode = comSocialCode;
    }

    public String getComSalesVolT1() {
        return comSalesVolT1;
    }

    public void setComSalesVolT1(String comSalesVolT1) {
        this.comSalesVolT1 = comSalesVolT1;
    }

    public String getComProductStd() {
        return comProductStd;
    }

    public void setComProductStd(String comProductStd) {
        this.comProductStd = comProductStd;
    }

    public String getComSalesVolT3() {
        return comSalesVolT3;
    }

    public void setComSalesVolT3(String comSalesVolT3) {
        this.comSalesVolT3 = comSalesVolT3;
    }

    public String getComSalesVolT2() {
        return comSalesVolT2;
    }

    public void setComSalesVolT2(String comSalesVolT2) {
        this.comSalesVolT2 = comSalesVolT2;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComArea() {
        return comArea;
    }

    public void setComArea(String comArea) {
        this.comArea = comArea;
    }

    public String getComTaxT3() {
        return comTaxT3;
    }

    public void setComTaxT3(String comTaxT3) {
        this.comTaxT3 = comTaxT3;
    }

    public String getComTaxT2() {
        return comTaxT2;
    }

    public void setComTaxT2(String comTaxT2) {
        this.comTaxT2 = comTaxT2;
    }

    @Override
    public String toString() {
        // Joins all 32 fields in declaration order. A null field is printed as 'null' inside the
        // quotes, so the output does not distinguish a null value from the literal text "null".
        return "FamousSummaryTotalInfo{" +
                "comProfitT2='" + comProfitT2 + '\'' +
                ", comProfitT1='" + comProfitT1 + '\'' +
                ", comProfitT3='" + comProfitT3 + '\'' +
                ", comSalesT3='" + comSalesT3 + '\'' +
                ", comSalesT2='" + comSalesT2 + '\'' +
                ", comSalesT1='" + comSalesT1 + '\'' +
                ", comRegisterNum='" + comRegisterNum + '\'' +
                ", comAssetsSizeT1='" + comAssetsSizeT1 + '\'' +
                ", comAssetsSizeT2='" + comAssetsSizeT2 + '\'' +
                ", id='" + id + '\'' +
                ", comAssetsSizeT3='" + comAssetsSizeT3 + '\'' +
                ", comTradeMark='" + comTradeMark + '\'' +
                ", comContactPerson='" + comContactPerson + '\'' +
                ", comEconomicType='" + comEconomicType + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", comContactPhone='" + comContactPhone + '\'' +
                ", comDimen='" + comDimen + '\'' +
                ", comProfitRateT3='" + comProfitRateT3 + '\'' +
                ", comProfitRateT1='" + comProfitRateT1 + '\'' +
                ", comProfitRateT2='" + comProfitRateT2 + '\'' +
                ", comProductName='" + comProductName + '\'' +
                ", comAddress='" + comAddress + '\'' +
                ", comTaxT1='" + comTaxT1 + '\'' +
                ", comSocialCode='" + comSocialCode + '\'' +
                ", comSalesVolT1='" + comSalesVolT1 + '\'' +
                ", comProductStd='" + comProductStd + '\'' +
                ", comSalesVolT3='" + comSalesVolT3 + '\'' +
                ", comSalesVolT2='" + comSalesVolT2 + '\'' +
                ", comName='" + comName + '\'' +
                ", comArea='" + comArea + '\'' +
                ", comTaxT3='" + comTaxT3 + '\'' +
                ", comTaxT2='" + comTaxT2 + '\'' +
                '}';
    }

    /**
     * Returns 0 because writeToParcel writes only strings and no file descriptors, so no special
     * contents need to be flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(comProfitT2);
        parcel.writeString(comProfitT1);
        parcel.writeString(comProfitT3);
        parcel.writeString(comSalesT3);
        parcel.writeString(comSalesT2);
        parcel.writeString(comSalesT1);
        parcel.writeString(comRegisterNum);
        parcel.writeString(comAssetsSizeT1);
        parcel.writeString(comAssetsSizeT2);
        // id is written tenth to match its tenth read in the constructor. Keeping write and read
        // positions equal is the only thing that lines values up on the receiving side.
        parcel.writeString(id);
        parcel.writeString(comAssetsSizeT3);
        parcel.writeString(comTradeMark);
        parcel.writeString(comContactPerson);
        parcel.writeString(comEconomicType);
        parcel.writeString(serialNum);
        parcel.writeString(comContactPhone);
        parcel.writeString(comDimen);
        parcel.writeString(comProfitRateT3);
        parcel.writeString(comProfitRateT1);
        parcel.writeString(comProfitRateT2);
        parcel.writeString(comProductName);
        parcel.writeString(comAddress);
        parcel.writeString(comTaxT1);
        parcel.writeString(comSocialCode);
        parcel.writeString(comSalesVolT1);
        parcel.writeString(comProductStd);
        parcel.writeString(comSalesVolT3);
        parcel.writeString(comSalesVolT2);
        parcel.writeString(comName);
        parcel.writeString(comArea);
        parcel.writeString(comTaxT3);
        // This is the final write and the 32nd slot. Appending a new field here without a matching
        // read at the end of the constructor leaves an unread string in the Parcel. Reading one
        // that was never written yields a wrong value instead of an error.
        parcel.writeString(comTaxT2);
    }
}
