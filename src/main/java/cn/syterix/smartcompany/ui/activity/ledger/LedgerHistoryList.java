/*
 * Read-only holder with getters only; total counts records across all pages, so it can be larger
 * than the result list.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import cn.common.library.json.JsonField;

import java.util.List;

/**
 * 台账历史的一页：result 为记录，total 为总数
 */
public class LedgerHistoryList {
    @JsonField("result")
    private List<LedgerInfo> result;
    @JsonField("total")
    private int total;

    public List<LedgerInfo> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}
