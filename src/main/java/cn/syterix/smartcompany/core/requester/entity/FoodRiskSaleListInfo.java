/*
 * One page of the "data" object that GetFoodRiskListRequester parses: the records on this page
 * plus the overall count.
 */
package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * 食品风险等级评定分页: "result" 数组与 "total" 总数
 */
public class FoodRiskSaleListInfo implements Serializable {

    @JsonField("result")
    private List<FoodRiskSaleInfo> result;
    @JsonField("total")
    private int total;

    public List<FoodRiskSaleInfo> getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }
}
