/*
 * Wraps a list of StaffInfo, tagged "result", and makes it Parcelable by handing each element to
 * StaffInfo's own parcel code.
 */
package cn.syterix.smartcompany.core.requester.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

import java.util.List;

public class StaffList implements Parcelable{
    @JsonField(value = "result")
    private List<StaffInfo> result;

    public List<StaffInfo> getResult() {
        return result;
    }

    public void setResult(List<StaffInfo> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count, or -1 for a null list, then each StaffInfo
        // through its writeToParcel. createTypedArrayList in the constructor reads that count back
        // and returns null for -1. So a null list stays null, and an empty list comes back empty.
        dest.writeTypedList(this.result);
    }

    public StaffList() {
    }

    protected StaffList(Parcel in) {
        this.result = in.createTypedArrayList(StaffInfo.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR. The bare Creator type resolves to
     * Parcelable.Creator, which the class inherits as a member type of the Parcelable interface.
     */
    public static final Creator<StaffList> CREATOR = new Creator<StaffList>() {
        @Override
        public StaffList createFromParcel(Parcel source) {
            return new StaffList(source);
        }

        @Override
        public StaffList[] newArray(int size) {
            return new StaffList[size];
        }
    };

    /**
     * Delegates to List.toString, which calls each StaffInfo.toString. A null list prints as
     * result=null.
     */
    @Override
    public String toString() {
        return "StaffList{" +
                "result=" + result +
                '}';
    }
}
