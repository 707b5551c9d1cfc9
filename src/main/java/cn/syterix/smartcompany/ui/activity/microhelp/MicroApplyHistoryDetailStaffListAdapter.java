/*
 * Renders each person in the staff list as a row with the name and a role label taken from the
 * staff type code. The view holder looks up both TextViews once, so convert only has to set text.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.common.library.util.StringUtils;
import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MicroApplyHistoryDetailStaffListAdapter extends BaseQuickAdapter<ApplyListEmployeer,MicroApplyHistoryDetailStaffListAdapter.DynamicsViewHolder>{

    private String[] stTbl={"材料提交中", "待受理", "审批通过", "退回修改", "驳回申请", "退回重核",
            "同意受理" };

    private Context context;

    public MicroApplyHistoryDetailStaffListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ApplyListEmployeer> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(MicroApplyHistoryDetailStaffListAdapter.DynamicsViewHolder helper, ApplyListEmployeer item) {
        helper.nameTv.setText(item.getName());
        // Type "0" shows 投资者 and "1" shows 就业者; any other value sets nothing, so a reused row
        // keeps its previous label.
        if(StringUtils.equals(item.getStaffType(),"0")){
            helper.typeTv.setText("投资者");
        }else if(StringUtils.equals(item.getStaffType(),"1")){
            helper.typeTv.setText("就业者");
        }

    }

    /**
     * Holder type the adapter is declared with; it caches the name and type views of each row
     * layout.
     */
    class DynamicsViewHolder extends BaseViewHolder {

        private TextView nameTv;
        private TextView typeTv;

        public DynamicsViewHolder(View view){
            super(view);
            nameTv= (TextView) view.findViewById(R.id.staff_name);
            typeTv= (TextView) view.findViewById(R.id.staff_type);
        }
    }

}
