/*
 * Binds ArticleInfo items into list rows through BaseQuickAdapter. ArticleListViewHolder finds
 * each row's four TextViews once, and convert writes the title, source, description and time into
 * them with fixed Chinese prefixes.
 */
package cn.syterix.smartcompany.ui.activity.article;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleInfo, ArticleListAdapter.ArticleListViewHolder> {

    /**
     * layoutResId must contain the four ids the holder looks up, otherwise its fields stay null.
     */
    public ArticleListAdapter(int layoutResId, @Nullable List<ArticleInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each bound row; String.format prints "null" when a getter returns null.
     */
    @Override protected void convert(ArticleListViewHolder helper, ArticleInfo item) {
        helper.titleTv.setText(item.getTitle());
        helper.authorTv.setText(String.format("来源:%s", item.getCopyfrom()));
        helper.descriptionTv.setText(String.format("描述:%s", item.getDescription()));
        helper.createDtTv.setText(String.format("发布时间:%s", item.getTime()));
    }

    /**
     * Caches the row's views by id so that rebinding a recycled row needs no further lookups.
     */
    class ArticleListViewHolder extends BaseViewHolder {
        private TextView titleTv;
        private TextView authorTv;
        private TextView createDtTv;
        private TextView descriptionTv;

        public ArticleListViewHolder(View itemView) {
            super(itemView);

            titleTv = (TextView) itemView.findViewById(R.id.article_title);
            authorTv = (TextView) itemView.findViewById(R.id.article_author);
            descriptionTv = (TextView) itemView.findViewById(R.id.article_description);
            createDtTv = (TextView) itemView.findViewById(R.id.article_date);
        }
    }
}
