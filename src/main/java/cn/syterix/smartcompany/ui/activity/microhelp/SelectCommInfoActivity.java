/*
 * Shows a single-choice list for the screen that started it and returns the chosen entry. onCreate
 * reads the "status" and "flag" extras, and checkComPanyStatus maps that pair to a title and to
 * one of three loaders: a branch list, a community list, or a dictionary list keyed by commType.
 * Each loader's callback replaces communityInfoList and builds a fresh SelectCompayNameAdapter
 * over it, and the adapter keeps track of the checked entry. The confirm button reads that entry
 * back from the adapter and returns it with RESULT_OK.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.GetBranchInfoListRequester;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.GetCommunityInfoListRequester;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetCommInfoRequster;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.util.List;

/**
 * 选择社区界面
 */
public class SelectCommInfoActivity extends BaseActivity {

	@FindViewById(R.id.list_view_conpay_name)
	private ListView listView;
	@FindViewById(R.id.tv_nation)
	private TextView tvTitle;

	/**
	 * Holds the list that the last loader delivered, whether it contains branch, community or
	 * dictionary entries; the adapter works on this same list object.
	 */
	private List<CommunityAndBranchInfo> communityInfoList;
	private List<CommunityAndBranchInfo> branchInfoList;
	private SelectCompayNameAdapter adapter;

	private String selectUnit;
	private String status;
	private String flag;
	/**
	 * Dictionary type that getCommInfo sends to the server; checkComPanyStatus assigns it just
	 * before each call, so it must be set before getCommInfo runs.
	 */
	private String commType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_conpay_name);
		// Injection must come after setContentView because listView and tvTitle are looked up in
		// the inflated layout, and checkComPanyStatus uses tvTitle right after this.
		ViewInjecter.inject(this);
		status = getIntent().getStringExtra("status");
		flag = getIntent().getStringExtra("flag");
		checkComPanyStatus();
	}

	private void listViewLisener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (communityInfoList.get(position).isChecked()) {
					communityInfoList.get(position).setChecked(true);
				} else {
					communityInfoList.get(position).setChecked(false);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * The conditions are separate ifs rather than else-ifs, but every status value differs, so at
	 * most one can match. A pair that matches none leaves the layout's title and loads nothing, so
	 * the adapter stays null and confirm only shows a toast.
	 */
	private void checkComPanyStatus() {
		if ("100".equals(status) && flag.equals("MicroCompanyApplicationActivity")) {
			tvTitle.setText("请选择分局");
			getBranchInfoList();
		}
		if ("200".equals(status) && flag.equals("MicroCompanyApplicationActivity")) {
			tvTitle.setText("请选择社区");
			getCommunityInfoList();
		}

		// Statuses 300 to 500 accept either of two calling screens and differ only in the
		// dictionary type and the title they set.
		if ("300".equals(status) && (flag.equals("MicroInvestorTableActivity") || flag.equals("MicroEmploymentTableActivity"))) {
			commType = "ethnic_level";
			tvTitle.setText("请选择民族");
			getCommInfo();
		}

		if ("400".equals(status) && (flag.equals("MicroInvestorTableActivity") || flag.equals("MicroEmploymentTableActivity"))) {
			commType = "education_level";
			tvTitle.setText("请选择学历");
			getCommInfo();
		}

		if ("500".equals(status) && (flag.equals("MicroInvestorTableActivity") || flag.equals("MicroEmploymentTableActivity"))) {
			commType = "political_level";
			tvTitle.setText("请选择政治面貌");
			getCommInfo();
		}
	}

	private void getCommunityInfoList() {
		GetCommunityInfoListRequester communityInfoListRequester = new GetCommunityInfoListRequester(new OnResultListener<List<CommunityAndBranchInfo>>() {

			@Override
			public void onResult(int result, String msg, List<CommunityAndBranchInfo> communityInfos) {
				// Only a 200 result fills the list; a 200 that arrives with a null list leaves the
				// screen unchanged and shows no toast.
				if (result == 200) {
					if (communityInfos != null) {
						communityInfoList = communityInfos;
						// Removing an entry shifts the later entries left, so i-- makes the next
						// pass re-check the same index. For labels [A, 未认领, 未认领, B], the match at
						// 1 is removed, i drops back to 0 and becomes 1 again, the second match is
						// removed, and the list ends as [A, B].
						for (int i = 0; i < communityInfoList.size(); i++) {
							if (communityInfoList.get(i).getLabel().equals("未认领")) {
								communityInfoList.remove(i);
								i--;
							}
						}
						adapter = new SelectCompayNameAdapter(communityInfoList, getContext());
						listView.setAdapter(adapter);
					}
				} else {
					showToast(msg);
				}
			}
		});
		// type is set before doGet so that it becomes part of the request.
		communityInfoListRequester.type = "nm_community";
		communityInfoListRequester.doGet();
	}

	private void getBranchInfoList() {
		GetBranchInfoListRequester branchInfoListRequester = new GetBranchInfoListRequester(new OnResultListener<List<CommunityAndBranchInfo>>() {
			@Override
			public void onResult(int result, String msg, List<CommunityAndBranchInfo> branchInfos) {
				// Success on this path depends on the list being non-null rather than on the
				// result code; a null list shows msg.
				if (branchInfos != null) {
					communityInfoList = branchInfos;
					// Applies the same in-place filter as the community loader, this time to
					// branch entries.
					for (int i = 0; i < communityInfoList.size(); i++) {
						if (communityInfoList.get(i).getLabel().equals("未认领")) {
							communityInfoList.remove(i);
							i--;
						}
					}
					adapter = new SelectCompayNameAdapter(communityInfoList, getContext());
					listView.setAdapter(adapter);
				} else {
					showToast(msg);
				}
			}
		});
		branchInfoListRequester.type = "judge_department";
		branchInfoListRequester.doGet();
	}

	private void getCommInfo() {
		GetCommInfoRequster requster = new GetCommInfoRequster(new OnResultListener<List<CommunityAndBranchInfo>>() {
			@Override
			public void onResult(int result, String msg, List<CommunityAndBranchInfo> commInfo) {
				// The dictionary list is shown exactly as returned, with no labels removed.
				if (result == 200) {
					communityInfoList = commInfo;
					adapter = new SelectCompayNameAdapter(communityInfoList, getContext());
					listView.setAdapter(adapter);
				} else {
					showToast(msg);
				}
			}
		});
		requster.type = commType;
		requster.doGet();
	}

	/**
	 * Confirm returns the checked entry as the result extra and closes the screen. If no list has
	 * loaded yet, or nothing is checked, it shows a toast and stays open. Cancel closes without
	 * calling setResult, so the caller receives RESULT_CANCELED.
	 */
	@OnClick({R.id.btn_cancel, R.id.btn_determine})
	public void onItemClcikLisener(View view) {
		switch (view.getId()) {
			case R.id.btn_determine:
				if (adapter != null && adapter.getSelectedCompanyInfo() != null) {
					Intent intent = new Intent();
					intent.setClass(this, MicroCompanyApplicationActivity.class);
					// getSelectedCompanyInfo scans the list again here; because the adapter allows
					// only one checked entry, it returns the same entry that the check above
					// found.
					intent.putExtra(MicroCompanyApplicationActivity.EXTRA_DATA_KEY_TARGETBODY, adapter.getSelectedCompanyInfo());
					setResult(RESULT_OK, intent);
					finish();
				} else {
					showToast("请选择一个条目");
				}
				break;
			case R.id.btn_cancel:
				finish();
				break;
		}
	}
}
