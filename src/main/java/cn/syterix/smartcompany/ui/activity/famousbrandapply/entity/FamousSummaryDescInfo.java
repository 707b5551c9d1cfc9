/*
 * A small record of a company name, product name, product description, serial number and id,
 * filled from JSON through @JsonField and passed between Android components as a Parcelable. The
 * parcel constructor and writeToParcel handle the same five strings in the same order, and CREATOR
 * rebuilds an instance from a parcel.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class FamousSummaryDescInfo implements Parcelable {

    @JsonField("comName")
    private String comName;
    @JsonField("comProductName")
    private String comProductName;
    @JsonField("serialNum")
    private String serialNum;
    @JsonField("comProductDesc")
    private String comProductDesc;
    @JsonField("id")
    private String id;

    /**
     * Leaves all five fields null until set.
     */
    public FamousSummaryDescInfo() {
    }

    /**
     * Reads must follow the order of writeToParcel; moving one line shifts every value after it
     * into the wrong field.
     */
    protected FamousSummaryDescInfo(Parcel in) {
        comName = in.readString();
        comProductName = in.readString();
        serialNum = in.readString();
        comProductDesc = in.readString();
        id = in.readString();
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComProductName() {
        return comProductName;
    }

    public void setComProductName(String comProductName) {
        this.comProductName = comProductName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getComProductDesc() {
        return comProductDesc;
    }

    public void setComProductDesc(String comProductDesc) {
        this.comProductDesc = comProductDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 because only strings are stored.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here defines the parcel layout; a null field round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(comName);
        dest.writeString(comProductName);
        dest.writeString(serialNum);
        dest.writeString(comProductDesc);
        dest.writeString(id);
    }

    /**
     * Found by name by the Parcelable framework, so the name and modifiers must stay.
     */
    public static final Parcelable.Creator<FamousSummaryDescInfo> CREATOR = new Parcelable.Creator<FamousSummaryDescInfo>() {
        @Override
        public FamousSummaryDescInfo createFromParcel(Parcel source) {
            return new FamousSummaryDescInfo(source);
        }

        @Override
        public FamousSummaryDescInfo[] newArray(int size) {
            return new FamousSummaryDescInfo[size];
        }
    };

    /**
     * Shows all five fields, printing null ones as null.
     */
    @Override
    public String toString() {
        return "FamousSummaryDescInfo{" +
                "comName='" + comName + '\'' +
                ", comProductName='" + comProductName + '\'' +
                ", serialNum='" + serialNum + '\'' +
                ", comProductDesc='" + comProductDesc + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
