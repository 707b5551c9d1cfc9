/*
 * Carries twenty string fields tagged with @JsonField and moves them between Android components
 * through Parcelable. writeToParcel writes the fields in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR calls that constructor when the
 * framework unmarshals an instance. Any added field needs a matching write and read at the same
 * position in both lists, or every later field lands in the wrong slot. The public no-argument
 * constructor leaves every field null for code that fills it through setters.
 */
package cn.syterix.smartcompany.core.requester.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class MicroApplyQyInfo implements Parcelable{

    @JsonField(value = "ddjyrs2")
    private String ddjyrs2;
    @JsonField(value = "lxdh")
    private String lxdh;
    @JsonField(value = "zzxs")
    private String zzxs;
    @JsonField(value = "serialNum")
    private String serialNum;
    @JsonField(value = "sbzyhy")
    private String sbzyhy;
    @JsonField(value = "clrq")
    private String clrq;
    /**
     * bankType, bankId and needApproval are held here but absent from SaveMicroApplyInfo, which
     * otherwise uses the same annotated names.
     */
    @JsonField(value = "bankType")
    private String bankType;
    @JsonField(value = "ddjyrs")
    private String ddjyrs;
    @JsonField(value = "sjtze")
    private String sjtze;
    @JsonField(value = "unitType")
    private String unitType;
    @JsonField(value = "applyUser")
    private String applyUser;
    @JsonField(value = "bankId")
    private String bankId;
    @JsonField(value = "jydz")
    private String jydz;
    @JsonField(value = "unitId")
    private String unitId;
    @JsonField(value = "comId")
    private String comId;
    @JsonField(value = "comName")
    private String comName;
    @JsonField(value = "applyDate")
    private String applyDate;
    @JsonField(value = "needApproval")
    private String needApproval;
    @JsonField(value = "socialCode")
    private String socialCode;
    @JsonField(value = "fzr")
    private String fzr;

    public String getDdjyrs2() {
        return ddjyrs2;
    }

    public void setDdjyrs2(String ddjyrs2) {
        this.ddjyrs2 = ddjyrs2;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getZzxs() {
        return zzxs;
    }

    public void setZzxs(String zzxs) {
        this.zzxs = zzxs;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSbzyhy() {
        return sbzyhy;
    }

    public void setSbzyhy(String sbzyhy) {
        this.sbzyhy = sbzyhy;
    }

    public String getClrq() {
        return clrq;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getDdjyrs() {
        return ddjyrs;
    }

    public void setDdjyrs(String ddjyrs) {
        this.ddjyrs = ddjyrs;
    }

    public String getSjtze() {
        return sjtze;
    }

    public void setSjtze(String sjtze) {
        this.sjtze = sjtze;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getJydz() {
        return jydz;
    }

    public void setJydz(String jydz) {
        this.jydz = jydz;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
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

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getNeedApproval() {
        return needApproval;
    }

    public void setNeedApproval(String needApproval) {
        this.needApproval = needApproval;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    /**
     * Returns 0 because only strings are written, so the parcel never contains a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so an unset field is written as null and read back as null
     * rather than as an empty string. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ddjyrs2);
        dest.writeString(this.lxdh);
        dest.writeString(this.zzxs);
        dest.writeString(this.serialNum);
        dest.writeString(this.sbzyhy);
        dest.writeString(this.clrq);
        dest.writeString(this.bankType);
        dest.writeString(this.ddjyrs);
        dest.writeString(this.sjtze);
        dest.writeString(this.unitType);
        dest.writeString(this.applyUser);
        dest.writeString(this.bankId);
        dest.writeString(this.jydz);
        dest.writeString(this.unitId);
        dest.writeString(this.comId);
        dest.writeString(this.comName);
        dest.writeString(this.applyDate);
        dest.writeString(this.needApproval);
        dest.writeString(this.socialCode);
        dest.writeString(this.fzr);
    }

    public MicroApplyQyInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. For example, the third readString yields
     * zzxs because zzxs was the third field written. Being protected, this constructor is
     * reachable only from this package and subclasses; other code obtains instances from a Parcel
     * through CREATOR.
     */
    protected MicroApplyQyInfo(Parcel in) {
        this.ddjyrs2 = in.readString();
        this.lxdh = in.readString();
        this.zzxs = in.readString();
        this.serialNum = in.readString();
        this.sbzyhy = in.readString();
        this.clrq = in.readString();
        this.bankType = in.readString();
        this.ddjyrs = in.readString();
        this.sjtze = in.readString();
        this.unitType = in.readString();
        this.applyUser = in.readString();
        this.bankId = in.readString();
        this.jydz = in.readString();
        this.unitId = in.readString();
        this.comId = in.readString();
        this.comName = in.readString();
        this.applyDate = in.readString();
        this.needApproval = in.readString();
        this.socialCode = in.readString();
        this.fzr = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unmarshalling.
     * Renaming or hiding it breaks reading a MicroApplyQyInfo from a Parcel or Intent extra.
     */
    public static final Parcelable.Creator<MicroApplyQyInfo> CREATOR = new Parcelable.Creator<MicroApplyQyInfo>() {
        @Override
        public MicroApplyQyInfo createFromParcel(Parcel source) {
            return new MicroApplyQyInfo(source);
        }

        // Returns an array of the requested size with every slot null. The framework uses it when
        // it reads arrays of this type.
        @Override
        public MicroApplyQyInfo[] newArray(int size) {
            return new MicroApplyQyInfo[size];
        }
    };
}
