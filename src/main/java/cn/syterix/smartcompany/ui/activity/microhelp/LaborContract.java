/*
 * Immutable after construction: both values are set once and only read back, and no URL splitting
 * happens here.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

/**
 * 一名员工的劳动合同图片，imgUrls 以逗号分隔
 */
public class LaborContract {

    private String name;
    private String imgUrls;

    public LaborContract(String name, String imgUrls) {
        this.name = name;
        this.imgUrls = imgUrls;
    }

    public String getName() {
        return name;
    }

    public String getImgUrls() {
        return imgUrls;
    }
}
