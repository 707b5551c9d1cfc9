package cn.syterix.smartcompany.core.app;

/**
 * 工程常量类
 */
public class AppConstant {

    /**
     * 应用类型
     */
    public static final class AppType {
        /**
         * 智慧监管
         */
        public static final String SMART_SUPERVISION = "1";
        /**
         * 智慧消费
         */
        public static final String SMART_CONSUMER = "2";
        /**
         * 智慧企业
         */
        public static final String SMART_COMPANY = "3";
        /**
         * 智慧协同
         */
        public static final String SMART_COORDINATION = "4";

    }

    /**
     * 微企企业状态
     */
    public static final class MicroStatus {
        /**
         * 待接受企业信息
         */
        public static final String WQ_STATUS_WAIT_TO_ACCEPT = "1";
        /**
         * 待初审(登记部门)
         */
        public static final String WQ_STATUS_WATI_TO_CHECK = "2";
        /**
         * 待复审(工信部)
         */
        public static final String WQ_STATUS_WAIT_TO_APPROVE = "3";
        /**
         * 已通过:查看详情
         */
        public static final String WQ_STATUS_APPROVED = "4";
        /**
         * 已拒绝
         */
        public static final String WQ_STATUS_REJECTED = "5";
        /**
         * 待完善信息
         */
        public static final String WQ_STATUS_SUPPLY_INFOMATION = "6";
        /**
         * 待重新核实信息
         */
        public static final String WQ_STATUS_RECHECK = "7";
        /**
         * 未填写信息
         */
        public static final String WQ_STATUS_WRITE_INFO = "0";
    }

    /**
     * 登陆用户类型
     */
    public static final class LoginUserType {
        /**
         * 老板
         */
        public static final int BOSS = 1;
        /**
         * 员工
         */
        public static final int EMPLOYEE = 2;

    }

    /**
     * 投诉举报登记类型
     */
    public static final class ComplainReportType {
        /**
         * 普通
         */
        public static final int NORMAL = 10;
        /**
         * 紧急
         */
        public static final int URGENT = 20;
        /**
         * 举报
         */
        public static final int REPORT = 30;
    }

    /**
     * 文章类别
     */
    public static final class ArticleCategory {
        /**
         * 通知常见问答
         */
        public static final String ARTICLE_CATEGORY_TZZG = "226e4bc353e94fc494371b36b6741050";
        /**
         * 变更信息指南
         */
        public static final String ARTICLE_CATEGORY_BGXZ = "99aeca5938f54793827ce493aa6e55a2";

        /**
         * 办事指南
         */
        public static final String ARTICLE_CATEGORY_BSZN = "90a9fbc6b1b7450089253f7416e76c73";
        /**
         * 红榜
         */
        public static final String ARTICLE_CATEGORY_HOB = "978af862383b4175b4c15ef3d7f5a88d";
        /**
         * 黑榜
         */
        public static final String ARTICLE_CATEGORY_HEB = "be6cc5a958e14802948f70e6ea37b17a";
        /**
         * 海清海明
         */
        public static final String ARTICLE_CATEGORY_HQHM = "48ab3ae8a6e94d0290902a587b3dc875";

    }

    /**
     * 红黑名单类别
     */
    public static final class RedBlackListType {
        /**
         * 红榜
         */
        public static final int RB_TYPE_RED = 1;

        /**
         * 黑榜
         */
        public static final int RB_TYPE_BLACK = 2;

        /**
         * 海清海明
         */
        public static final int RB_TYPE_HQHM = 3;

        /**
         * 行政处罚
         */
        public static final int RB_TYPE_XZCF = 4;

        /**
         * 办事指南
         */
        public static final int RB_TYPE_BSZN = 5;

        /**
         * 变更信息
         */
        public static final int RB_TYPE_BGXZ = 6;

    }

    /**
     * 小作坊诚信经营档案登记类型
     */
    public static final class SmallWorkshopResult {
        /**
         * 合格
         */
        public static final int RESULT_QUALIFIED = 10;
        /**
         * 不合格
         */
        public static final int RESULT_UNQUALIFIED = 20;
    }

    /**
     * 食品安全档案类型
     */
    public static final class FCType {
        /**
         * 食品安全档案-商品经营
         */
        public static final int FC_TYPE_SP = 10;
        /**
         * 食品安全档案-餐饮
         */
        public static final int FC_TYPE_CY = 20;
    }


    /**
     * 任务类型
     */
    public static final class TaskType {
        /**
         * 未接收
         */
        public static final int TASK_TYPE_WJS = 0;
        /**
         * 进行中
         */
        public static final int TASK_TYPE_ZXZ = 1;
        /**
         * 被驳回
         */
        public static final int TASK_TYPE_BBH = 2;
        /**
         * 已超限
         */
        public static final int TASK_TYPE_YCX = 3;
        /**
         * 待审核
         */
        public static final int TASK_TYPE_DSH = 4;
        /**
         * 已完成
         */
        public static final int TASK_TYPE_YWC = 9;
        /**
         * 已发布
         */
        public static final int TASK_TYPE_YFB = -1;
        /**
         * 已废弃
         */
        public static final int TASK_TYPE_ZF = -2;

        /**
         * 已反馈
         */
        public static final int TASK_TYPE_YFK = 99;

    }

    /**
     * 名牌战略申报类型
     */
    public static final class FamousApplyType {
        /**
         * 名牌产品申请
         */
        public static final String FAMOUS_APPLY_TYPE_CITY = "1";
        /**
         * 省级商标申请
         */
        public static final String FAMOUS_APPLY_TYPE_PROVINCE = "2";
    }

    /**
     * 名牌战略申报申请状态
     */

    public static final class FamousApplyStatus {
        /**
         * 未申请
         */
        public static final String FAMOUS_APPLY_STATUS_NO_RECORD = "0";
        /**
         * 待上传资料
         */
        public static final String FAMOUS_APPLY_STATUS_WAIT_TO_UPLOAD = "1";
        /**
         * 待初审
         */
        public static final String FAMOUS_APPLY_STATUS_WAIT_TO_CHECK = "2";
        /**
         * 待更新
         */
        public static final String FAMOUS_APPLY_STATUS_NEED_MOD = "3";
        /**
         * 待审批
         */
        public static final String FAMOUS_APPLY_STATUS_WAIT_TO_APPROVAL = "4";
        /**
         * 已通过
         */
        public static final String FAMOUS_APPLY_STATUS_ACCEPTED = "5";
        /**
         * 已拒绝
         */
        public static final String FAMOUS_APPLY_STATUS_DENIED = "6";
        /**
         * 已否决
         */
        public static final String FAMOUS_APPLY_STATUS_REJECTED = "7";

    }

}
