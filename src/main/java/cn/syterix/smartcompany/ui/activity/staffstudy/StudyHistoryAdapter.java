/*
 * Binds each StudyHistoryInfo to a history row showing paper type, remarks, user name, score and
 * exam time, the last three with Chinese labels. The nested ViewHolder looks up the five TextViews
 * once when a row view is created, so convert only sets text. Rows come from the list passed to
 * the constructor, so the list the caller keeps appending to is the one shown.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyHistoryAdapter extends BaseQuickAdapter<StudyHistoryInfo, StudyHistoryAdapter.ViewHolder> {
    private Context context;

    public StudyHistoryAdapter(Context context, int layoutResId, @Nullable List<StudyHistoryInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, StudyHistoryInfo item) {
        // The view ids carry dailysupervision names but show exam fields: the paper type goes to
        // the store name view and the score goes to the task type view.
        helper.storeNameView.setText(item.getPaperType());
        helper.taskNameView.setText(item.getRemarks());
        helper.staffNameView.setText(String.format("姓名：%s", item.getUserName()));
        helper.taskTypeView.setText(String.format("分数：%s", item.getScore()));
        helper.createDateView.setText(String.format("考试时间：%s", item.getCreateDate()));
    }

    public class ViewHolder extends BaseViewHolder {

        private TextView storeNameView;
        private TextView taskNameView;
        private TextView staffNameView;
        private TextView taskTypeView;
        private TextView createDateView;
        public ViewHolder(View view) {
            super(view);

            storeNameView = (TextView) view.findViewById(R.id.dailysupervision_store_name);
            taskNameView = (TextView) view.findViewById(R.id.dailysupervision_task_name);
            staffNameView = (TextView) view.findViewById(R.id.dailysupervision_user_name);
            taskTypeView = (TextView) view.findViewById(R.id.dailysupervision_task_type);
            createDateView = (TextView) view.findViewById(R.id.dailysupervision_task_create_date);
        }
    }
}
