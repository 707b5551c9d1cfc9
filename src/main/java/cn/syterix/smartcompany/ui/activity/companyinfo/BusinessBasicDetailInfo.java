/*
 * A company registration record parsed from JSON by the keys in the @JsonField annotations. The
 * getters return the raw strings. The detail screen prefixes these strings with labels, and the
 * favourite request copies id, qymc, fzr, xydm and zch from them.
 */
package cn.syterix.smartcompany.ui.activity.companyinfo;

import cn.common.library.json.JsonField;

/**
 * 企业基础信息
 */
public class BusinessBasicDetailInfo {
    @JsonField("id")
    private String id;
    @JsonField("qymc")
    private String qymc;
    @JsonField("xydm")
    private String xydm;
    @JsonField("zch")
    private String zch;
    @JsonField("fzr")
    private String fzr;
    @JsonField("lxdh")
    private String lxdh;
    @JsonField("zs")
    private String zs;
    @JsonField("clrq")
    private String clrq;
    @JsonField("jyfw")
    private String jyfw;

    public String getId() {
        return id;
    }

    public String getQymc() {
        return qymc;
    }

    public String getXydm() {
        return xydm;
    }

    public String getZch() {
        return zch;
    }

    public String getFzr() {
        return fzr;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getZs() {
        return zs;
    }

    public String getClrq() {
        return clrq;
    }

    public String getJyfw() {
        return jyfw;
    }
}
