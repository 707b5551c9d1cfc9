/*
 * Wraps a list of MicroStaffInfo so the whole list can travel in an Intent or Bundle as a single
 * Parcelable.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 实现序列化接口，传递微企人员信息
 */

public class StaffListBean implements Parcelable {

    public StaffListBean(List<MicroStaffInfo> stfList) {
        this.stfList = stfList;
    }

    private List<MicroStaffInfo> stfList;

    public List<MicroStaffInfo> getStfList() {
        return stfList;
    }

    public void setStfList(List<MicroStaffInfo> stfList) {
        this.stfList = stfList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	    // The list is written as a typed list so that the Parcel constructor can rebuild it with
	    // MicroStaffInfo.CREATOR; this write and that read must stay symmetric.
	    dest.writeTypedList(this.stfList);
    }

    public StaffListBean() {
    }

    protected StaffListBean(Parcel in) {
	    // A null list written by writeTypedList reads back here as null, not as an empty list.
	    this.stfList = in.createTypedArrayList(MicroStaffInfo.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild instances when reading them back from a Parcel.
     */
    public static final Parcelable.Creator<StaffListBean> CREATOR = new Parcelable.Creator<StaffListBean>() {
        @Override
        public StaffListBean createFromParcel(Parcel source) {
            return new StaffListBean(source);
        }

        @Override
        public StaffListBean[] newArray(int size) {
            return new StaffListBean[size];
        }
    };
}
