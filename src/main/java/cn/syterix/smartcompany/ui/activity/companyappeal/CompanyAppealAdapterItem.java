/*
 * An appeal-screen picture cell that adds nothing to the report cell it extends; the constructor
 * passes the type, path and URL straight through.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import cn.syterix.smartcompany.ui.activity.complainreport.SuggestionReportAdapterItem;

/**
 * 申诉图片项，与举报图片项同形：1 = 选择的本地图片，2 = 网络图片，3 = 添加图片项
 */
public class CompanyAppealAdapterItem extends SuggestionReportAdapterItem {

    public CompanyAppealAdapterItem(int type, String filePath, String imageUrl) {
        super(type, filePath, imageUrl);
    }
}
