/*
 * Builds the base address of each server module once, when the class loads, from one root URL read
 * from the system property "smartcompany.server" (with a built-in default), and hands them out
 * through static getters. Each module address is the root followed by a path segment ending in
 * "/", so callers append an endpoint name directly. The fields are computed in static initializers
 * from serverUrl, so setting the property after this class has loaded changes none of the returned
 * addresses.
 */
package cn.syterix.smartcompany.core.app;

/**
 * 工程配置类
 */
public class AppConfig {

    /**
     * 调试开关
     */
    public static final boolean DEBUG=true;

    /**
     * 服务器域名地址
     */
    private static String serverUrl = System.getProperty("smartcompany.server", "http://server.example/smart/app/");


    /**
     * 用户服务器地址
     */
    private static String userServerUrl = serverUrl + "user/";
    /**
     * 基础数据服务器地址
     */
    private static String baseServerUrl = serverUrl + "base/";
    /**
     * 工程基础配置服务器地址
     */
    private static String configServerUrl = serverUrl + "config/";
    /**
     * 文章服务器地址
     */
    private static String articleUrl = serverUrl + "article/";
    /**
     * 通知服务器地址
     */
    private static String noticeUrl = serverUrl + "article/";
    /**
     * 资质信息服务地址
     */
    private static String certificateInfoUrl = serverUrl + "comdesc/";
    /**
     * 方便消费者受理群众反映问题服务地址
     */
    private static String consUrl = serverUrl + "cons/";
    /**
     * 台账信息服务器地址
     */
    private static String ledgerUrl = serverUrl + "ledger/";
    /**
     * 意见箱服务器地址
     */
    private static String feedBackUrl = serverUrl + "feedback/";

    /**
     * 在线学习服务器地址
     */
    private static String studyUrl = serverUrl + "conve/";

    /**
     * 判决服务器地址
     */
    private static String judgeServerUrl = serverUrl + "judge/";

    /**
     * 企业信息公示服务器地址
     */
    private static String comdescUrl = serverUrl + "comdesc/";


    /**
     * 微企服务器地址
     */
    private static String microUrl = serverUrl + "micro/";

    /**
     * 诚信从业信息服务器地址
     */
    private static String employeeUrl = serverUrl + "employee/";

    /**
     * 收藏相关服务器地址
     */
    private static String favoriteAboutUrl = serverUrl + "favorite/";

    /**
     * 名牌战略服务器地址
     */
    private static String famousBrandUrl = serverUrl + "famous/";


    /**
     * Returns the root plus "micro/".
     */
    public static String getMicroUrl() {
        return microUrl;
    }

    /**
     * Returns the root plus "user/"; named without the "Url" suffix the other getters use.
     */
    public static String getUserServer() {
        return userServerUrl;
    }

    public static String getBaseServerUrl() {
        return baseServerUrl;
    }

    public static String getConfigServerUrl() {
        return configServerUrl;
    }

    /**
     * Returns the same string as getArticleUrl, since both are built from the "article/" segment.
     */
    public static String getNoticeUrl() {
        return noticeUrl;
    }

    public static String getArticleUrl() {
        return articleUrl;
    }

    /**
     * Returns the same string as getComdescUrl, since both are built from the "comdesc/" segment.
     */
    public static String getCertificateInfoUrl() {
        return certificateInfoUrl;
    }

    public static String getConsUrl() {
        return consUrl;
    }


    public static String getJudgeServerUrl() {
        return judgeServerUrl;
    }

    /**
     * The segment behind this address is "conve/", not a name matching the getter.
     */
    public static String getStudyUrl() {
        return studyUrl;
    }

    public static String getFeedBackUrl() {
        return feedBackUrl;
    }

    public static String getLedgerUrl() {
        return ledgerUrl;
    }

    public static String getComdescUrl() {
        return comdescUrl;
    }

    public static String getEmployeeUrl() {
        return employeeUrl;
    }

    public static String getFavoriteAboutUrl() {
        return favoriteAboutUrl;
    }

    public static String getFamousBrandUrl() {
        return famousBrandUrl;
    }

}
