/*
 * Binds each appeal history entry to a row that shows the user name, the date and the content.
 * Below them sits a JiuGongGeImageView grid built from the entry's comma-separated image URLs.
 * Tapping an image opens ImageBrowserActivity on the full URL list at the tapped index, using the
 * context stored by the three-argument constructor.
 */
package cn.syterix.smartcompany.ui.activity.companyappeal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * 申诉历史列表的Adapter
 */

public class MyAppealAdapter extends BaseQuickAdapter<MyAppealInfo, MyAppealAdapter.ViewHolder> {
    private Context context;

    public MyAppealAdapter(Context mContext, int layoutResId, @NonNull List<MyAppealInfo> data) {
        super(layoutResId, data);
        this.context = mContext;
    }

    /**
     * Leaves context unset; only the three-argument constructor stores the context used to open
     * the image browser.
     */
    public MyAppealAdapter(int layoutResId, @Nullable List<MyAppealInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MyAppealInfo item) {
        helper.tvTitle.setText(String.format("商家：%s", item.getUserName()));
        helper.tvTime.setText(String.format("时间：%s", item.getCreateDate()));
        helper.tvContent.setText(String.format("内容：%s", item.getContent()));
        // Splits on commas, matching the joined format CompanyAppealActivity submits. "a,b" gives
        // two URLs, and an empty string gives one empty entry.
        final List<String> urls = Arrays.asList(item.getImgUrl().split(","));
        helper.imgsV.setImages(urls);
        helper.imgsV.setContentHorizontalPadding(10);
        helper.imgsV.setContentVerticalPadding(10);
        helper.imgsV.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
            @Override
            public void onImageClick(int index) {
                // Passes the same urls list the grid was given, so index points at the tapped
                // image.
                ImageBrowserActivity.startActivity(context, (List) urls, index);
            }

            @Override
            public void onImageDelete(int index) {

            }
        });
    }

    /**
     * Looks up the row's three text views and its image grid once per holder, so convert can set
     * them directly.
     */
    class ViewHolder extends BaseViewHolder {

        public TextView tvTitle, tvTime, tvContent;
        public JiuGongGeImageView imgsV;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_nation);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            imgsV = (JiuGongGeImageView) itemView.findViewById(R.id.image_list);
        }
    }
}
