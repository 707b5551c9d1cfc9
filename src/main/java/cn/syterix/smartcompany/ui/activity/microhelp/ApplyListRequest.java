/*
 * Holds one application record as read from JSON, with each field bound to the key named in its
 * @JsonField annotation, and lets it travel between Android components as a Parcelable. Every
 * field is a String, including unitType, needApproval and the dates, except createBy and updateBy,
 * which nest CreateByList objects. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor. Otherwise
 * access is through plain getters and setters.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class ApplyListRequest implements Parcelable {
    /**
     * id: id【】
     * createBy:创建者【】
     * createDate:创建时间【】
     * updateBy:修改者【】
     * updateDate:修改时间【】
     * comId: 社会保障号码【】
     * comName: 单位名称【】
     * fzr: 法人代表（负责人）【】
     * lxdh: 联系电话【】
     * jydz: 经营地址【】
     * sbzyhy: 申报主要行业【】
     * zzxs: 组织形式【】
     * clrq: 营业执照签发时间 成立日期【】
     * socialCode:统一社会信用代码【】
     * sjtze: 实缴投资额【】
     * ddjyrs: 最近4个季度(现在时间-5)累计平均带动就业人数【】
     * ddjyrs2: 最近4个季度(现在时间-9)累计平均带动就业人数【】
     * unitId: 机构ID【】
     * unitType: 机构类型【】
     * applyDate: 申报日期【】
     * applyUser: 申报人【】
     * serialNum: 流水号【】
     */
    @JsonField("id")
    private String id;
    /**
     * The creator and last updater are nested objects, not ids. They are parcelled with
     * writeParcelable, so a null value survives the round trip as null.
     */
    @JsonField("createBy")
    private CreateByList createBy;
    @JsonField("createDate")
    private String createDate;
    @JsonField("updateBy")
    private CreateByList updateBy;
    @JsonField("updateDate")
    private String updateDate;
    @JsonField("comId")
    private String comId;
    @JsonField("comName")
    private String comName;
    @JsonField("fzr")
    private String fzr;
    /**
     * Bound to the "socialCode" key. AddMicroApplyRequester sends a field commented the same way
     * under "tyshxydm", so code that moves values between the two must rename the key.
     */
    @JsonField("socialCode")
    private String socialCode;
    /**
     * Read from "clrq", whereas AddMicroApplyRequester sends its founding date as "slsj".
     */
    @JsonField("clrq")
    private String clrq;
    @JsonField("lxdh")
    private String lxdh;
    @JsonField("zzxs")
    private String zzxs;
    @JsonField("sbzyhy")
    private String sbzyhy;
    @JsonField("jydz")
    private String jydz;

    @JsonField("sjtze")
    private String sjtze;
    @JsonField("ddjyrs")
    private String ddjyrs;
    @JsonField("ddjyrs2")
    private String ddjyrs2;
    @JsonField("applyDate")
    private String applyDate;
    @JsonField("applyUser")
    private String applyUser;
    @JsonField("unitId")
    private String unitId;
    /**
     * A String here, while AddMicroApplyRequester holds unitType as an int. Copying it across
     * needs parsing: Integer.parseInt("2") gives 2, and a null or non-numeric value throws.
     */
    @JsonField("unitType")
    private String unitType;//unitType【】
    @JsonField("serialNum")
    private String serialNum;//serialNum【】
    /**
     * The last field in parcel order, both when writing and when reading.
     */
    @JsonField("needApproval")
    private String needApproval;


    /**
     * Leaves every field null; values come in later through the setters.
     */
    public ApplyListRequest() {
    }

    /**
     * Must read in the same sequence as writeToParcel. The parcel stores values without names, so
     * swapping two reads, or adding a field on one side only, shifts every later value into the
     * wrong field.
     */
    protected ApplyListRequest(Parcel in) {
        id = in.readString();
        // CreateByList's class loader is needed to instantiate the nested Parcelable; a null
        // written by writeParcelable comes back as null.
        createBy = in.readParcelable(CreateByList.class.getClassLoader());
        createDate = in.readString();
        updateBy = in.readParcelable(CreateByList.class.getClassLoader());
        updateDate = in.readString();
        comId = in.readString();
        comName = in.readString();
        fzr = in.readString();
        socialCode = in.readString();
        clrq = in.readString();
        lxdh = in.readString();
        zzxs = in.readString();
        sbzyhy = in.readString();
        jydz = in.readString();
        sjtze = in.readString();
        ddjyrs = in.readString();
        ddjyrs2 = in.readString();
        applyDate = in.readString();
        applyUser = in.readString();
        unitId = in.readString();
        unitType = in.readString();
        serialNum = in.readString();
        needApproval = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances from a
     * Parcel. createFromParcel delegates to the protected constructor above.
     */
    public static final Creator<ApplyListRequest> CREATOR = new Creator<ApplyListRequest>() {
        @Override
        public ApplyListRequest createFromParcel(Parcel in) {
            return new ApplyListRequest(in);
        }

        @Override
        public ApplyListRequest[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ApplyListRequest[size];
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

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getSocialCode() {
        return socialCode;
    }

    public void setSocialCode(String socialCode) {
        this.socialCode = socialCode;
    }

    public String getClrq() {
        return clrq;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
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

    public String getSbzyhy() {
        return sbzyhy;
    }

    public void setSbzyhy(String sbzyhy) {
        this.sbzyhy = sbzyhy;
    }

    public String getJydz() {
        return jydz;
    }

    public void setJydz(String jydz) {
        this.jydz = jydz;
    }

    public String getSjtze() {
        return sjtze;
    }

    public void setSjtze(String sjtze) {
        this.sjtze = sjtze;
    }

    public String getDdjyrs() {
        return ddjyrs;
    }

    public void setDdjyrs(String ddjyrs) {
        this.ddjyrs = ddjyrs;
    }

    public String getDdjyrs2() {
        return ddjyrs2;
    }

    public void setDdjyrs2(String ddjyrs2) {
        this.ddjyrs2 = ddjyrs2;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    @Override
    public String toString() {
        return "ApplyListRequest{" +
                "id='" + id + '\'' +
                ", createBy=" + createBy +
                ", createDate='" + createDate + '\'' +
                ", updateBy=" + updateBy +
                ", updateDate='" + updateDate + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", fzr='" + fzr + '\'' +
                ", socialCode='" + socialCode + '\'' +
                ", clrq='" + clrq + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", zzxs='" + zzxs + '\'' +
                ", sbzyhy='" + sbzyhy + '\'' +
                ", jydz='" + jydz + '\'' +
                ", sjtze='" + sjtze + '\'' +
                ", ddjyrs='" + ddjyrs + '\'' +
                ", ddjyrs2='" + ddjyrs2 + '\'' +
                ", applyDate='" + applyDate + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", unitId='" + unitId + '\'' +
                ", unitType='" + unitType + '\'' +
                ", serialNum='" + serialNum + '\'' +
                '}';
    }

    public String getNeedApproval() {
        return needApproval;
    }

    public void setNeedApproval(String needApproval) {
        this.needApproval = needApproval;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The flags are passed on so the nested CreateByList is written under the same write
        // conditions as this object.
        dest.writeParcelable(createBy, flags);
        dest.writeString(createDate);
        dest.writeParcelable(updateBy, flags);
        dest.writeString(updateDate);
        dest.writeString(comId);
        dest.writeString(comName);
        dest.writeString(fzr);
        dest.writeString(socialCode);
        dest.writeString(clrq);
        dest.writeString(lxdh);
        dest.writeString(zzxs);
        dest.writeString(sbzyhy);
        dest.writeString(jydz);
        dest.writeString(sjtze);
        dest.writeString(ddjyrs);
        dest.writeString(ddjyrs2);
        dest.writeString(applyDate);
        dest.writeString(applyUser);
        dest.writeString(unitId);
        dest.writeString(unitType);
        dest.writeString(serialNum);
        // Written last to match the final readString in the Parcel constructor.
        dest.writeString(needApproval);
    }
}
