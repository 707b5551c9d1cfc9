/*
 * Every field is filled from the JSON key named in its @JsonField and kept as a raw string, with
 * no parsing of the status, the date or the flags. The five table fields carry no logic here, so
 * any check of a flag, such as comparing it with "1", belongs to the caller.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

import cn.common.library.json.JsonField;

/**
 * One famous-brand application: its status, serial number and the "1" flags of the five tables.
 */
public class FamousApplyInfo {

    @JsonField("tablea")
    private String tablea;
    @JsonField("tableb")
    private String tableb;
    @JsonField("tablec")
    private String tablec;
    @JsonField("tabled")
    private String tabled;
    @JsonField("tablee")
    private String tablee;
    /**
     * Read as text by whoever uses it; this class defines no status values.
     */
    @JsonField("status")
    private String status;
    @JsonField("serialNum")
    private String serialNum;
    @JsonField("comName")
    private String comName;
    @JsonField("productName")
    private String productName;
    @JsonField("createDate")
    private String createDate;

    public String getTablea() {
        return tablea;
    }

    public String getTableb() {
        return tableb;
    }

    public String getTablec() {
        return tablec;
    }

    public String getTabled() {
        return tabled;
    }

    public String getTablee() {
        return tablee;
    }

    public String getStatus() {
        return status;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getComName() {
        return comName;
    }

    public String getProductName() {
        return productName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
