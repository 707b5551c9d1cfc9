/*
 * Parcelable holder for seven string fields tagged with JSON keys. spFzrq_spYxqz and jyqx1_jyqx2
 * arrive under keys of their own; they are not built from the other fields. The Parcel constructor
 * and writeToParcel move all seven in declaration order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package cn.syterix.smartcompany.core.requester.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class CompanyCertificateInfo implements Parcelable {

    @JsonField("jyqx2")
    private String jyqx2;
    @JsonField("spYxqz")
    private String spYxqz;
    @JsonField("jyqx1")
    private String jyqx1;
    @JsonField("spFzrq")
    private String spFzrq;
    /**
     * This value is stored as received. Nothing in the class keeps it in step with spFzrq or
     * spYxqz, so setting either of those leaves it unchanged.
     */
    @JsonField("spFzrq_spYxqz")
    private String spFzrqSpYxqz;
    @JsonField("id")
    private String id;
    /**
     * This is likewise independent of jyqx1 and jyqx2.
     */
    @JsonField("jyqx1_jyqx2")
    private String jyqx1Jyqx2;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this line
     * restores it.
     */
    public CompanyCertificateInfo() {
    }

    /**
     * Reads from jyqx2 first through jyqx1Jyqx2 last, matching writeToParcel. A Parcel stores
     * values by position, so both lists must change together.
     */
    protected CompanyCertificateInfo(Parcel in) {
        jyqx2 = in.readString();
        spYxqz = in.readString();
        jyqx1 = in.readString();
        spFzrq = in.readString();
        spFzrqSpYxqz = in.readString();
        id = in.readString();
        jyqx1Jyqx2 = in.readString();
    }

    public String getJyqx2() {
        return jyqx2;
    }

    public void setJyqx2(String jyqx2) {
        this.jyqx2 = jyqx2;
    }

    public String getSpYxqz() {
        return spYxqz;
    }

    public void setSpYxqz(String spYxqz) {
        this.spYxqz = spYxqz;
    }

    public String getJyqx1() {
        return jyqx1;
    }

    public void setJyqx1(String jyqx1) {
        this.jyqx1 = jyqx1;
    }

    public String getSpFzrq() {
        return spFzrq;
    }

    public void setSpFzrq(String spFzrq) {
        this.spFzrq = spFzrq;
    }

    public String getSpFzrqSpYxqz() {
        return spFzrqSpYxqz;
    }

    public void setSpFzrqSpYxqz(String spFzrqSpYxqz) {
        this.spFzrqSpYxqz = spFzrqSpYxqz;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJyqx1Jyqx2() {
        return jyqx1Jyqx2;
    }

    public void setJyqx1Jyqx2(String jyqx1Jyqx2) {
        this.jyqx1Jyqx2 = jyqx1Jyqx2;
    }

    @Override
    public String toString() {
        return "CompanyCertificateInfo{" +
                "jyqx2='" + jyqx2 + '\'' +
                ", spYxqz='" + spYxqz + '\'' +
                ", jyqx1='" + jyqx1 + '\'' +
                ", spFzrq='" + spFzrq + '\'' +
                ", spFzrqSpYxqz='" + spFzrqSpYxqz + '\'' +
                ", id='" + id + '\'' +
                ", jyqx1Jyqx2='" + jyqx1Jyqx2 + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jyqx2);
        dest.writeString(spYxqz);
        dest.writeString(jyqx1);
        dest.writeString(spFzrq);
        dest.writeString(spFzrqSpYxqz);
        dest.writeString(id);
        dest.writeString(jyqx1Jyqx2);
    }

    /**
     * Android finds this field by its exact name when unparceling. newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<CompanyCertificateInfo> CREATOR = new Creator<CompanyCertificateInfo>() {
        @Override
        public CompanyCertificateInfo createFromParcel(Parcel source) {
            return new CompanyCertificateInfo(source);
        }

        @Override
        public CompanyCertificateInfo[] newArray(int size) {
            return new CompanyCertificateInfo[size];
        }
    };
}
