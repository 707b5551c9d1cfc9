/*
 * Renders each ArticleInfo as a news row with a title, a line of time and source, a description
 * and a picture. The list passed in is the one the adapter displays, so a caller that refills it
 * and calls notifyDataSetChanged sees the change. The holder caches the text views once, while the
 * image view is looked up by id on each bind and passed to Glide.
 */
package cn.syterix.smartcompany.ui.activity.main;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeNewsInfoAdapter extends BaseQuickAdapter<ArticleInfo, HomeNewsInfoAdapter.HomeNewsViewHolder> {

    private Context context;
    /**
     * Holds the same list reference that the base adapter displays.
     */
    private List<ArticleInfo> info;

    public HomeNewsInfoAdapter(Context context, int layoutResId, @Nullable List<ArticleInfo> data) {
        super(layoutResId, data);
        this.context = context;
        info = data;
    }


    @Override
    protected void convert(HomeNewsViewHolder helper, ArticleInfo item) {
        // The title goes into the view the holder found by R.id.tv_nation.
        helper.tvTitle.setText(item.getTitle());
        // Joins time and source with one space: time T and source S give "T S", and String.format
        // prints a null value as "null".
        helper.tvTime.setText(String.format("%s %s", item.getTime(), item.getCopyfrom()));
        helper.tvContent.setText(item.getDescription());
        // Glide loads the image with a cross-fade into the view fetched by id, using the base
        // adapter's mContext rather than the context field.
        Glide.with(mContext).load(item.getImage()).crossFade().into((ImageView) helper.getView(R.id.iv_home_news));

    }

    class HomeNewsViewHolder extends BaseViewHolder {
        private ImageView ivHomeNews;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvContent;

        /**
         * ivHomeNews is set here, but convert gets the image view through getView.
         */
        public HomeNewsViewHolder(View view) {
            super(view);
            ivHomeNews = (ImageView) view.findViewById(R.id.iv_home_news);
            tvTitle = (TextView) view.findViewById(R.id.tv_nation);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
        }
    }

}
