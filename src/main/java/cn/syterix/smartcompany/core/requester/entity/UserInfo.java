/*
 * Read-only, Serializable login profile filled by JSON mapping and exposed through getters only.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * 企业负责人(老板)登录信息, JSON names as in EmployeerInfo.
 */
public class UserInfo implements Serializable {

    @JsonField("userId")
    private String userId;
    @JsonField("userName")
    private String userName;
    @JsonField("nickName")
    private String nickName;
    @JsonField("sex")
    private String sex;
    /**
     * Age is a string, so numeric checks must parse it first.
     */
    @JsonField("age")
    private String age;
    @JsonField("idnum")
    private String idnum;
    /**
     * Kept as a string rather than a boolean, so checks must compare against the server's text
     * value.
     */
    @JsonField("isCertificated")
    private String isCertificated;
    /**
     * Dates such as this one and clrq are raw server strings with no parsing applied.
     */
    @JsonField("certificateDate")
    private String certificateDate;
    @JsonField("comId")
    private String comId;
    @JsonField("comQymc")
    private String comQymc;
    @JsonField("tyshxydm")
    private String tyshxydm;
    @JsonField("clrq")
    private String clrq;
    /**
     * The key is spelled "addres" to match the JSON field; changing it breaks the mapping.
     */
    @JsonField("addres")
    private String addres;
    @JsonField("gxdw")
    private String gxdw;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getIdnum() {
        return idnum;
    }

    public String getIsCertificated() {
        return isCertificated;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public String getComId() {
        return comId;
    }

    public String getComQymc() {
        return comQymc;
    }

    public String getTyshxydm() {
        return tyshxydm;
    }

    public String getClrq() {
        return clrq;
    }

    public String getAddres() {
        return addres;
    }

    public String getGxdw() {
        return gxdw;
    }
}
