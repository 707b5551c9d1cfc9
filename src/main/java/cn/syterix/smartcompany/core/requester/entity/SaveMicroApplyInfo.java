/*
 * Holds seventeen string fields tagged with @JsonField, each value equal to its field name, behind
 * plain getters and setters. Its names match MicroApplyQyInfo minus bankType, bankId and
 * needApproval. Nothing here converts between the two classes, so copying goes field by field
 * through the setters. Unlike MicroApplyQyInfo, it is neither Parcelable nor Serializable, so it
 * cannot be put into an Intent extra as it stands.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

public class SaveMicroApplyInfo {
    @JsonField(value = "ddjyrs2")
    private String ddjyrs2;
    @JsonField(value = "lxdh")
    private String lxdh;
    @JsonField(value = "zzxs")
    private String zzxs;
    /**
     * Like every field here, serialNum is kept exactly as assigned. No setter trims, validates or
     * rejects null or empty values.
     */
    @JsonField(value = "serialNum")
    private String serialNum;
    @JsonField(value = "sbzyhy")
    private String sbzyhy;
    @JsonField(value = "clrq")
    private String clrq;
    @JsonField(value = "ddjyrs")
    private String ddjyrs;
    /**
     * sjtze, ddjyrs and ddjyrs2 are strings even if they hold amounts or counts, so any numeric
     * meaning must be parsed by the caller.
     */
    @JsonField(value = "sjtze")
    private String sjtze;
    @JsonField(value = "unitType")
    private String unitType;
    @JsonField(value = "applyUser")
    private String applyUser;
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
     * Prints all seventeen fields in declaration order. A null field shows as 'null' inside the
     * quotes, and values are not escaped, so the output is for logs only.
     */
    @Override
    public String toString() {
        return "MicroApplyQyInfo{" +
                "ddjyrs2='" + ddjyrs2 + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", zzxs='" + zzxs + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", sbzyhy='" + sbzyhy + '\'' +
                ", clrq='" + clrq + '\'' +
                ", ddjyrs='" + ddjyrs + '\'' +
                ", sjtze='" + sjtze + '\'' +
                ", unitType='" + unitType + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", jydz='" + jydz + '\'' +
                ", unitId='" + unitId + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", applyDate='" + applyDate + '\'' +
                ", socialCode='" + socialCode + '\'' +
                ", fzr='" + fzr + '\'' +
                '}';
    }
}
