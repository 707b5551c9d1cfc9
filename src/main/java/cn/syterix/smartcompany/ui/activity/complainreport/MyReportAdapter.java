/*
 * Binds each MyReportInfo to one row of the complaint list. convert fills four TextViews, held by
 * the inner ViewHolder, with the company name, handling state, report time and report content,
 * each placed after a fixed Chinese label.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyReportAdapter extends BaseQuickAdapter<MyReportInfo, MyReportAdapter.ViewHolder> {

    private Context context;

    public MyReportAdapter(Context context, int layoutResId, @NonNull List<MyReportInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public MyReportAdapter(int layoutResId, @Nullable List<MyReportInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MyReportInfo myReportInfo) {
        // String.format with %s prints a null getter result as the text null after the label.
        helper.tvTitle.setText(String.format("商家：%s", myReportInfo.getCompanyName()));
        helper.tvNickName.setText(String.format("处理状态：%s", myReportInfo.getHandleState()));
        helper.tvTime.setText(String.format("投诉时间：%s", myReportInfo.getReportTime()));
        helper.tvContent.setText(String.format("投诉内容：%s", myReportInfo.getReportContent()));

    }

    /**
     * Looks up the four TextViews once when a row view is created, so convert only sets text;
     * tvTitle reads the view with id tv_nation.
     */
    class ViewHolder extends BaseViewHolder {
        public TextView tvTitle;
        public TextView tvNickName;
        public TextView tvTime;
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_nation);
            tvNickName = (TextView) itemView.findViewById(R.id.tv_nickname);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
