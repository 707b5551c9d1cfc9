/*
 * Binds each StaffInfo to a staff list row, putting name, sex and post on one line and the phone
 * number on another; the view holder finds both TextViews once for each row view.
 */
package cn.syterix.smartcompany.ui.activity.companymanager;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.StaffInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StaffListAdapter extends BaseQuickAdapter<StaffInfo,StaffListAdapter.ViewHolder>{

    private Context mContext;

    public StaffListAdapter(Context context,int layoutResId, @Nullable List<StaffInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(ViewHolder helper, StaffInfo item) {
        // Formats as name（sex）  [post], with full-width parentheses around the sex.
        helper.realName.setText(item.getEmployeeName()+"（"+item.getEmployeeSex()+"）"+"  ["+item.getEmployeePost()+"]");
        helper.userPhone.setText(item.getEmployeePhone());
    }

    /**
     * Finds the row's two TextViews at creation so that convert only has to set their text.
     */
    class ViewHolder extends BaseViewHolder{
        private TextView realName;
        private TextView userPhone;
        public ViewHolder(View view) {
            super(view);
            realName = (TextView)view.findViewById(R.id.realname);
            userPhone = (TextView)view.findViewById(R.id.phone);
        }
    }

}
