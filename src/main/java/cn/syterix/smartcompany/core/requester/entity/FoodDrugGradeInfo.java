/*
 * Read-only JSON-mapped record; every field, including createDate, keeps the server's raw string
 * with no parsing or typing.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * 食品药品等级评定记录
 */
public class FoodDrugGradeInfo implements Serializable {

    /**
     * Its key is "companyName", whereas FoodRiskSaleInfo uses "comName" for the same kind of
     * value.
     */
    @JsonField("companyName")
    private String companyName;
    @JsonField("qualityGrade")
    private String qualityGrade;
    @JsonField("createDate")
    private String createDate;
    @JsonField("grade")
    private String grade;
    @JsonField("ztyt")
    private String ztyt;

    public String getCompanyName() {
        return companyName;
    }

    public String getQualityGrade() {
        return qualityGrade;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getGrade() {
        return grade;
    }

    public String getZtyt() {
        return ztyt;
    }
}
