/*
 * Holds the result array of the reply under a field whose name differs from its JSON key.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import cn.common.library.json.JsonField;

import java.util.List;

/**
 * 企业描述图片列表
 */
public class GetComDescInfoList {
    @JsonField("result")
    private List<GetComDescInfo> getComDescInfos;

    public List<GetComDescInfo> getGetComDescInfos() {
        return getComDescInfos;
    }
}
