/*
 * Describes one staff member as thirteen string fields tagged with @JsonField, and is Parcelable
 * so it can pass between Android components or sit inside StaffList. writeToParcel and the Parcel
 * constructor walk the fields in the same fixed order. CREATOR builds instances from a Parcel, and
 * StaffList hands that CREATOR to the framework to rebuild its whole list. Every value, including
 * age and isQuit, is text, so interpreting it is left to the caller.
 */
package cn.syterix.smartcompany.core.requester.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class StaffInfo implements Parcelable{

    @JsonField(value = "employeePhone")
    private String employeePhone;
    @JsonField(value = "employeeName")
    private String employeeName;
    @JsonField(value = "employeeCardid")
    private String employeeCardid;
    @JsonField(value = "employeeSex")
    private String employeeSex;
    @JsonField(value = "employeePost")
    private String employeePost;
    @JsonField(value = "id")
    private String id;
    @JsonField(value = "comId")
    private String comId;
    @JsonField(value = "comName")
    private String comName;
    @JsonField(value = "comBoss")
    private String comBoss;
    @JsonField(value = "healthCertificate")
    private String healthCertificate;
    /**
     * isQuit is a string, not a boolean, so callers must compare it against whatever values the
     * data uses. An unset value is null.
     */
    @JsonField(value = "isQuit")
    private String isQuit;
    /**
     * age is text, and no numeric parse or range check happens here, so callers must handle null
     * and non-numeric values.
     */
    @JsonField(value = "age")
    private String age;
    @JsonField(value = "idnum")
    private String idnum;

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

    public String getEmployeeSex() {
        return employeeSex;
    }

    public void setEmployeeSex(String employeeSex) {
        this.employeeSex = employeeSex;
    }

    public String getEmployeePost() {
        return employeePost;
    }

    public void setEmployeePost(String employeePost) {
        this.employeePost = employeePost;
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

    public String getHealthCertificate() {
        return healthCertificate;
    }

    public void setHealthCertificate(String healthCertificate) {
        this.healthCertificate = healthCertificate;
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

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout, with employeePhone first and idnum thirteenth, and the
     * constructor below must read the same sequence. An extra write inserted before id alone would
     * shift everything after it: id would receive the new value and comId would receive id's
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employeePhone);
        dest.writeString(this.employeeName);
        dest.writeString(this.employeeCardid);
        dest.writeString(this.employeeSex);
        dest.writeString(this.employeePost);
        dest.writeString(this.id);
        dest.writeString(this.comId);
        dest.writeString(this.comName);
        dest.writeString(this.comBoss);
        dest.writeString(this.healthCertificate);
        dest.writeString(this.isQuit);
        dest.writeString(this.age);
        dest.writeString(this.idnum);
    }

    public StaffInfo() {
    }

    /**
     * Each readString returns the next string written, or null where a null was written, so a
     * field that was unset before writing comes back null.
     */
    protected StaffInfo(Parcel in) {
        this.employeePhone = in.readString();
        this.employeeName = in.readString();
        this.employeeCardid = in.readString();
        this.employeeSex = in.readString();
        this.employeePost = in.readString();
        this.id = in.readString();
        this.comId = in.readString();
        this.comName = in.readString();
        this.comBoss = in.readString();
        this.healthCertificate = in.readString();
        this.isQuit = in.readString();
        this.age = in.readString();
        this.idnum = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, because Android finds it by that name. StaffList
     * also passes it to createTypedArrayList to rebuild each element.
     */
    public static final Parcelable.Creator<StaffInfo> CREATOR = new Parcelable.Creator<StaffInfo>() {
        @Override
        public StaffInfo createFromParcel(Parcel source) {
            return new StaffInfo(source);
        }

        @Override
        public StaffInfo[] newArray(int size) {
            return new StaffInfo[size];
        }
    };

    /**
     * Prints all thirteen fields in declaration order, with a null field appearing as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "MicroStaffInfo{" +
                "employeePhone='" + employeePhone + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", employeeCardid='" + employeeCardid + '\'' +
                ", employeeSex='" + employeeSex + '\'' +
                ", employeePost='" + employeePost + '\'' +
                ", id='" + id + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", comBoss='" + comBoss + '\'' +
                ", healthCertificate='" + healthCertificate + '\'' +
                ", isQuit='" + isQuit + '\'' +
                ", age='" + age + '\'' +
                ", idnum='" + idnum + '\'' +
                '}';
    }
}
