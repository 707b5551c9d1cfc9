/*
 * Holds the five lists of one application record, read from the JSON keys list1 to list5, and
 * passes them between Android components as a Parcelable. writeToParcel writes the lists in a
 * fixed order, and the Parcel constructor reads them back in that same order using each element
 * type's CREATOR. The investor list and the co-operator list share the ApplyListEmployeer element
 * type, so they are told apart only by their position in the JSON and in the parcel.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

import java.util.List;

public class ApplyListTable implements Parcelable {

    @JsonField("list1")
    private List<ApplyListStatus> statusList;//状态信息
    @JsonField("list2")
    private List<ApplyListRequest> requestList;//申请信息
    /**
     * Has the same element type as employeerList; only the key, list3 or list4, decides which
     * field a parsed list lands in.
     */
    @JsonField("list3")
    private List<ApplyListEmployeer> investorList;//投资者信息
    @JsonField("list4")
    private List<ApplyListEmployeer> employeerList;//共同经营人信息
    @JsonField("list5")
    private List<ApplyListRelativeInfo> relativeList;//主要建档人员及相关信息


    public List<ApplyListStatus> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<ApplyListStatus> statusList) {
        this.statusList = statusList;
    }

    public List<ApplyListRequest> getRequestList() {
        return requestList;
    }

    public void setRequestList(List<ApplyListRequest> requestList) {
        this.requestList = requestList;
    }

    public List<ApplyListEmployeer> getInvestorList() {
        return investorList;
    }

    public void setInvestorList(List<ApplyListEmployeer> investorList) {
        this.investorList = investorList;
    }

    public List<ApplyListEmployeer> getEmployeerList() {
        return employeerList;
    }

    public void setEmployeerList(List<ApplyListEmployeer> employeerList) {
        this.employeerList = employeerList;
    }

    public List<ApplyListRelativeInfo> getRelativeList() {
        return relativeList;
    }

    public void setRelativeList(List<ApplyListRelativeInfo> relativeList) {
        this.relativeList = relativeList;
    }

    @Override
    public String toString() {
        return "ApplyListTable{" +
                "statusList=" + statusList +
                ", requestList=" + requestList +
                ", investorList=" + investorList +
                ", employeerList=" + employeerList +
                ", relativeList=" + relativeList +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only lists of other Parcelables and no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in ApplyListTable(Parcel). Swapping any
        // two lines on one side only would put lists into the wrong fields, and the element types
        // would clash. writeTypedList records a null list as a null marker, so null fields survive
        // the round trip.
        dest.writeTypedList(this.statusList);
        dest.writeTypedList(this.requestList);
        dest.writeTypedList(this.investorList);
        dest.writeTypedList(this.employeerList);
        dest.writeTypedList(this.relativeList);
    }

    public ApplyListTable() {
    }

    protected ApplyListTable(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so each field comes back
        // as either null or a new ArrayList.
        this.statusList = in.createTypedArrayList(ApplyListStatus.CREATOR);
        this.requestList = in.createTypedArrayList(ApplyListRequest.CREATOR);
        this.investorList = in.createTypedArrayList(ApplyListEmployeer.CREATOR);
        this.employeerList = in.createTypedArrayList(ApplyListEmployeer.CREATOR);
        this.relativeList = in.createTypedArrayList(ApplyListRelativeInfo.CREATOR);
    }

    /**
     * Parcel rebuilds instances through this public static field named CREATOR; createFromParcel
     * simply delegates to the protected constructor.
     */
    public static final Parcelable.Creator<ApplyListTable> CREATOR = new Parcelable.Creator<ApplyListTable>() {
        @Override
        public ApplyListTable createFromParcel(Parcel source) {
            return new ApplyListTable(source);
        }

        @Override
        public ApplyListTable[] newArray(int size) {
            return new ApplyListTable[size];
        }
    };
}
