/*
 * Binds NotifyInfo items into rows. The title line is "[type]title", the content is indented by
 * four tabs, and the creator name and date share one line separated by two tabs. Its ViewHolder
 * looks up the three text views once per row view, so convert sets text without further lookups.
 */
package cn.syterix.smartcompany.ui.activity.notify;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NotifyListAdapter extends BaseQuickAdapter<NotifyInfo, NotifyListAdapter.ViewHolder> {

    private Context context;

    private int readTitleColor, readContentColor;

    public NotifyListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<NotifyInfo> data) {
        super(layoutResId, data);
        this.context = context;
        readTitleColor = ContextCompat.getColor(context, R.color.font_level_2_color);
        readContentColor = ContextCompat.getColor(context, R.color.font_level_3_color);
    }

    /**
     * Example: type "Meeting" and title "Budget" show as "[Meeting]Budget"; String.format prints a
     * null field as "null".
     */
    @Override
    protected void convert(ViewHolder helper, NotifyInfo item) {
        //标题
        helper.titleTypeTv.setText(String.format("[%s]%s",item.getType(), item.getTitle()));
        //内容
        helper.contentTv.setText(String.format("\t\t\t\t%s",item.getContent()));
        //发布者，创建时间
        helper.creatorDateTv.setText(String.format("%s\t\t%s",item.getCreateName(), item.getCreateDate()));
    }

    /**
     * Row holder caching the three text views by id; the row layout must contain
     * tv_title_and_type, tv_content and tv_creator_and_date.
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
