package cn.syterix.smartcompany.ui.activity.complainreport;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the picture grids. Type 1: a picked local file, 2: a picture on the server, 3: the
 * "add picture" tile.
 */
public class SuggestionReportAdapterItem implements MultiItemEntity {
    private final int type;
    private final String filePath;
    private final String imageUrl;

    public SuggestionReportAdapterItem(int type, String filePath, String imageUrl) {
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
