/*
 * Binds each FoodDrugGradeInfo record to one row of a BaseQuickAdapter list. The base adapter
 * calls convert for each displayed row and passes the nested ViewHolder, which looks up the five
 * text views once when the row view is created. A row shows the company name, then a line with the
 * quality grade and a create-date line, both formatted from string resources. A grade line
 * follows, and a ztyt line is hidden whenever that value is empty.
 */
package cn.syterix.smartcompany.ui.activity.supervisionhistory;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.FoodDrugGradeInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FoodDrugGradeHistoryAdapter extends BaseQuickAdapter<FoodDrugGradeInfo, FoodDrugGradeHistoryAdapter.ViewHolder> {
    private Context context;

    public FoodDrugGradeHistoryAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FoodDrugGradeInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, FoodDrugGradeInfo item) {
        helper.comNameTv.setText(item.getCompanyName());
        helper.taskTypeTv.setText(String.format(context.getResources().getString(R.string.food_drug_daily_judge_type), item.getQualityGrade()));
        helper.createDateTv.setText(String.format(context.getResources().getString(R.string.daily_task_create_date), item.getCreateDate()));
        helper.gradeTv.setText("评定等级:" + item.getGrade());
        // Visibility is set in both branches because views are reused across rows. Without the
        // VISIBLE call, a row hidden once would stay hidden for later items that do have a value.
        if (TextUtils.isEmpty(item.getZtyt())) {
            helper.ztytTv.setVisibility(View.GONE);
        } else {
            helper.ztytTv.setVisibility(View.VISIBLE);
            helper.ztytTv.setText("主体业态:" + item.getZtyt());
        }
    }

    class ViewHolder extends BaseViewHolder {
        public LinearLayout itemView;
        public TextView comNameTv;
        public TextView taskTypeTv;
        public TextView createDateTv;
        public TextView gradeTv;
        public TextView ztytTv;

        public ViewHolder(View view) {
            super(view);
            // Item layouts must have a LinearLayout as their root element. Any other root makes
            // building the holder throw ClassCastException.
            itemView = (LinearLayout) view;
            comNameTv = (TextView) view.findViewById(R.id.food_drug_company_name);
            taskTypeTv = (TextView) view.findViewById(R.id.food_drug_task_type);
            createDateTv = (TextView) view.findViewById(R.id.food_drug_create_date);
            gradeTv = (TextView) view.findViewById(R.id.food_drug_grade);
            ztytTv = (TextView) view.findViewById(R.id.food_drug_ztyt);
        }
    }
}
