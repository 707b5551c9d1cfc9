/*
 * A read-only holder filled from the JSON keys result and total; nothing in it checks that total
 * matches the size of result.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import cn.common.library.json.JsonField;

import java.util.List;

/**
 * 申诉历史的一页：result 为记录，total 为总数
 */
public class MyAppealList {
    @JsonField("result")
    private List<MyAppealInfo> result;
    @JsonField("total")
    private int total;

    public List<MyAppealInfo> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}
