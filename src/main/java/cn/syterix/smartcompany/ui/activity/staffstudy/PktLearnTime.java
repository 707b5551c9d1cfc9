/*
 * Holds the values returned by the learn-time request as three strings tied to JSON keys of the
 * same names, and can be passed through a Parcel. OnlineStudyDoActivity only checks xxsj for null
 * and logs the object.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * 描述: 线上学习试卷应该完成时间和学习时间
 */

public class PktLearnTime implements Parcelable{

    @JsonField("mustsj")
    private String mustsj;
    @JsonField("id")
    private String id;
    @JsonField("xxsj")
    private String xxsj;

    public PktLearnTime() {
    }

    public String getMustsj() {
        return mustsj;
    }

    public void setMustsj(String mustsj) {
        this.mustsj = mustsj;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXxsj() {
        return xxsj;
    }

    public void setXxsj(String xxsj) {
        this.xxsj = xxsj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mustsj, id and xxsj in that order. The Parcel constructor reads them back in the same
     * order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mustsj);
        dest.writeString(this.id);
        dest.writeString(this.xxsj);
    }

    protected PktLearnTime(Parcel in) {
        this.mustsj = in.readString();
        this.id = in.readString();
        this.xxsj = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays when the object is read from a Parcel.
     */
    public static final Parcelable.Creator<PktLearnTime> CREATOR = new Parcelable.Creator<PktLearnTime>() {
        @Override
        public PktLearnTime createFromParcel(Parcel source) {
            return new PktLearnTime(source);
        }

        @Override
        public PktLearnTime[] newArray(int size) {
            return new PktLearnTime[size];
        }
    };
}
