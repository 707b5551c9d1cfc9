/*
 * Feeds ListViewInfo entries to a ListView, one text row each taken from getContent. The list and
 * inflater are protected so that subclasses reuse them and override only getView.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syterix.smartcompany.core.requester.entity.ListViewInfo;

import java.util.List;

/**
 * 中小微企业划型标准列表（只显示文字）
 */
public class ListViewInfoAdapter extends BaseAdapter {

    protected List<ListViewInfo> info;
    protected LayoutInflater inflater;

    public ListViewInfoAdapter(List<ListViewInfo> info, Context context) {
        this.info = info;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return info == null ? 0 : info.size();
    }

    @Override
    public Object getItem(int position) {
        return info.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id stays the same only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a fresh row is inflated from the platform's
        // one-line layout.
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.get(position).getContent());
        return convertView;
    }
}
