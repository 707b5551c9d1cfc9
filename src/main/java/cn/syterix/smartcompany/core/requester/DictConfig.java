/*
 * String keys that name dictionary categories. The first four are final constants; the last three
 * are plain static fields, so code can reassign them at runtime.
 */
package cn.syterix.smartcompany.core.requester;

public class DictConfig {
    public static final String BANK_TYPE = "bank_type";
    public static final String WQ_STATUS_DESC = "wq_status";//外欠处置状态
    public static final String JUDGE_DEPARTMENT = "judge_department";
    public static final String NM_COMMUNITY = "nm_community";

    public static String ECONOMIC_TYPE = "economic_type";
    public static String FAMOUS_BRAND_MATERIAL_TYPE = "famous_brand_material_type";//驰名商标资料类型
    public static String FAMOUS_BRAND_APPLY_STATUS = "famous_status";//驰名商标申请状态
}
