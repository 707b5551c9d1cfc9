/*
 * Wraps a list of BusinessInfo items under the JSON key "result", together with an int under
 * "total".
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.util.List;

public class BusinessList {

    @JsonField("result")
    private List<BusinessInfo> businessInfoList;

    /**
     * This is an int, so it reads 0 when never set. Nothing ties it to the size of
     * businessInfoList, and the two may differ.
     */
    @JsonField("total")
    private int total;

    public List<BusinessInfo> getBusinessInfoList() {
        return businessInfoList;
    }

    public void setBusinessInfoList(List<BusinessInfo> businessInfoList) {
        this.businessInfoList = businessInfoList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "BusinessList{" +
                "feedbackInfoList=" + businessInfoList +
                ", total=" + total +
                '}';
    }
}
