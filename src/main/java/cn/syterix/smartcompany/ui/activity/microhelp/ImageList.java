/*
 * Pairs a material type index with its comma-joined image URLs and the label for that type.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

public class ImageList {

    /**
     * Labels are indexed by type 0 to 9, and index 2 is the labor contract.
     */
    private String[] desc = {"营业执照", "身份证", "劳动合同", "投资证明", "税收缴纳凭证", "经营场地证明",
            "银行卡开户证明", "行政许可证", "公司章程", "其他材料图片"};

    private String typeDesc;

    private String url;
    private int type;

    public ImageList(int type, String url) {
        this.type = type;
        this.url = url;
        // A type outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        this.typeDesc = desc[type];
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
