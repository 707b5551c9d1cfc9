/*
 * One page from GetJugeCommonListRequester's "data": the JugeInfo records on the page plus the
 * overall total.
 */
package cn.syterix.smartcompany.ui.activity.adminsupervision;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * One page of getJugeCommonList.
 */
public class JugeCommonList implements Serializable {
    @JsonField("result")
    private List<JugeInfo> result;
    @JsonField("total")
    private int total;

    public List<JugeInfo> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}
