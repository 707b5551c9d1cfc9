/*
 * Parcelable holder for ten string fields, each tagged with a JSON key and reached through a
 * getter and setter, with no checks or derived values. writeToParcel and the Parcel constructor
 * carry all ten between Android components. CREATOR, which Android looks up by that exact name,
 * calls the constructor to rebuild a copy. The read sequence and the write sequence must stay
 * identical.
 */
package cn.syterix.smartcompany.core.requester.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class CommonInfo implements Parcelable {

    @JsonField("comId")
    private String comId;
    @JsonField("comName")
    private String comName;
    @JsonField("sex")
    private String sex;
    @JsonField("userId")
    private String userId;
    @JsonField("userPhone")
    private String userPhone;
    @JsonField("isCertificated")
    private String isCertificated;
    @JsonField("certificateDate")
    private String certificateDate;
    @JsonField("realName")
    private String realName;
    @JsonField("age")
    private String age;
    @JsonField("idCardNum")
    private String idCardNum;

    /**
     * realName is declared last among the fields, yet its accessors come first here and it is the
     * first value in the Parcel.
     */
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getIsCertificated() {
        return isCertificated;
    }

    public void setIsCertificated(String isCertificated) {
        this.isCertificated = isCertificated;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, never file descriptors.
        return 0;
    }

    /**
     * The ten strings are written starting with realName, which is not the declaration order. A
     * Parcel holds values by position, not by name, so the Parcel constructor must read in exactly
     * this sequence. For example, swapping only the comId and comName writes would restore the
     * company id into comName and the name into comId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realName);
        dest.writeString(this.comId);
        dest.writeString(this.comName);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.userId);
        dest.writeString(this.userPhone);
        dest.writeString(this.isCertificated);
        dest.writeString(this.certificateDate);
        dest.writeString(this.idCardNum);
    }

    /**
     * Java supplies no implicit no-argument constructor once the Parcel constructor exists. This
     * one keeps plain construction possible and leaves every field null.
     */
    public CommonInfo() {
    }

    /**
     * Each readString returns what the matching writeString stored, and a null written on the far
     * side comes back as null.
     */
    protected CommonInfo(Parcel in) {
        this.realName = in.readString();
        this.comId = in.readString();
        this.comName = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.userId = in.readString();
        this.userPhone = in.readString();
        this.isCertificated = in.readString();
        this.certificateDate = in.readString();
        this.idCardNum = in.readString();
    }

    /**
     * createFromParcel builds a new object on every call, and newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<CommonInfo> CREATOR = new Parcelable.Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel source) {
            return new CommonInfo(source);
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };

    /**
     * All ten fields are printed, including userPhone and idCardNum, so logging this object logs
     * those values too.
     */
    @Override
    public String toString() {
        return "CommonInfo{" +
                "realName='" + realName + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", userId='" + userId + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", isCertificated='" + isCertificated + '\'' +
                ", certificateDate='" + certificateDate + '\'' +
                ", idCardNum='" + idCardNum + '\'' +
                '}';
    }
}
