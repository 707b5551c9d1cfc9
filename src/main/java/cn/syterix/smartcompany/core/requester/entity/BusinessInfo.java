/*
 * Serializable record for one business entry: fifteen string fields, each tagged with a @JsonField
 * key and exposed through a getter and setter. An extra isSelected flag sits beside them to hold
 * selection state. Nothing here checks a value or derives one field from another, so every string
 * stays null until it is set.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's structure.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * then fail to deserialize with InvalidClassException.
 */
public class BusinessInfo implements Serializable {

    @JsonField("spZtlb")
    private String spZtlb;

    @JsonField("fzr")
    private String fzr;

    @JsonField("zch")
    private String zch;

    @JsonField("id")
    private String id;

    @JsonField("zs")
    private String zs;

    @JsonField("jyfw")
    private String jyfw;

    @JsonField("xydm")
    private String xydm;

    @JsonField("spSfzh")
    private String spSfzh;

    @JsonField("spId")
    private String spId;

    @JsonField("qymc")
    private String qymc;

    @JsonField("spcy")
    private String spcy;

    @JsonField("spXkzbh")
    private String spXkzbh;

    @JsonField("companyType")
    private String companyType;

    @JsonField("lxdh")
    private String lxdh;

    @JsonField("spZtyt")
    private String spZtyt;

    //选项设置（是否在该页选中）
    private boolean isSelected;

    public String getSpZtyt() {
        return spZtyt;
    }

    public void setSpZtyt(String spZtyt) {
        this.spZtyt = spZtyt;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getCompanyType() {
        return companyType;
    }
    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getSpXkzbh() {
        return spXkzbh;
    }

    public void setSpXkzbh(String spXkzbh) {
        this.spXkzbh = spXkzbh;
    }

    public String getSpcy() {
        return spcy;
    }

    public void setSpcy(String spcy) {
        this.spcy = spcy;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getSpSfzh() {
        return spSfzh;
    }

    public void setSpSfzh(String spSfzh) {
        this.spSfzh = spSfzh;
    }

    public String getXydm() {
        return xydm;
    }

    public void setXydm(String xydm) {
        this.xydm = xydm;
    }

    public String getJyfw() {
        return jyfw;
    }

    public void setJyfw(String jyfw) {
        this.jyfw = jyfw;
    }

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZch() {
        return zch;
    }

    public void setZch(String zch) {
        this.zch = zch;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getSpZtlb() {
        return spZtlb;
    }

    public void setSpZtlb(String spZtlb) {
        this.spZtlb = spZtlb;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This setter is the only code here that changes the flag. The field is not transient, so Java
     * serialization writes it out along with the JSON-tagged fields.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
