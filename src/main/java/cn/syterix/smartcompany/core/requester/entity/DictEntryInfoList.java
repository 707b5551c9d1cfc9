/*
 * Wraps the DictEntryInfo items found under the JSON key "result". The list stays null until it is
 * set.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.util.List;

public class DictEntryInfoList {


    @JsonField("result")
    private List<DictEntryInfo> result;

    public List<DictEntryInfo> getResult() {
        return result;
    }

    public void setResult(List<DictEntryInfo> result) {
        this.result = result;
    }
}
