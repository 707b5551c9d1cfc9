/*
 * Holds one user entry parsed from JSON (id, login flag, rank, office sort, role names and admin
 * flag) and carries it between Android components as a Parcelable. The Javadoc sample shows id and
 * loginFlag as numbers in the JSON, but the class keeps them as Strings while rank and officeSort
 * stay ints. writeToParcel and the Parcel constructor must handle the six fields in the same order
 * for the round trip to work.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Parcel;
import android.os.Parcelable;

import cn.common.library.json.JsonField;

public class CreateByList implements Parcelable {


    /**
     * id : 2
     * loginFlag : 1
     * rank : 3
     * officeSort : 2
     * roleNames : 建档员
     * admin : false
     */

    @JsonField("id")
    private String id;
    @JsonField("loginFlag")
    private String loginFlag;
    @JsonField("rank")
    private int rank;
    @JsonField("officeSort")
    private int officeSort;
    @JsonField("roleNames")
    private String roleNames;
    @JsonField("admin")
    private boolean admin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getOfficeSort() {
        return officeSort;
    }

    public void setOfficeSort(int officeSort) {
        this.officeSort = officeSort;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    public String toString() {
        return "CreateByList{" +
                "id='" + id + '\'' +
                ", loginFlag='" + loginFlag + '\'' +
                ", rank=" + rank +
                ", officeSort=" + officeSort +
                ", roleNames='" + roleNames + '\'' +
                ", admin=" + admin +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, loginFlag, rank, officeSort, roleNames, admin; the Parcel constructor reads
        // the values back in exactly this sequence, so adding a field means changing both places
        // identically.
        dest.writeString(this.id);
        dest.writeString(this.loginFlag);
        dest.writeInt(this.rank);
        dest.writeInt(this.officeSort);
        dest.writeString(this.roleNames);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
    }

    public CreateByList() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would shift every later value
     * into the wrong field.
     */
    protected CreateByList(Parcel in) {
        this.id = in.readString();
        this.loginFlag = in.readString();
        this.rank = in.readInt();
        this.officeSort = in.readInt();
        this.roleNames = in.readString();
        // Any nonzero byte reads back as true, so only 0 restores false.
        this.admin = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CreateByList> CREATOR = new Parcelable.Creator<CreateByList>() {
        @Override
        public CreateByList createFromParcel(Parcel source) {
            return new CreateByList(source);
        }

        @Override
        public CreateByList[] newArray(int size) {
            return new CreateByList[size];
        }
    };
}
