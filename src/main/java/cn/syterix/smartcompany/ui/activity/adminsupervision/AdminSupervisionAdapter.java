/*
 * Fills each supervision row with the company name, task name, task time and a colored
 * supervision-type label, using the activity's Context to format string resources. convert writes
 * only to the TextViews that the view holder looked up in its constructor. Any new field shown in
 * a row therefore needs its lookup added there as well.
 */
package cn.syterix.smartcompany.ui.activity.adminsupervision;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds each JugeInfo to an item row through SupervisionDynamicsViewHolder, which looks up
 * the row's TextViews once.
 */
public class AdminSupervisionAdapter extends BaseQuickAdapter<JugeInfo,AdminSupervisionAdapter.SupervisionDynamicsViewHolder> {

    /**
     * Held so that convert can resolve the formatted string resources.
     */
    private Context context;


    public AdminSupervisionAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<JugeInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(SupervisionDynamicsViewHolder helper, JugeInfo item) {
        helper.storeNameView.setText(item.getCompanyName());
        String participatesName = item.getParticipantsName();
        if (participatesName != null && participatesName.contains(",")){
            participatesName = participatesName.replace(",", " ");
        }
       // The task name and time each fill a string resource that takes one format argument.
       helper.taskNameView.setText(context.getString(R.string.daily_task_name_title, item.getTaskName()));
        helper.createDateView.setText(context.getString(R.string.daily_task_create_date,item.getTaskTime()));
        // From API 24 the flags overload of Html.fromHtml is used, and older versions use the
        // single-argument form. Only the label inside the font tag is colored, while the type
        // value follows in plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            helper.taskTypeView.setText(Html.fromHtml( "<font color='#2a7ad3'>监管类别:</font>"+item.getDayJudgeType(),Html.FROM_HTML_MODE_COMPACT));
        }else {
            helper.taskTypeView.setText(Html.fromHtml("<font color='#2a7ad3'>监管类别:</font>"+item.getDayJudgeType()));
        }
    }

    public class SupervisionDynamicsViewHolder extends BaseViewHolder{

        private TextView storeNameView;
        private TextView taskNameView;
        private TextView taskTypeView;
        private TextView leaderView;
        private TextView participantView;
        private TextView createDateView;

        /**
         * Looks up four TextViews once per row view; leaderView and participantView are not looked
         * up and stay null.
         */
        public SupervisionDynamicsViewHolder(View view) {
            super(view);
            storeNameView = view.findViewById(R.id.dailysupervision_store_name);
            taskNameView = view.findViewById(R.id.dailysupervision_task_name);
            taskTypeView = view.findViewById(R.id.dailysupervision_task_type);
            createDateView = view.findViewById(R.id.dailysupervision_task_create_date);
        }
    }
}
