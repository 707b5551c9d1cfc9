/*
 * Multi-type grid adapter for appeal images. Type 3 shows an add-image tile, type 1 an editable
 * picture with delete and image children, and type 2 a display-only picture. Every item view gets
 * the same square size, computed once in the constructor from the screen width. Images load either
 * from a local file path or from a URL, using a cache file path derived from that URL.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.common.library.imageloader.view.AsyncImageView;
import cn.common.library.util.AppUtil;
import cn.common.library.util.Logger;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyAppealAdapter extends BaseMultiItemQuickAdapter<CompanyAppealAdapterItem, CompanyAppealAdapter.ViewHolder> {

    private Context context;

    private LinearLayout.LayoutParams params;

    private int dividerWidth;

    public CompanyAppealAdapter(Context mContext, List<CompanyAppealAdapterItem> data) {
        super(data);
        this.context = mContext;
        addItemType(3, R.layout.layout_add_pic);
        addItemType(1, R.layout.layout_create_task_pic);
        addItemType(2, R.layout.layout_display_task_pic);
        // A 12dp gap converted to pixels, used both in the width calculation and as the bottom
        // margin.
        dividerWidth = AppUtil.dipTopx(mContext, 12.0F);
        // 每行三张图，四道间隔
        int width = (AppUtil.getDisplayWidthPixels(context) - dividerWidth * 4) / 3;
        params = new LinearLayout.LayoutParams(width, width);
        params.setMargins(0, 0, 0, dividerWidth);
    }

    @Override
    protected void convert(ViewHolder helper, CompanyAppealAdapterItem item) {
        // One shared params object is set on every item view, so all cells get the same size and
        // bottom gap.
        helper.itemView.setLayoutParams(params);
        Logger.log(1, TAG + " -> convert -> : item" + item);
        switch (helper.getItemViewType()) {
            case 1:
                // With no local path, the image loads from its URL, cached at a file derived from
                // it; otherwise the local file is loaded with an empty URL.
                if (StringUtils.isTrimEmpty(item.getFilePath())) {
                    helper.createImageView.loadImage(PathConfig.createImageCacheFile(item.getImageUrl()).getAbsolutePath(), item.getImageUrl());
                } else {
                    helper.createImageView.loadImage(item.getFilePath(), "");
                }
                // Registers both children so that an item-child click listener receives taps on
                // the delete and image views.
                helper.addOnClickListener(R.id.create_task_pic_delete)
                        .addOnClickListener(R.id.create_task_pic_image);
                break;
            case 2:
                helper.dispImageView.loadImage(PathConfig.createImageCacheFile(item.getImageUrl()).getAbsolutePath(),
                        item.getImageUrl());
                break;

        }
    }

    public class ViewHolder extends BaseViewHolder {
        AsyncImageView dispImageView;
        AsyncImageView createImageView;
        public ViewHolder(View view) {
            super(view);
            // Both lookups run for every layout; convert reads only the field that matches the
            // item type.
            dispImageView = (AsyncImageView) view.findViewById(R.id.create_display_pic_image);
            createImageView = (AsyncImageView) view.findViewById(R.id.create_task_pic_image);
        }
    }

}
