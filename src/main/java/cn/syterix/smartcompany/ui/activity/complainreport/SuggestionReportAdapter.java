/*
 * Lays out picture tiles in a three-column grid and binds each tile by its item type. Type 1 loads
 * from a local file path when one is set and otherwise from its URL, type 2 always loads from its
 * URL, and type 3 gets only its layout. The constructor computes one square LayoutParams that
 * convert applies to every tile. Taps on the delete and image views are passed to the host through
 * the library's child-click listener.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.common.library.imageloader.view.AsyncImageView;
import cn.common.library.util.AppUtil;
import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.data.sdcard.PathConfig;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 建议投诉---发表评论--图片适配器
 */

public class SuggestionReportAdapter extends BaseMultiItemQuickAdapter<SuggestionReportAdapterItem, SuggestionReportAdapter.ViewHolder> {
    private Context context;
    private int dividerWidth;
    private LinearLayout.LayoutParams params;


    public SuggestionReportAdapter(Context context, List<SuggestionReportAdapterItem> data) {
        super(data);
        this.context = context;
        addItemType(3, R.layout.layout_add_pic);
        addItemType(1, R.layout.layout_create_task_pic);
        addItemType(2, R.layout.layout_display_task_pic);
        dividerWidth = AppUtil.dipTopx(context, 12.0F);
        // Three tiles and four gaps fill the screen width: on a 1080px screen where 12dp is 36px,
        // (1080 - 144) / 3 = 312px per side.
        int itemWidth = (AppUtil.getDisplayWidthPixels(context) - dividerWidth * 4) / 3;
        params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        params.setMargins(0, 0, 0, dividerWidth);
    }

    @Override
    protected void convert(ViewHolder helper, SuggestionReportAdapterItem item) {
        // One shared LayoutParams instance is set on every tile, so each tile is itemWidth square
        // with a dividerWidth bottom margin.
        helper.itemView.setLayoutParams(params);
        switch (helper.getItemViewType()) {
            case 1:
            //创建任务的图片
            {
                //没有本地文件路径时按网络地址加载
                if (StringUtils.isTrimEmpty(item.getFilePath())) {
                    // A blank or whitespace-only file path falls back to the URL, paired with a
                    // cache file path that PathConfig derives from it; a local path is loaded with
                    // an empty URL.
                    helper.createImageView.loadImage(PathConfig.createImageCacheFile(item.getImageUrl()).getAbsolutePath(), item.getImageUrl());
                } else {
                    helper.createImageView.loadImage(item.getFilePath(), "");
                }
                helper.addOnClickListener(R.id.create_task_pic_delete)
                        .addOnClickListener(R.id.create_task_pic_image);
            }
            break;
            case 2:
                //展示任务图片
            {
                helper.dispImageView.loadImage(PathConfig.createImageCacheFile(item.getImageUrl()).getAbsolutePath(), item.getImageUrl());
                helper.addOnClickListener(R.id.pic_delete);
                helper.addOnClickListener(R.id.create_display_pic_image);
            }
            break;
            default:
                break;
        }
    }


    class ViewHolder extends BaseViewHolder {
        AsyncImageView  dispImageView, createImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            dispImageView = (AsyncImageView) itemView.findViewById(R.id.create_display_pic_image);
            createImageView = (AsyncImageView) itemView.findViewById(R.id.create_task_pic_image);
        }
    }
}
