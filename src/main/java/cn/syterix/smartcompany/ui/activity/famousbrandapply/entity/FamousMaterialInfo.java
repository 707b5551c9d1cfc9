package cn.syterix.smartcompany.ui.activity.famousbrandapply.entity;

import cn.common.library.json.JsonField;

/**
 * One registered material picture: its material type and the URL it was uploaded to.
 */
public class FamousMaterialInfo {

    @JsonField("type")
    private String type;
    @JsonField("imageUrl")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
