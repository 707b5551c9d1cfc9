/*
 * Holds one page of the complaint list response: the JSON "result" array becomes the item list,
 * and "total" is the overall count that MyReportActivity compares with the items it has loaded to
 * decide whether to keep the load-more footer.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import cn.common.library.json.JsonField;

import java.util.List;

public class MyReportList {
    /**
     * 投诉的信息
     */
    @JsonField("result")
    private List<MyReportInfo> myReportInfos;
    /**
     * 数据total
     */
    @JsonField("total")
    private int total;

    public List<MyReportInfo> getMyReportInfos() {
        return myReportInfos;
    }

    public void setMyReportInfos(List<MyReportInfo> myReportInfos) {
        this.myReportInfos = myReportInfos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "MyReportList{" +
                "myReportInfos=" + myReportInfos +
                ", total=" + total +
                '}';
    }
}
