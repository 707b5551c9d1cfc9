/*
 * One of the user's reports, parsed from JSON into four read-only strings for the company,
 * handling state, time and content. The state and the time stay exactly as the server sent them,
 * with no conversion here.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import cn.common.library.json.JsonField;

/**
 * 我的举报信息
 */
public class MyReportInfo {
    @JsonField("companyName")
    private String companyName;
    @JsonField("handleState")
    private String handleState;
    @JsonField("reportTime")
    private String reportTime;
    @JsonField("reportContent")
    private String reportContent;

    public String getCompanyName() {
        return companyName;
    }

    public String getHandleState() {
        return handleState;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportContent() {
        return reportContent;
    }
}
