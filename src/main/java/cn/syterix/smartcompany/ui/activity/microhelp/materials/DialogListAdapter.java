/*
 * Binds CommunityAndBranchInfo entries to a ListView. getItem hands back the entry itself, so a
 * click handler can cast it and read more than the label.
 */
package cn.syterix.smartcompany.ui.activity.microhelp.materials;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;

import java.util.List;

/**
 * 字典选择对话框的列表，显示每项的 label
 */
public class DialogListAdapter extends BaseAdapter {

    private List<CommunityAndBranchInfo> data;
    private LayoutInflater inflater;

    public DialogListAdapter(Context context, List<CommunityAndBranchInfo> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null data counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; a recycled row just has its text replaced.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(data.get(position).getLabel());
        return convertView;
    }
}
