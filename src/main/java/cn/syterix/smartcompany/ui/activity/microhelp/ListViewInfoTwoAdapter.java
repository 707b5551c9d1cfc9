/*
 * Reuses the parent's list and count and changes only the row, which shows the text plus a
 * checkbox image chosen from each entry's isChecked flag.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.ListViewInfo;

import java.util.List;

/**
 * 微型企业申请条件列表，每行显示勾选状态
 */
public class ListViewInfoTwoAdapter extends ListViewInfoAdapter {

    public ListViewInfoTwoAdapter(List<ListViewInfo> info, Context context) {
        super(info, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row uses this same layout, so a recycled view already holds both views. The image
        // is set on every bind, so a reused row never keeps the previous entry's check state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_list_info_two_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_select_list_info)).setText(info.get(position).getContent());
        ((ImageView) convertView.findViewById(R.id.item_select_rb)).setImageResource(
                info.get(position).isChecked() ? R.drawable.checkbox_pressed : R.drawable.checkbox_normal);
        return convertView;
    }
}
