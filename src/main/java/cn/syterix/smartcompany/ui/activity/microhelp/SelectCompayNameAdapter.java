/*
 * Backs the selection lists with one row per entry, showing the entry's label and a checkbox
 * image. The choice is stored in each entry's checked flag rather than in the adapter. Tapping a
 * row clears every flag, sets the tapped one and redraws, while tapping a row that is already
 * checked unchecks it. getSelectedCompanyInfo reads the flags back.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;

import java.util.List;

public class SelectCompayNameAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CommunityAndBranchInfo> info;
	private CommunityAndBranchInfo branchInfo;
	private Context context;


	public SelectCompayNameAdapter(List<CommunityAndBranchInfo> info, Context context) {
		this.info = info;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list is shown as empty instead of throwing.
		return info == null ? 0 : info.size();
	}

	@Override
	public Object getItem(int position) {
		return info.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	/**
	 * Returns the first checked entry in list order, or null when none is checked; the row click
	 * handler keeps at most one entry checked.
	 */
	public CommunityAndBranchInfo getSelectedCompanyInfo() {
		CommunityAndBranchInfo temInfo = null;
		for (int index = 0; index < info.size(); index++) {
			if (info.get(index).isChecked()) {
				temInfo = info.get(index);
				break;
			}
		}
		return temInfo;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are recycled: the holder caches the looked-up views in the row's tag, so
		// findViewById runs only when a row is first inflated.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.select_list_info_two_item, null);
			viewHolder.itemSelectInfo = (TextView) convertView.findViewById(R.id.item_select_list_info);
			viewHolder.itemSelectIv = (ImageView) convertView.findViewById(R.id.item_select_rb);
			viewHolder.rlDepartmentSelect = (LinearLayout) convertView.findViewById(R.id.rl_department_select);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.itemSelectInfo.setText(info.get(position).getLabel());
		// The listener is replaced on every bind so that a recycled row acts on its current
		// position and not on the one it was inflated for.
		viewHolder.rlDepartmentSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (info.get(position).isChecked()) {
					info.get(position).setChecked(false);
				} else {
					// single selection: clear all others first
					for (CommunityAndBranchInfo infos : info) {
						infos.setChecked(false);
					}
					info.get(position).setChecked(true);
				}
				notifyDataSetChanged();
			}
		});
		// Both branches set the image because a recycled row may still be showing the previous
		// entry's state.
		if (info.get(position).isChecked()) {
			viewHolder.itemSelectIv.setImageResource(R.drawable.checkbox_pressed);
		} else {
			viewHolder.itemSelectIv.setImageResource(R.drawable.checkbox_normal);
		}

		return convertView;
	}

	public static class ViewHolder {
		public ImageView itemSelectIv;
		public TextView itemSelectInfo;
		public LinearLayout rlDepartmentSelect;
		public CheckBox cbApplyReplycom;
	}
}
