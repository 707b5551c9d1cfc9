/*
 * Holds one material image from a past micro-enterprise application, filled from JSON and carried
 * between screens as a Parcelable. Its three strings are written and read back in the same order
 * (imgType, imgUrl, remarks), so both methods must change together.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

/**
 * 微企申请历史中的材料图片
 */
public class ApplyListRelativeInfo implements Parcelable {

    @JsonField("imgType")
    private String imgType;//材料类型 0-9
    @JsonField("imgUrl")
    private String imgUrl;
    @JsonField("remarks")
    private String remarks;//对应人员姓名

    public ApplyListRelativeInfo() {
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Returns 0 because no file descriptors are among the written fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.remarks);
    }

    /**
     * The order must match writeToParcel, or the URL would be swapped with the type or the
     * remarks.
     */
    protected ApplyListRelativeInfo(Parcel in) {
        this.imgType = in.readString();
        this.imgUrl = in.readString();
        this.remarks = in.readString();
    }

    public static final Parcelable.Creator<ApplyListRelativeInfo> CREATOR = new Parcelable.Creator<ApplyListRelativeInfo>() {
        @Override
        public ApplyListRelativeInfo createFromParcel(Parcel source) {
            return new ApplyListRelativeInfo(source);
        }

        @Override
        public ApplyListRelativeInfo[] newArray(int size) {
            return new ApplyListRelativeInfo[size];
        }
    };
}
