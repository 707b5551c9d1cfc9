/*
 * Holds one page of application history from the server: a total count and the list of application
 * records. The @JsonField keys let MicroApplyHistoryRequester map the "data" object of a reply
 * onto it, and the Parcelable members let it travel between screens.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * 微处室小微企业政策申请管理列表
 */

public class MicroApplyHistoryInfo implements Parcelable {
    @JsonField("total")
    private int total;
    @JsonField("returnList")
    private List<ApplyListTable> returnList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ApplyListTable> getReturnList() {
        return returnList;
    }

    public void setReturnList(List<ApplyListTable> returnList) {
        this.returnList = returnList;
    }

    @Override
    public String toString() {
        return "MicroApplyHistoryInfo{" +
                "total=" + total +
                ", returnList=" + returnList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes total first and then the list; the Parcel constructor must read in this same order or
     * the fields come back shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeList(this.returnList);
    }

    public MicroApplyHistoryInfo() {
    }

    /**
     * Reads back what writeToParcel wrote, always into a fresh ArrayList, and loads the elements
     * with ApplyListTable's class loader so they unparcel as that type.
     */
    protected MicroApplyHistoryInfo(Parcel in) {
        this.total = in.readInt();
        this.returnList = new ArrayList<ApplyListTable>();
        in.readList(this.returnList, ApplyListTable.class.getClassLoader());
    }

    public static final Parcelable.Creator<MicroApplyHistoryInfo> CREATOR = new Parcelable.Creator<MicroApplyHistoryInfo>() {
        @Override
        public MicroApplyHistoryInfo createFromParcel(Parcel source) {
            return new MicroApplyHistoryInfo(source);
        }

        @Override
        public MicroApplyHistoryInfo[] newArray(int size) {
            return new MicroApplyHistoryInfo[size];
        }
    };
}
