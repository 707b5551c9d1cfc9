/*
 * Binds each JugeSafeDyInfo record to one list row. BaseQuickAdapter calls convert for every row
 * it shows and passes the nested ViewHolder, which found the row's text views once when the row
 * view was created. Each row shows the company name, a create-date line formatted from a string
 * resource and a grade line. A ztyt line is added, and it is hidden when that value is empty.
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
import cn.syterix.smartcompany.core.requester.entity.JugeSafeDyInfo;
import cn.syterix.smartcompany.utils.CommonUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FoodDrugDyHistoryAdapter extends BaseQuickAdapter<JugeSafeDyInfo, FoodDrugDyHistoryAdapter.ViewHolder> {
    /**
     * convert needs this to read the create-date string resource and to pass to
     * CommonUtils.getSpString.
     */
    private Context context;

    public FoodDrugDyHistoryAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<JugeSafeDyInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, JugeSafeDyInfo item) {
        helper.comNameTv.setText(item.getCompanyName());
        helper.createDateTv.setText(String.format(context.getResources().getString(R.string.daily_task_create_date), item.getCreateDate()));
        helper.gradeTv.setText(CommonUtils.getSpString(context,"评定等级:",item.getGrade()));
        // Both branches set visibility because row views are recycled. A row hidden for one item
        // must be made visible again when it is rebound to an item that has a ztyt value.
        if (!TextUtils.isEmpty(item.getZtyt())) {
            helper.ztytTv.setText("主体业态:" + item.getZtyt());
            helper.ztytTv.setVisibility(View.VISIBLE);
        } else {
            helper.ztytTv.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {

        public LinearLayout itemView;
        public TextView comNameTv;
        public TextView createDateTv;
        public TextView gradeTv;
        public TextView ztytTv;

        public ViewHolder(View view) {
            super(view);
            // This cast throws ClassCastException unless the root of the row layout is a
            // LinearLayout.
            itemView=(LinearLayout)view;
            comNameTv = (TextView) view.findViewById(R.id.food_drug_company_name);
            createDateTv = (TextView) view.findViewById(R.id.food_drug_create_date);
            gradeTv = (TextView) view.findViewById(R.id.food_drug_grade);
            ztytTv = (TextView) view.findViewById(R.id.food_drug_ztyt);
        }
    }
}
