/*
 * Holds one investor or employee record. Its fields are mapped from JSON through the JsonField
 * keys, and the record can be written to and rebuilt from a Parcel. All twelve fields are strings,
 * including codes such as staffType, so callers compare them as text. The Parcel write order and
 * read order must stay identical: a new field has to go into the same position in both
 * writeToParcel and the Parcel constructor.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * 微企帮--投资者表信息实体类
 */

public class MicroStaffInfo implements Parcelable {


    @JsonField("politics")//政治面貌
    private String politics;
    @JsonField("education")//学历
    private String education;
    @JsonField("serialNum")//序列号
    private String serialNum;
    @JsonField("nation")//民族
    private String nation;
    @JsonField("phone")//手机号
    private String phone;
    @JsonField("idCard")//身份证
    private String idCard;
    @JsonField("importantPerson")//是否是重点人员
    private String importantPerson;
    @JsonField("staffProperty")//员工属性
    private String staffProperty;
    @JsonField("sex")//性别
    private String sex;
    @JsonField("name")//姓名
    private String name;
    @JsonField("id")
    private String id;
    @JsonField("staffType")//员工类型  0 投资者   1 员工
    private String staffType;

    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImportantPerson() {
        return importantPerson;
    }

    public void setImportantPerson(String importantPerson) {
        this.importantPerson = importantPerson;
    }

    public String getStaffProperty() {
        return staffProperty;
    }

    public void setStaffProperty(String staffProperty) {
        this.staffProperty = staffProperty;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in a fixed order. Parcel.writeString accepts null, and the
     * matching readString returns null, so null fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.politics);
        dest.writeString(this.education);
        dest.writeString(this.serialNum);
        dest.writeString(this.nation);
        dest.writeString(this.phone);
        dest.writeString(this.idCard);
        dest.writeString(this.importantPerson);
        dest.writeString(this.staffProperty);
        dest.writeString(this.sex);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.staffType);
    }

    /**
     * No-argument constructor for building an empty record that is then filled through its
     * setters.
     */
    public MicroStaffInfo() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Reordering either side
     * shifts every following value into the wrong field; for example, swapping the phone and
     * idCard reads would put the ID number into phone.
     */
    protected MicroStaffInfo(Parcel in) {
        this.politics = in.readString();
        this.education = in.readString();
        this.serialNum = in.readString();
        this.nation = in.readString();
        this.phone = in.readString();
        this.idCard = in.readString();
        this.importantPerson = in.readString();
        this.staffProperty = in.readString();
        this.sex = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.staffType = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray lets the platform create typed
     * arrays when an array of these records is unparcelled.
     */
    public static final Creator<MicroStaffInfo> CREATOR = new Creator<MicroStaffInfo>() {
        @Override
        public MicroStaffInfo createFromParcel(Parcel source) {
            return new MicroStaffInfo(source);
        }

        @Override
        public MicroStaffInfo[] newArray(int size) {
            return new MicroStaffInfo[size];
        }
    };

    /**
     * Lists all twelve fields by name. A null field prints as the text null inside the quotes,
     * e.g. sex='null'.
     */
    @Override
    public String toString() {
        return "MicroStaffInfo{" +
                "politics='" + politics + '\'' +
                ", education='" + education + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", nation='" + nation + '\'' +
                ", phone='" + phone + '\'' +
                ", idCard='" + idCard + '\'' +
                ", importantPerson='" + importantPerson + '\'' +
                ", staffProperty='" + staffProperty + '\'' +
                ", sex='" + sex + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", staffType='" + staffType + '\'' +
                '}';
    }
}
