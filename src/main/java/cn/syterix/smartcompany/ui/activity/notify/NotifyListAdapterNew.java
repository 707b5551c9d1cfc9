/*
 * Binds ArticleInfo items into rows for NotifyListActivity. The title is shown as it is, the
 * description is indented by four tabs, and the getCopyfrom value and the time share one line
 * separated by two tabs. ViewHolder finds the three text views once per row view.
 * NotifyListActivity recolors the rows through these same view ids when a row is tapped.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.article.ArticleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NotifyListAdapterNew extends BaseQuickAdapter<ArticleInfo, NotifyListAdapterNew.ViewHolder> {


    private Context context;

    private int readTitleColor, readContentColor;

    public NotifyListAdapterNew(Context context, @LayoutRes int layoutResId, @Nullable List<ArticleInfo> data) {
        super(layoutResId, data);
        this.context = context;
        readTitleColor = ContextCompat.getColor(context, R.color.font_level_2_color);
        readContentColor = ContextCompat.getColor(context, R.color.font_level_3_color);
    }

    /**
     * Same view ids and formatting as NotifyListAdapter, except that the title has no type prefix;
     * String.format prints a null title as "null".
     */
    @Override
    protected void convert(ViewHolder helper, ArticleInfo item) {
        //标题
        helper.titleTypeTv.setText(String.format("%s", item.getTitle()));
        //内容
        helper.contentTv.setText(String.format("\t\t\t\t%s", item.getDescription()));
        //发布者，创建时间
        helper.creatorDateTv.setText(String.format("%s\t\t%s", item.getCopyfrom(), item.getTime()));
    }

    /**
     * BaseQuickAdapter is parameterized with this holder type, so convert receives it with the
     * three text fields already looked up.
     */
    class ViewHolder extends BaseViewHolder {

        private TextView titleTypeTv;//标题
        private TextView contentTv;//内容
        private TextView creatorDateTv;//发布者，创建时间

        public ViewHolder(View view) {
            super(view);
            titleTypeTv = ((TextView) view.findViewById(R.id.tv_title_and_type));
            contentTv = ((TextView) view.findViewById(R.id.tv_content));
            creatorDateTv = ((TextView) view.findViewById(R.id.tv_creator_and_date));
        }
    }
}
