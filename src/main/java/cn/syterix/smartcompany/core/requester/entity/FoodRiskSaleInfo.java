/*
 * Read-only JSON-mapped risk record; every value, including the year and the date, stays a string
 * as the server sends it.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * 食品风险等级评定记录
 */
public class FoodRiskSaleInfo implements Serializable {

    /**
     * The key here is "comName", not "companyName" as in FoodDrugGradeInfo.
     */
    @JsonField("comName")
    private String comName;
    @JsonField("riskGrade")
    private String riskGrade;
    /**
     * Kept as text, so comparing years means parsing the value first.
     */
    @JsonField("yearNum")
    private String yearNum;
    @JsonField("createDate")
    private String createDate;
    @JsonField("type")
    private String type;
    @JsonField("ztyt")
    private String ztyt;

    public String getComName() {
        return comName;
    }

    public String getRiskGrade() {
        return riskGrade;
    }

    public String getYearNum() {
        return yearNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getType() {
        return type;
    }

    public String getZtyt() {
        return ztyt;
    }
}
