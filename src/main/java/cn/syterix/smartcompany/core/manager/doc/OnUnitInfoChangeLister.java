package cn.syterix.smartcompany.core.manager.doc;

import cn.syterix.smartcompany.core.requester.entity.BusinessInfo;

/**
 * Callback that CompanyInfoManager runs with the BusinessInfo on each save.
 */
public interface OnUnitInfoChangeLister {
    void onUnitInfoChangeLister(BusinessInfo info);
}
