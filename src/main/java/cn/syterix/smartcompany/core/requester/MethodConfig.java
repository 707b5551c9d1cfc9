/*
 * Holds the endpoint names the requesters call. A SimpleHttpRequester subclass returns one of
 * these strings from onGetMethod, and getUrl appends it directly to the base URL from onGetServer.
 * Each value is therefore part of the contract with the server and must match its spelling and
 * case exactly. The class has no behaviour or state, and callers only read its constants.
 */
package cn.syterix.smartcompany.core.requester;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * reads it. After changing a value, recompile those callers too, or they keep sending the old
 * name.
 */
public class MethodConfig {

    /**
     * getUrl adds no separator: a base URL ending in a slash plus getComLedgerList gives that base
     * followed directly by getComLedgerList. Any stray space in a value would end up in the URL.
     */
    public static final String  METHOD_GET_COM_LEDGER_LIST="getComLedgerList";//获取企业台账列表
    /**
     * The constant name and the endpoint do not match here. Only the value getComDescBusinessList
     * reaches the server, so search by value when tracing a request.
     */
    public static final String METHOD_GET_CERTIFICATE_INFO = "getComDescBusinessList";//企业社会证书
    public static final String METHOD_GET_NOTICE_INFO= "getNotifyInfo";// 通知信息
    public static final String METHOD_GET_MICRO_APPLY_QY_INFO="getMicroApplyQyInfo";// 企业微申请信息（获取企业申请基础信息）
    public static final String METHOD_UPDATE_MICRO_APPLY="updateMicroApply";// 更新企业申请基础信息
    /**
     * Most of these come as a List endpoint and an Info endpoint for one topic. The food risk
     * entries instead have two Info endpoints and one shared List endpoint.
     */
    public static final String METHOD_GET_JUGE_COMMON_LIST="getJugeCommonList";//获取装备设施评审列表
    public static final String METHOD_GET_JUGE_COMMON_INFO="getJugeCommonInfo";//获取装备设施评审信息
    public static final String METHOD_GET_JUGEQA_GRADE_LIST="getJugeQaGradeList";//获取质量要求列表
    public static final String METHOD_GET_JUGEQA_GRADE_INFO="getJugeQaGradeInfo";//获取质量要求信息
    public static final String METHOD_GET_JUGE_SAFEDY_INFO="getJugeSafeDyInfo";
    public static final String METHOD_GET_JUGE_SAFEDY_LIST="getJugeSafeDyList";
    public static final String METHOD_GET_FOOD_CIRCLE_RISK_INFO="getJugeFoodCircleRiskInfo";
    public static final String METHOD_GET_FOOD_MAKE_RISK_INFO="getJugeFoodMakeRiskInfo";
    public static final String METHOD_GET_FOOD_RISK_LIST="getJugeFoodRiskGradeList";//食品风险等级列表

    public static final String METHOD_GET_NOTICE_LIST = "getMyNotifyList";//通知列表
    /**
     * This value ends in LS rather than following the List or Info pattern, and it is copied as
     * the server names it.
     */
    public static final String METHOD_GET_MICRO_APPLY_HISTORY="getMicroListLS";
    public static final String METHOD_GET_APPLY_COUNT="getApplyCount";
    /**
     * Shown in use by DictGetRequester, which sends it to the base server URL with the dictionary
     * type as the type parameter.
     */
    public static final String METHOD_GET_DICT = "getDict";//字典

    public static final String METHOD_GET_MY_LEARN_TIME = "getMyLearnTime";//我的学习时长

    public static final String METHOD_GET_COM_DESC_LIST = "getComDescList";// 企业介绍
    /**
     * Several values keep a lower-case word inside, such as getComFamousoverviewList. Because the
     * URL is plain concatenation, do not rewrite them into strict camel case.
     */
    public static final String METHOD_GET_COM_FAMOUS_OVER_VIEW_LIST = "getComFamousoverviewList";// 名优品牌企业概况
    public static final String METHOD_GET_COM_FAMOUS_PRODUCT_LIST = "getComFamousproductList";// 名优品牌产品介绍
    public static final String METHOD_GET_COM_FAMOUS_SUMMARY_LIST = "getComFamoussummaryList";// 名优品牌荣获情况
    public static final String METHOD_GET_COMINDIVIDUAL_INFO = "getComIndividualInfo";// 获取企业基础信息
    public static final String METHOD_GET_COM_FAMOUS_BRAND_INFO = "getComFamousbrandInfo";// 名优品牌基础信息
    public static final String METHOD_GET_COMPANY_CONFIG = "getCompanyConfig";// 获取企业的配置
    public static final String METHOD_GET_REPORT_LIST = "getReportList";// 获取我的上报列表
    public static final String METHOD_ADD_REPORT = "addReport";// 添加上报
    public static final String METHOD_ADD_REPORT_IMG = "addReportImg";// 添加上报图片
    public static final String METHOD_GET_QUESTION_LIST = "getConveQuestionList";// 获取问题列表
    public static final String METHOD_GET_ANSWER_LIST = "getConveAnswerList";// 获取答案
    public static final String METHOD_ADD_ANSWER = "addConveAnswer";// 增加答案
    public static final String METHOD_GET_REPORT_INFO = "getReportInfo";// 获取上报详情
    public static final String METHOD_GET_BASE_FEED_BACK_LIST = "getBaseFeedbackList";// 获取反馈列表
    public static final String METHOD_GET_ARTICLE_LIST = "getArticleList";// 获取文件列表
    public static final String METHOD_GET_ARTICLE_INFO = "getArticleInfo";// 获取文件详情



    public static final String   METHOD_GET_FUSTION_BASECOMINDIVIDUAL= "getFustionBaseComIndividual";// 融合基础企业信息
    public static final String METHOD_GET_CURRENT_MICRO_APPLY = "getMyCurrentApply";// 获取我的当前微申报
    public static final String METHOD_LOGIN = "login";// 登录
    public static final String  METHOD_GET_COM_FAMOUS_HISTORY_LIST="getComFamousHistoryList";//申报履历


    public static final String METHOD_ADD_COM_DESC = "addComDesc";// 增加企业介绍
    /**
     * Record and image uploads use separate endpoints, as with addComDesc and this one. This value
     * writes Comdesc with a lower-case d.
     */
    public static final String METHOD_ADD_COM_DESC_IMAGES = "addComdescXxglImages";// 添加企业介绍图片
    public static final String METHOD_UPDATE_CERTIFICATE_INFO = "updateCertificateInfo";// 更新企业社会证书
    public static final String METHOD_ADD_COM_FAMOUS_OVER_VIEW = "addComFamousoverview";// 添加企业概况
    public static final String METHOD_GET_COM_FAMOUS_OVER_VIEW_INFO = "getComFamousoverviewInfo";// 获取企业概况
    public static final String METHOD_GET_COM_FAMOUS_SUMMARY_INFO = "getComFamoussummaryInfo";// 获取荣获情况
    public static final String METHOD_ADD_COM_FAMOUS_SUMMARY = "addComFamoussummary";// 添加荣获情况
    public static final String METHOD_GET_COM_FAMOUS_PRODUCT_INFO = "getComFamousproductInfo";
    public static final String METHOD_ADD_COM_FAMOUS_PRODUCT = "addComFamousproduct";// 添加产品介绍
    public static final String METHOD_ADD_COM_FAMOUS_BRAND = "addComFamousbrand";
    public static final String METHOD_UPDATE_COM_FAMOUS_BRAND = "updateComFamousbrand";
    public static final String METHOD_UPDATE_COM_FAMOUS_SUMMARY = "updateComFamoussummary";
    public static final String METHOD_UPDATE_COM_FAMOUS_PRODUCT = "updateComFamousproduct";
    public static final String METHOD_UPDATE_COM_FAMOUS_OVER_VIEW = "updateComFamousoverview";


    /**
     * Password changes, SMS codes and modPwd are separate endpoints. This class imposes no order
     * on them, so any sequence is up to the callers.
     */
    public static final String METHOD_COM_MOD_PWD_UPDATE_SMS = "comModPwdUpdateSms";
    public static final String METHOD_COM_MOD_PWD_WITHOUT_SMS = "comModPwdWithoutSms";
    public static final String METHOD_SEND_SMS_CODE = "sendSmsCode";
    public static final String METHOD_MOD_PWD = "modPwd";
    public static final String METHOD_GET_COM_FAMOUS_MATERIAL_IMAGE_LIST ="getFamousmaterialImagesList";//企业材料查询
    public static final String METHOD_ADD_COM_FAMOUS_MATERIAL_IMAGES="addFamousmaterialImages";//添加企业材料图片
    public static final String METHOD_DELETE_COM_FAMOUS_MATERIAL_IMAGES="deleteFamousmaterialImages";//删除企业材料图片
    /**
     * Here and on the next line the constant name says update, while the values are
     * addFamousmaterial and editComFamoushistory. The value decides what the server does.
     */
    public static final String METHOD_UPDATE_COM_FAMOUS_MATERIAL="addFamousmaterial";//更新企业材料
    public static final String METHOD_UPDATE_COM_FAMOUS_APPLY_STATUS="editComFamoushistory";//更新申请状态
    public static final String METHOD_GET_COM_FAMOUS_BRAND_LIST = "getComFamousbrandList";
    public static final String METHOD_ADD_MICRO_APPLY_SUPPORT="addApplySupport";
    /**
     * The value is all lower case, unlike the camel-case values around it.
     */
    public static final String METHOD_REGISTER = "comregister";

    /**
     * The two employee endpoints shown in use, employeeIsQuit and addComEmployee, are sent to
     * AppConfig.getEmployeeUrl rather than the base server URL that getDict uses.
     */
    public static final String METHOD_SET_EMPLOYEE_STATUS = "employeeIsQuit";  //离职或在任
    public static final String METHOD_EMPLOYEE_LOGIN = "comEmployeeLogin";//员工登录
    public static final String METHOD_ADD_EMPLOYEE = "addComEmployee";//增加一个员工职员
    public static final String METHOD_GET_EMPLOYEE_LIST = "getComEmployeeList";//获取所有职员列表
    public static final String METHOD_GET_FAVORITE = "getFavorite";//查询收藏信息
    public static final String METHOD_ADD_FAVORITE = "addFavorite";//增加收藏
    public static final String METHOD_DEL_FAVORITE = "delFavorite";//删除收藏

    public static final String METHOD_GET_MICRO_MATERIAL = "getMicroMaterial";//查询微申请人材料列表
    public static final String METHOD_GET_MICRO_STAFF = "getMicroStaff";//查询微申请人员工列表
    public static final String METHOD_ADD_MICRO_COM_MATERIAL = "addMicroComMaterial";//添加微申请材料
    public static final String METHOD_ADD_MICRO_STAFF = "addMicroStaff";//添加微申请人员
    public static final String METHOD_UPDATE_MICRO_STAFF = "updateMicroStaff";//修改微申请人员
    public static final String METHOD_ADD_MICRO_IMAGES_QY = "addMicroImagesQY";//微申请材料图片
    public static final String METHOD_ADD_MICRO_APPLY = "addMicroApply";//添加微申请
    /**
     * The constant name says material while the value is deleteMaterialImage, and the value is
     * what gets requested.
     */
    public static final String METHOD_DELETE_MICRO_COM_MATERIAL = "deleteMaterialImage";//删除微申请材料

    public static final String METHOD_ADD_BASE_FEED_BACK = "addBaseFeedback";
    public static final String METHOD_ADD_BASE_FEED_BACK_IMAGES = "addBaseFeedbackImages";


    public static final String METHOD_ADD_LEDGER = "addLedger";//添加一个台账
    public static final String METHOD_ADD_LEDGER_IMAGES = "addLedgerTzglImages";
    public static final String METHOD_ADD_LEARN_TIME = "addLearnTime";//添加学习时长

}
