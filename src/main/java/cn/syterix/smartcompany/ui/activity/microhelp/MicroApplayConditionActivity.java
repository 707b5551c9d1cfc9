/*
 * Presents the micro-enterprise support conditions as two lists sized to show every row, and asks
 * the user to tick every condition, one of the yes/no boxes and two confirmation boxes before
 * returning a result. onCreate fills the industry size list first and the condition list second.
 * Both loaders write the shared info field, so after onCreate it refers to the condition list,
 * which item clicks, the yes/no handler and the confirm check all read. Choosing no appends one
 * more condition to that list, which then also has to be ticked. Confirm hands back
 * isCheckAllStatus "1" through setResult and finishes; cancel opens the micro company help main
 * screen instead.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.ListViewInfo;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on the yes and no boxes, so onCheckedChanged below handles both.
 */
public class MicroApplayConditionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @FindViewById(R.id.list_view_info)
    private ListView listViewInfo;

    @FindViewById(R.id.scroll_view)
    private ScrollView scrollView;

    @FindViewById(R.id.list_view_info_two)
    private ListView listViewInfoTwo;

    @FindViewById(R.id.ll_unfold_shrink)
    private LinearLayout llUnfoldShrink;

    @FindViewById(R.id.view_more)
    private ImageView moreIconView;

    @FindViewById(R.id.btn_determine)
    private Button btnDetermine;

    @FindViewById(R.id.cb_no)
    private CheckBox cbNo;

    @FindViewById(R.id.cb_yes)
    private CheckBox cbYes;

    @FindViewById(R.id.cb_promise)
    private CheckBox cbPromise;

    @FindViewById(R.id.cb_micro_applay_info)
    private CheckBox cbMicroApplayInfo;

    /**
     * Adapter of the collapsible industry size list; it is set up once and not refreshed
     * afterwards.
     */
    private ListViewInfoAdapter listViewInfoAdapter;

    /**
     * Adapter of the condition list; every change to info is followed by notifyDataSetChanged on
     * this one.
     */
    private ListViewInfoTwoAdapter adapter;

    /**
     * Starts the screen without a request code, so a caller that needs the isCheckAllStatus result
     * has to use startActivityForResult instead.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MicroApplayConditionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the condition list once onCreate is done, because getListViewInfoTwo reassigns it
     * after getListViewInfo.
     */
    private List<ListViewInfo> info;
    private boolean isCheckBoxAll;

    private Intent intent;

    /**
     * Stays "0" unless the confirm button passes every check, and only "1" is ever sent back.
     */
    private String isCheckAllStatus = "0";

    //选择时运用，记住选择的选项
    private CheckBox[] checkBoxes = new CheckBox[2];

    /**
     * The same instance is added and removed, so contains and remove find this exact object, and
     * it keeps its ticked state if it is removed and added again.
     */
    private ListViewInfo lastYearReportNotice = new ListViewInfo("非本年度成立的企业已报送上一年度年度报告。");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_applay_condition);
        ViewInjecter.inject(this);

        // Must run before getListViewInfoTwo so that info ends up holding the condition list the
        // later handlers work on.
        getListViewInfo();
        getListViewInfoTwo();

        unfoldShrinkOnClick();

        listViewInfoTwoLisener();

        //选择框
        checkBoxes[0] = cbYes;
        checkBoxes[1] = cbNo;
        checkBoxes[0].setOnCheckedChangeListener(this);
        checkBoxes[1].setOnCheckedChangeListener(this);

        // Reused as the result intent when confirm succeeds.
        intent = new Intent();

        // Falls back to the field's initial false when the extra is absent.
        isCheckBoxAll = getIntent().getBooleanExtra("isCheckBoxAll", isCheckBoxAll);
    }

    private void listViewInfoTwoLisener() {
        listViewInfoTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped row changes; e.g. tapping position 2 flips info.get(2) from
                // unticked to ticked or back.
                for (int i = 0; i < info.size(); i++) {
                    if (i == position) {
                        if (info.get(i).isChecked()) {
                            info.get(i).setChecked(false);
                        } else {
                            info.get(i).setChecked(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void unfoldShrinkOnClick() {
        //展开收缩
        llUnfoldShrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the industry list if it is shown and swaps the arrow icon, otherwise
                // expands it again.
                if (listViewInfo.getVisibility() == View.VISIBLE) {
                    listViewInfo.setVisibility(View.GONE);
                    moreIconView.setImageResource(R.drawable.ic_xia);
                } else {
                    listViewInfo.setVisibility(View.VISIBLE);
                    moreIconView.setImageResource(R.drawable.ic_shang);
                }

            }
        });
    }

    //开启获取中小微企业
    private void getListViewInfo() {
        info = new ArrayList<>();
        info.add(new ListViewInfo("(一)农、林、牧、渔业：营业收入 50 万元以下的为微型企业。"));
        info.add(new ListViewInfo("(二)工业：从业人员 20 人以下或营业收入 300 万元 以下的为微型企业。"));
        info.add(new ListViewInfo(" (三)建筑业： 营业收入 300 万元以下或资 产总额 300 万元以下的为微型企业。"));
        info.add(new ListViewInfo(" (四)批发业：从业人员 5 人以下或营业收入 1000 万元 以下的为微型企业。"));
        info.add(new ListViewInfo(" (五)零售业：从业人员 10 人以下或营业收入 100 万元 以下的为微型企业。"));
        info.add(new ListViewInfo("(六)交通运输业：从业人员 20 人以下或营业收入 200 万元以下的为微型企业。"));
        info.add(new ListViewInfo(" (七)仓储业：从业人员 20 人以下或营业收入 100 万元 以下的为微型企业。"));
        info.add(new ListViewInfo(" (八)邮政业：从业人员 20 人以下或营业收入 100 万元以下的为微型企业。"));
        info.add(new ListViewInfo("(九)住宿业：从业人员 10 人以下或营业收入 100 万元 以下的为微型企业。"));
        info.add(new ListViewInfo(" (十)餐饮业：从业人员 10 人以下或营业收入 100 万元 以下的为微型企业。"));
        info.add(new ListViewInfo(" (十一)信息传输业：从业人员 10 人以下或营业收入 100 万元以下的为微型企业。"));
        info.add(new ListViewInfo("(十二)软件和信息技术服务业：从业人员 10 人以下或营业 收入 50 万元以下的为微型企业。"));
        info.add(new ListViewInfo("(十三)物业管理：从业人员 100 人以下或营业收入 500 万元以下的为微型企业。"));
        info.add(new ListViewInfo("(十四)租赁和商务服务业：从业人员 10 人以下或资 产总额 100 万元以下的为微型企业。"));
        info.add(new ListViewInfo("(十五)其他未列明行业：从业人员 10 人以下的为微型企业。\n 备注：选自《关于印发中小企业划型标准规定的通知》(工信部联企业[2011]300)号"));
        // The adapter has to be set before the height helper runs, since the helper returns early
        // when the list has no adapter.
        listViewInfoAdapter = new ListViewInfoAdapter(info, getContext());
        listViewInfo.setAdapter(listViewInfoAdapter);
        setListViewHeightBasedOnChildren(listViewInfo);
    }

    //获取微型企业申请条件
    private void getListViewInfoTwo() {
        // Replaces the industry list in info with a fresh list, so from here on info holds the
        // five support conditions.
        info = new ArrayList<>();
        info.add(new ListViewInfo("实际投资达到10万元以上。"));
        info.add(new ListViewInfo(" 带动3人（含投资者）以上人员就业。"));
        info.add(new ListViewInfo(" 2012年2月8日后设立登记且在申请扶持时连续正常经营三个月以上的个人独资企业、合伙企业或有限责任公司"));
        info.add(new ListViewInfo(" 此次申请前未享受过”3个20万“扶持"));
        info.add(new ListViewInfo(" 经营范围未涉及房地产开发、娱乐"));

        adapter = new ListViewInfoTwoAdapter(info, getContext());
        listViewInfoTwo.setAdapter(adapter);
        setListViewHeightBasedOnChildren(listViewInfoTwo);
    }

    @OnClick({R.id.btn_determine, R.id.btn_cancel})
    public void onItemClickLisener(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:     //确定
                // All four must hold: every row in info ticked (including the extra notice if no
                // was chosen), both confirmation boxes ticked, and one of yes/no chosen.
                if (isCheckAllTwoList() && cbMicroApplayInfo.isChecked() && cbPromise.isChecked() && isCheckBoxes()) {
                    isCheckAllStatus = "1";
                    intent.putExtra("isCheckAllStatus", isCheckAllStatus);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    isCheckAllStatus = "0";
                    showToast("请勾选申请扶持条件");
                }
                break;
            case R.id.btn_cancel:       //不扶持
                // This local intent hides the result-intent field, so the cancel path sends
                // nothing back through setResult.
                Intent intent = new Intent(MicroApplayConditionActivity.this, MicroCompanyHelpMainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private boolean isCheckAllTwoList() {
        boolean isCheck = true;
        // Returns on the first unticked row; an empty list yields true.
        for (ListViewInfo listViewInfo : info) {
            if (!listViewInfo.isChecked()) {
                isCheck = false;
                break;
            }
        }

        return isCheck;
    }

    /**
     * Sets a list's height to the summed height of all its rows plus dividers, so it shows every
     * row at once instead of scrolling within its own bounds.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Measure specs of 0 mean UNSPECIFIED, so each row reports the height it wants.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With n rows there are n - 1 dividers; e.g. five rows of 60 px and a 2 px divider give
        // 300 + 4 * 2 = 308 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reacts only to a box becoming checked; unchecking the other box below fires this
        // callback again with false, which is ignored.
        if (isChecked) {
            //选择框
            for (int i = 0; i < checkBoxes.length; i++) {
                // Picks the box by comparing label text, so yes and no must carry different texts
                // for them to exclude each other.
                if (checkBoxes[i].getText().toString().equals(buttonView.getText().toString())) {
                    checkBoxes[i].setChecked(true);
                } else {
                    checkBoxes[i].setChecked(false);
                }
            }
            if (cbNo.isChecked()) {
                // The contains check keeps repeated no-clicks from adding the notice twice, and
                // the height is remeasured because the list gained a row.
                if (!info.contains(lastYearReportNotice)) {
                    info.add(lastYearReportNotice);
                }
                adapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(listViewInfoTwo);
            } else {
                // Choosing yes drops the notice, so it no longer has to be ticked for confirm.
                info.remove(lastYearReportNotice);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True when either yes or no is checked; at most one can be, given the handler above.
     */
    private boolean isCheckBoxes() {
        boolean isCheck = false;
        for (int i = 0; i < checkBoxes.length; i++) {
            if (checkBoxes[i].isChecked()) {
                isCheck = true;
                break;
            }
        }

        return isCheck;
    }


}
