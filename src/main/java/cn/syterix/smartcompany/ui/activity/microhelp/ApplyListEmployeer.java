/*
 * Holds one person from a past micro-enterprise application, filled from JSON and passed between
 * screens as a Parcelable. writeToParcel and the Parcel constructor handle the ten string fields
 * in the same order, and nothing else ties the two together. A field added to one must be added at
 * the same position in the other, or every later field is read into the wrong slot. The public
 * no-argument constructor leaves every field null until it is filled. CREATOR rebuilds instances
 * from a Parcel through the protected constructor.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * 微企申请历史中的投资者/就业者信息
 */
public class ApplyListEmployeer implements Parcelable {

    @JsonField("name")
    private String name;
    @JsonField("sex")
    private String sex;
    @JsonField("idCard")
    private String idCard;
    @JsonField("phone")
    private String phone;
    @JsonField("education")
    private String education;
    @JsonField("nation")
    private String nation;
    @JsonField("politics")
    private String politics;
    @JsonField("staffProperty")
    private String staffProperty;
    @JsonField("staffType")
    private String staffType;//0 投资者 1 员工
    /**
     * Read under the JSON key importantPerson, while the Java field and its getter keep the
     * spelling inportantPerson.
     */
    @JsonField("importantPerson")
    private String inportantPerson;

    public ApplyListEmployeer() {
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getEducation() {
        return education;
    }

    /**
     * Only education, nation, politics and staffProperty have setters; the other six fields have
     * getters only.
     */
    public void setEducation(String education) {
        this.education = education;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPolitics() {
        return politics;
    }

    public void setPolitics(String politics) {
        this.politics = politics;
    }

    public String getStaffProperty() {
        return staffProperty;
    }

    public void setStaffProperty(String staffProperty) {
        this.staffProperty = staffProperty;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getInportantPerson() {
        return inportantPerson;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written fields, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.idCard);
        dest.writeString(this.phone);
        dest.writeString(this.education);
        dest.writeString(this.nation);
        dest.writeString(this.politics);
        dest.writeString(this.staffProperty);
        dest.writeString(this.staffType);
        dest.writeString(this.inportantPerson);
    }

    /**
     * Must read in exactly the order writeToParcel writes: name, sex, idCard, phone, education,
     * nation, politics, staffProperty, staffType, inportantPerson.
     */
    protected ApplyListEmployeer(Parcel in) {
        this.name = in.readString();
        this.sex = in.readString();
        this.idCard = in.readString();
        this.phone = in.readString();
        this.education = in.readString();
        this.nation = in.readString();
        this.politics = in.readString();
        this.staffProperty = in.readString();
        this.staffType = in.readString();
        this.inportantPerson = in.readString();
    }

    public static final Parcelable.Creator<ApplyListEmployeer> CREATOR = new Parcelable.Creator<ApplyListEmployeer>() {
        @Override
        public ApplyListEmployeer createFromParcel(Parcel source) {
            return new ApplyListEmployeer(source);
        }

        @Override
        public ApplyListEmployeer[] newArray(int size) {
            return new ApplyListEmployeer[size];
        }
    };
}
