/*
 * Renders one history row per application status: the status label, the applying company, the
 * approval reply and the created and updated times. The status label is looked up by wqStatus in
 * the static table MicroApplyHistoryActivity.statusDescTbl, and the same code decides whether the
 * reply line is shown. Rows are reused, so convert resets the reply line's visibility on each bind
 * before choosing its content.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MicroApplyHistoryListAdapter extends BaseQuickAdapter<ApplyListStatus, MicroApplyHistoryListAdapter.DynamicsViewHolder> {

    private Context context;

    public MicroApplyHistoryListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ApplyListStatus> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(DynamicsViewHolder helper, final ApplyListStatus item) {
        // statusDescTbl is a static table on MicroApplyHistoryActivity. While it is null the
        // status shows 暂无, as it does for an empty wqStatus. Otherwise wqStatus must be a decimal index into it.
        if (MicroApplyHistoryActivity.statusDescTbl == null || TextUtils.isEmpty(item.getWqStatus())) {
            helper.itemMicroListStatus.setText(String.format("审批状态：%s", "暂无"));
        } else {
            //审批状态按wqStatus显示
            helper.itemMicroListStatus.setText(String.format("审批状态：%s", MicroApplyHistoryActivity.statusDescTbl.get(Integer.valueOf(item.getWqStatus())).getLabel()));
        }
        helper.itemMicroListName.setText(String.format("申请主体：%s", item.getComName()));
        // Reset to visible first because a reused row may still be hidden from an earlier item
        // with status "3".
        helper.itemMicroReply.setVisibility(View.VISIBLE);
        // An empty status or "1" shows 暂无 as the reply; "3" hides the reply line; "2" and every
        // other code show applyReplycom, e.g. "5" gives 审批意见： followed by that text.
        if (!TextUtils.isEmpty(item.getWqStatus()) && !TextUtils.equals(item.getWqStatus(), "1")) {
            if (TextUtils.equals(item.getWqStatus(), "2"))
                helper.itemMicroReply.setText(String.format("审批意见：%s", item.getApplyReplycom()));
            else if (TextUtils.equals(item.getWqStatus(), "3")) {
                helper.itemMicroReply.setVisibility(View.GONE);
            } else
                helper.itemMicroReply.setText(String.format("审批意见：%s", item.getApplyReplycom()));
        } else
            helper.itemMicroReply.setText("审批意见：暂无");
        // Both times are shown exactly as the record holds them, with no parsing or formatting.
        helper.itemMicroApplyStartTime.setText(String.format("申请时间: %s", item.getCreateDate()));
        helper.itemMicroApplyEndTime.setText(String.format("更新时间: %s", item.getUpdateDate()));

    }

    /**
     * Holder type the adapter is declared with; it finds each row view once, so binding only sets
     * text and visibility.
     */
    class DynamicsViewHolder extends BaseViewHolder {

        //申请主体
        private TextView itemMicroListName;
        //申请时间
        private TextView itemMicroApplyStartTime;
        //审批状态
        private TextView itemMicroListStatus;
        //更新时间
        private TextView itemMicroApplyEndTime;
        //灰色横线
        private View itemMicroLine;
        //审批意见
        private TextView itemMicroReply;

        public DynamicsViewHolder(View itemView) {
            super(itemView);
            itemMicroListName = (TextView) itemView.findViewById(R.id.item_micro_list_name);
            itemMicroApplyStartTime = (TextView) itemView.findViewById(R.id.item_micro_apply_start_time);
            itemMicroListStatus = (TextView) itemView.findViewById(R.id.item_micro_list_status);
            itemMicroApplyEndTime = (TextView) itemView.findViewById(R.id.item_micro_apply_end_time);
            itemMicroLine = (View) itemView.findViewById(R.id.item_micro_line);
            itemMicroReply = (TextView) itemView.findViewById(R.id.item_micro_list_replycom);
        }
    }

}
