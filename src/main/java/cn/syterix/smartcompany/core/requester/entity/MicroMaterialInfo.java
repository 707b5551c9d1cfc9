package cn.syterix.smartcompany.core.requester.entity;

import cn.common.library.json.JsonField;

import java.io.Serializable;

/**
 * 微企申请已上传的材料图片
 */
public class MicroMaterialInfo implements Serializable {

    @JsonField("imgType")
    private String imgType;
    @JsonField("imgUrl")
    private String imgUrl;
    @JsonField("remarks")
    private String remarks;

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemarks() {
        return remarks;
    }
}
