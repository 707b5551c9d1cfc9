package cn.syterix.smartcompany.ui.activity.companyappeal;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 申诉图片项：1 = 选择的本地图片，2 = 网络图片，3 = 添加图片项
 */
public class CompanyAppealAdapterItem implements MultiItemEntity {
    private int type;
    private String filePath;
    private String imageUrl;

    public CompanyAppealAdapterItem(int type, String filePath, String imageUrl) {
        this.type = type;
        this.filePath = filePath;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
