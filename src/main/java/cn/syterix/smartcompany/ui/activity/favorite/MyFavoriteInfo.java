/*
 * Holds one favorite-company record parsed from JSON. Each field is mapped by @JsonField to a key
 * of the same name. The record is also Parcelable, so it can be passed between components.
 * writeToParcel and the Parcel constructor handle the ten string fields in one shared order, and
 * CREATOR rebuilds instances from that layout.
 */
package cn.syterix.smartcompany.ui.activity.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class MyFavoriteInfo implements Parcelable {

    /**
     * Record id. MyFavoriteCompanyActivity sends it to DelFavoriteRequester when deleting.
     */
    @JsonField("id")
    private String id;

    @JsonField("createDate")
    private String createDate;

    @JsonField("updateDate")
    private String updateDate;

    @JsonField("userId")
    private String userId;

    /**
     * Passed as the "comId" extra when opening SuperVisionHistory.
     */
    @JsonField("comId")
    private String comId;

    @JsonField("comName")
    private String comName;

    @JsonField("comFzr")
    private String comFzr;

    /**
     * Shown in preference to comZch by MyFavoriteAdapter. comZch is used only when this is empty.
     */
    @JsonField("comTyxydm")
    private String comTyxydm;

    @JsonField("comZch")
    private String comZch;

    @JsonField("appType")
    private String appType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getComFzr() {
        return comFzr;
    }

    public void setComFzr(String comFzr) {
        this.comFzr = comFzr;
    }

    public String getComTyxydm() {
        return comTyxydm;
    }

    public void setComTyxydm(String comTyxydm) {
        this.comTyxydm = comTyxydm;
    }

    public String getComZch() {
        return comZch;
    }

    public void setComZch(String comZch) {
        this.comZch = comZch;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    @Override
    public String toString() {
        // Fields that are null appear as the text null inside the quotes.
        return "MyFavoriteInfo{" +
                "id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", userId='" + userId + '\'' +
                ", comId='" + comId + '\'' +
                ", comName='" + comName + '\'' +
                ", comFzr='" + comFzr + '\'' +
                ", comTyxydm='" + comTyxydm + '\'' +
                ", comZch='" + comZch + '\'' +
                ", appType='" + appType + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. A new field has to
        // go in the same position in both places, or every later value shifts into the wrong
        // field.
        dest.writeString(this.id);
        dest.writeString(this.createDate);
        dest.writeString(this.updateDate);
        dest.writeString(this.userId);
        dest.writeString(this.comId);
        dest.writeString(this.comName);
        dest.writeString(this.comFzr);
        dest.writeString(this.comTyxydm);
        dest.writeString(this.comZch);
        dest.writeString(this.appType);
    }

    /**
     * Leaves every field null until it is set.
     */
    public MyFavoriteInfo() {
    }

    protected MyFavoriteInfo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote.
        this.id = in.readString();
        this.createDate = in.readString();
        this.updateDate = in.readString();
        this.userId = in.readString();
        this.comId = in.readString();
        this.comName = in.readString();
        this.comFzr = in.readString();
        this.comTyxydm = in.readString();
        this.comZch = in.readString();
        this.appType = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type.
     */
    public static final Parcelable.Creator<MyFavoriteInfo> CREATOR = new Parcelable.Creator<MyFavoriteInfo>() {
        @Override
        public MyFavoriteInfo createFromParcel(Parcel source) {
            return new MyFavoriteInfo(source);
        }

        @Override
        public MyFavoriteInfo[] newArray(int size) {
            // The returned array holds only nulls.
            return new MyFavoriteInfo[size];
        }
    };
}
