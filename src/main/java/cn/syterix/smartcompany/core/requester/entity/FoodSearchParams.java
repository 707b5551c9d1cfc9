/*
 * Serializable holder for a single company-name filter, set and read through its accessor pair.
 */
package cn.syterix.smartcompany.core.requester.entity;

import java.io.Serializable;

/**
 * 企业搜索条件
 */
public class FoodSearchParams implements Serializable {

    private String qymc;

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }
}
