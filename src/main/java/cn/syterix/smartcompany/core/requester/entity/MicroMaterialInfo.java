package cn.syterix.smartcompany.core.requester.entity;

import cn.syterix.smartcompany.ui.activity.microhelp.ApplyListRelativeInfo;

/**
 * 微企申请已上传的材料图片（与申请历史中的材料图片同形：imgType、imgUrl、remarks）
 */
public class MicroMaterialInfo extends ApplyListRelativeInfo {
}
