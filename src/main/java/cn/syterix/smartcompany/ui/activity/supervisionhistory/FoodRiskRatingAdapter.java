/*
 * Binds each FoodRiskSaleInfo record to one row of the list shown by FragmentFoodRiskRating.
 * BaseQuickAdapter calls convert for every displayed row with the nested ViewHolder, whose views
 * are looked up once when the row is created. A row shows the company name, then the risk grade
 * and year number together on one line, a create date formatted from a string resource and the
 * type. A ztyt line is hidden when that value is empty.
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
import cn.syterix.smartcompany.core.requester.entity.FoodRiskSaleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FoodRiskRatingAdapter extends BaseQuickAdapter<FoodRiskSaleInfo, FoodRiskRatingAdapter.ViewHolder> {
    private Context context;

    public FoodRiskRatingAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FoodRiskSaleInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, FoodRiskSaleInfo item) {
        helper.comNameTv.setText(item.getComName());
        // Both values go into the single tv_grade_year view, separated by a vertical bar.
        // String.format prints a null getter result as the word null.
        helper.docNameTv.setText(String.format("风险等级:%s|评定年度:%s", item.getRiskGrade(), item.getYearNum()));
        helper.createDateTv.setText(String.format(context.getResources().getString(R.string.daily_task_create_date), item.getCreateDate()));
        // String concatenation likewise shows a null type as "null".
        helper.typeTv.setText("类型:" + item.getType());
        // Both branches touch visibility, because a recycled row keeps whatever state it had for
        // the item it showed before.
        if (!TextUtils.isEmpty(item.getZtyt())) {
            helper.tv_ztyt.setText("主体业态:" + item.getZtyt());
            helper.tv_ztyt.setVisibility(View.VISIBLE);
        } else {
            helper.tv_ztyt.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {

        public LinearLayout itemView;
        public TextView comNameTv;
        public TextView docNameTv;
        public TextView createDateTv;
        public TextView typeTv;
        public TextView tv_ztyt;

        public ViewHolder(View view) {
            super(view);
            // The root of the row layout must be a LinearLayout, or this cast throws.
            itemView = (LinearLayout) view;
            comNameTv = (TextView) view.findViewById(R.id.food_drug_company_name);
            docNameTv = (TextView) view.findViewById(R.id.tv_grade_year);
            createDateTv = (TextView) view.findViewById(R.id.food_drug_create_date);
            typeTv = (TextView) view.findViewById(R.id.food_drug_task_type);
            tv_ztyt = (TextView) view.findViewById(R.id.tv_ztyt);
        }
    }

}
