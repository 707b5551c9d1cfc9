/*
 * Dictionary entry mapped from JSON that also carries a selection flag for list screens.
 */
package cn.syterix.smartcompany.core.requester.entity.branchandcommunity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * 社区/支行等字典项: label 显示, value 提交; checked 为列表中的选中状态
 */
public class CommunityAndBranchInfo implements Serializable {

    @JsonField("label")
    private String label;
    @JsonField("value")
    private String value;

    private boolean checked;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
