/*
 * Callback that MicroApplyQyInfoManager calls with the newly saved info each time saveMicroAppInfo
 * runs.
 */
package cn.syterix.smartcompany.core.manager.microapplymanager;

import cn.syterix.smartcompany.core.requester.entity.SaveMicroApplyInfo;

public interface OnMicroApplyQyInfoChangeLister {
    /**
     * 微企业申请单位信息修改监听
     * @param tempInfo 单位信息
     */
    void onMicroApplyQyInfoChangeLister(SaveMicroApplyInfo tempInfo);
}
