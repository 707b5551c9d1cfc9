/*
 * Parcelable holder for 22 string fields, each tagged with a JSON key and reached through a getter
 * and setter. An instance crosses Android component boundaries through writeToParcel on one side
 * and CREATOR, which calls the Parcel constructor, on the other. No field is checked or derived
 * from another. Even isCertificated, isQuit, certificateDate and age are kept as raw strings, and
 * every value stays null until set.
 */
package cn.syterix.smartcompany.core.requester.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * Neither equals nor hashCode is overridden, so two instances with identical field values compare
 * unequal and count as distinct keys in a HashSet or HashMap.
 */
public class EmployeerInfo implements Parcelable {

    @JsonField("employeePhone")
    private String employeePhone;
    @JsonField("employeeName")
    private String employeeName;
    @JsonField("employeeCardid")
    private String employeeCardid;
    @JsonField("certificateDate")
    private String certificateDate;
    /**
     * This field is separate from the sex field further down and has its own JSON key. Nothing
     * here copies one into the other, so code reading one of them sees null if only the other was
     * set.
     */
    @JsonField("employeeSex")
    private String employeeSex;
    @JsonField("companyType")
    private String companyType;
    /**
     * comQymc and comName are likewise separate fields with separate keys, and nothing here links
     * them.
     */
    @JsonField("comQymc")
    private String comQymc;
    @JsonField("clrq")
    private String clrq;
    @JsonField("sex")
    private String sex;
    @JsonField("addres")
    private String addres;
    @JsonField("userId")
    private String userId;
    @JsonField("healthCertificate")
    private String healthCertificate;
    @JsonField("tyshxydm")
    private String tyshxydm;
    /**
     * This is held as text, not a boolean, so any test must compare strings and handle null. The
     * same holds for isQuit.
     */
    @JsonField("isCertificated")
    private String isCertificated;
    @JsonField("employeePost")
    private String employeePost;
    @JsonField("comId")
    private String comId;
    @JsonField("comName")
    private String comName;
    @JsonField("comBoss")
    private String comBoss;
    @JsonField("idnum")
    private String idnum;
    @JsonField("isQuit")
    private String isQuit;
    /**
     * age is also a String. Turning it into a number needs Integer.parseInt or similar, which
     * throws NumberFormatException on null or on non-digit text.
     */
    @JsonField("age")
    private String age;

    @JsonField("gxdw")
    private String gxdw;

    /**
     * Each getter and setter reads or replaces one field, with no copying or checks.
     */
    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeCardid() {
        return employeeCardid;
    }

    public void setEmployeeCardid(String employeeCardid) {
        this.employeeCardid = employeeCardid;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getEmployeeSex() {
        return employeeSex;
    }

    public void setEmployeeSex(String employeeSex) {
        this.employeeSex = employeeSex;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getComQymc() {
        return comQymc;
    }

    public void setComQymc(String comQymc) {
        this.comQymc = comQymc;
    }

    public String getClrq() {
        return clrq;
    }

    public void setClrq(String clrq) {
        this.clrq = clrq;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHealthCertificate() {
        return healthCertificate;
    }

    public void setHealthCertificate(String healthCertificate) {
        this.healthCertificate = healthCertificate;
    }

    public String getTyshxydm() {
        return tyshxydm;
    }

    public void setTyshxydm(String tyshxydm) {
        this.tyshxydm = tyshxydm;
    }

    public String getIsCertificated() {
        return isCertificated;
    }

    public void setIsCertificated(String isCertificated) {
        this.isCertificated = isCertificated;
    }

    public String getEmployeePost() {
        return employeePost;
    }

    public void setEmployeePost(String employeePost) {
        this.employeePost = employeePost;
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

    public String getComBoss() {
        return comBoss;
    }

    public void setComBoss(String comBoss) {
        this.comBoss = comBoss;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getIsQuit() {
        return isQuit;
    }

    public void setIsQuit(String isQuit) {
        this.isQuit = isQuit;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings go into the Parcel, never file descriptors.
        return 0;
    }

    /**
     * Writes 22 strings, employeePhone through gxdw, in declaration order. EmployeerInfo(Parcel)
     * reads the same 22 in the same order, so a field added to one needs the same position in the
     * other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeePhone);
        dest.writeString(this.employeeName);
        dest.writeString(this.employeeCardid);
        dest.writeString(this.certificateDate);
        dest.writeString(this.employeeSex);
        dest.writeString(this.companyType);
        dest.writeString(this.comQymc);
        dest.writeString(this.clrq);
        dest.writeString(this.sex);
        dest.writeString(this.addres);
        dest.writeString(this.userId);
        dest.writeString(this.healthCertificate);
        dest.writeString(this.tyshxydm);
        dest.writeString(this.isCertificated);
        dest.writeString(this.employeePost);
        dest.writeString(this.comId);
        dest.writeString(this.comName);
        dest.writeString(this.comBoss);
        dest.writeString(this.idnum);
        dest.writeString(this.isQuit);
        dest.writeString(this.age);
        dest.writeString(this.gxdw);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one. This line keeps
     * plain construction possible and leaves all 22 fields null.
     */
    public EmployeerInfo() {
    }

    /**
     * Must mirror writeToParcel read for read. Dropping the sex read, for example, would put the
     * sex text into addres and the addres text into userId, and so on down to gxdw, leaving one
     * string unread.
     */
    protected EmployeerInfo(Parcel in) {
        this.employeePhone = in.readString();
        this.employeeName = in.readString();
        this.employeeCardid = in.readString();
        this.certificateDate = in.readString();
        this.employeeSex = in.readString();
        this.companyType = in.readString();
        this.comQymc = in.readString();
        this.clrq = in.readString();
        this.sex = in.readString();
        this.addres = in.readString();
        this.userId = in.readString();
        this.healthCertificate = in.readString();
        this.tyshxydm = in.readString();
        this.isCertificated = in.readString();
        this.employeePost = in.readString();
        this.comId = in.readString();
        this.comName = in.readString();
        this.comBoss = in.readString();
        this.idnum = in.readString();
        this.isQuit = in.readString();
        this.age = in.readString();
        // This is the last read, matching the last write. Afterwards the Parcel position sits just
        // past this object's data, so a caller reading further values continues from there.
        this.gxdw = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when rebuilding an instance.
     * createFromParcel passes the Parcel to the protected constructor, which expects the Parcel to
     * be positioned at the first of the 22 strings.
     */
    public static final Parcelable.Creator<EmployeerInfo> CREATOR = new Parcelable.Creator<EmployeerInfo>() {
        @Override
        public EmployeerInfo createFromParcel(Parcel source) {
            // A fresh instance is built on each call, and nothing is cached or shared between
            // rebuilt objects.
            return new EmployeerInfo(source);
        }

        @Override
        public EmployeerInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new EmployeerInfo[size];
        }
    };

    @Override
    public String toString() {
        // Lists fields in declaration order from employeePhone through age, each wrapped in single
        // quotes. A null field prints as 'null', exactly like a field holding the text null, so
        // the output cannot tell the two apart. employeePhone, employeeCardid and idnum are
        // included, so logging this object logs them as well.
        return "EmployeerInfo{" +
                "employeePhone='" + employeePhone + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", employeeCardid='" + employeeCardid + '\'' +
                ", certificateDate='" + certificateDate + '\'' +
                ", employeeSex='" + employeeSex + '\'' +
                ", companyType='" + companyType + '\'' +
                ", comQymc='" + comQymc + '\'' +
                ", clrq='" + clrq + '\'' +
                ", sex='" + sex + '\'' +
                ", addres='" + addres + '\'' +
                ", userId='" + userId + '\'' +
                ", healthCertificate='" + healthCertificate + '\'' +
                ", tyshxydm='" + tyshxydm + '\'' +
                ", isCertificated='" + isCertificated + '\'' +
                ", employeePost='" + employeePost + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", comBoss='" + comBoss + '\'' +
                ", idnum='" + idnum + '\'' +
                ", isQuit='" + isQuit + '\'' +
                ", age='" + age + '\'' +
                '}';
    }

    /**
     * gxdw's accessors sit after toString, apart from the others, but behave the same way.
     */
    public String getGxdw() {
        return gxdw;
    }

    public void setGxdw(String gxdw) {
        this.gxdw = gxdw;
    }
}
