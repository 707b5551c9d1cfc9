/*
 * Wraps a list of JugeSafeDyInfo records, tagged "result", together with an int tagged "total",
 * and passes both through plain getters and setters.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

public class JugeSafeDyListInfo implements Serializable{
    /**
     * The list stays null until set. total is stored separately and never compared with the list's
     * size, so the two can differ.
     */
    @JsonField(value = "result")
    private List<JugeSafeDyInfo> jugeSafeDyInfos;
    /**
     * An int rather than Integer, so an unset total reads as 0, not null.
     */
    @JsonField(value = "total")
    private int total;

    public List<JugeSafeDyInfo> getJugeSafeDyInfos() {
        return jugeSafeDyInfos;
    }

    public void setJugeSafeDyInfos(List<JugeSafeDyInfo> jugeSafeDyInfos) {
        this.jugeSafeDyInfos = jugeSafeDyInfos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Prints the list through List.toString, which calls each JugeSafeDyInfo.toString, or prints
     * null when no list was set.
     */
    @Override
    public String toString() {
        return "JugeSafeDyListInfo{" +
                "jugeSafeDyInfos=" + jugeSafeDyInfos +
                ", total=" + total +
                '}';
    }
}
