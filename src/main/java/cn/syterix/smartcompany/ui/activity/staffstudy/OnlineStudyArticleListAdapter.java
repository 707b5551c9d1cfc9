/*
 * Binds article summaries to list rows for the online-study picker. convert fills each row from an
 * ArticleInfo and shows only the title and a labelled creation date. The nested holder looks up
 * the row's text views once per inflated view, so binding does not search for them again.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 文章列表适配器
 */
public class OnlineStudyArticleListAdapter extends BaseQuickAdapter<ArticleInfo,OnlineStudyArticleListAdapter.ArticleListViewHolder>{

    public OnlineStudyArticleListAdapter(int layoutResId, @Nullable List<ArticleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ArticleListViewHolder helper, ArticleInfo item) {
        helper.titleTv.setText(item.getTitle());
        helper.authorTv.setVisibility(View.GONE);
        helper.descriptionTv.setVisibility(View.GONE);

        helper.createDtTv.setText(String.format("创建时间:%s",item.getCreateDate()));
    }

    class ArticleListViewHolder extends BaseViewHolder{

        private TextView titleTv;
        private TextView authorTv;
        private TextView descriptionTv;
        private TextView createDtTv;

        /**
         * Looks up the four text views by id in the row layout given to the adapter; an id missing
         * from that layout leaves its field null.
         */
        public ArticleListViewHolder(View view) {
            super(view);

            titleTv = (TextView) view.findViewById(R.id.article_title);
            authorTv = (TextView) view.findViewById(R.id.article_author);
            descriptionTv = (TextView) view.findViewById(R.id.article_description);
            createDtTv = (TextView) view.findViewById(R.id.article_date);
        }
    }
}
