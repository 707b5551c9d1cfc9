/*
 * One page of a form that records an investor's or employee's details: name, sex, ethnic group,
 * education, political status, staff property, phone and ID card. onCreate reads the page index,
 * the input type and an optional existing MicroStaffInfo from its arguments, then starts four
 * dictionary requests that fill the option lists. onCreateView injects the views and fills them
 * from the existing record. Tapping a picker field points typeArray at the matching list and opens
 * a dialog whose selection writes the chosen label into the view and into the shared String
 * fields. Save validates the fields in order, hides the button, then adds a new record or updates
 * the existing one; a 200 reply broadcasts jumptonext, and any other reply shows the button again.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetCommInfoRequster;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.DialogListAdapter;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.utils.IdCardChecker;
import cn.syterix.smartcompany.utils.Utils;
import cn.syterix.smartcompany.utils.VerificationUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentItem extends Fragment {

    /**
     * Zero-based page index; the header shows it plus one, so index 0 is displayed as "投资者 1" or
     * "员工 1".
     */
    private int currentIndex;
    /**
     * Gets the value code of each dialog pick, while the label goes into the matching String
     * field; the requests are built from those String fields.
     */
    private ApplyListEmployeer item = new ApplyListEmployeer();
    private DialogListAdapter adapter;
       /**
        * Points at whichever option list the last tapped picker selected; the adapter and the
        * dialog's click handler both index into it, so a pick at position which is resolved
        * against this list.
        */
       private List<CommunityAndBranchInfo> typeArray = new ArrayList<>();
    private String nation;
    private String edulevel;
    private String phone;
    private String staffName;
    private String idcard;
    private String sex;
    private String politicsState;
    /**
     * Assigned in onCreateView and used later in the request callbacks to send the jumptonext
     * broadcast.
     */
    LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Null when creating a new entry; when present, it prefills the views and makes save call
     * updateData instead of uploadData.
     */
    private MicroStaffInfo nowStaff;

    @FindViewById(R.id.micro_inves_name)
    private EditableMixedItem tv_micro_inves_name;

    @FindViewById(R.id.sex_radio_group)
    private RadioGroup isSelSex;

    @FindViewById(R.id.sex_radio_nam)
    private RadioButton sex_radio_nam;

    @FindViewById(R.id.sex_radio_wonam)
    private RadioButton sex_radio_woman;

    @FindViewById(R.id.micro_inves_phone)
    private EditableMixedItem micro_inves_phone;

    @FindViewById(R.id.save_btn)
    private Button save_btn;

    @FindViewById(R.id.tv_micro_inves_num)
    private TextView tv_micro_inves_num;

    @FindViewById(R.id.tv_edu_level)
    private EditableMixedItem tvedulevel;

    @FindViewById(R.id.tv_zhengzhi)
    private EditableMixedItem tvzhengzhi;

    @FindViewById(R.id.micro_inves_idcard)
    private EditableMixedItem micro_inves_idcard;

    @FindViewById(R.id.tv_nation)
    private EditableMixedItem tvnation;

    @FindViewById(R.id.tv_staff_state)
    private EditableMixedItem tvstaffstate;

    /**
     * Sent as importantPerson; it becomes "是" when a staff property is picked and returns to "否"
     * when that dialog is cancelled.
     */
    private String isImport = "否";

    private String staffProperty = "无";

    /**
     * 0 labels the page as an investor and 1 as an employee; the value is also sent unchanged as
     * staffType.
     */
    private int inputType;

    /**
     * These four lists start empty and are filled asynchronously by getCommInfo, so a picker
     * opened before its reply arrives shows no options.
     */
    private List<CommunityAndBranchInfo> nationList = new ArrayList<>();

    private List<CommunityAndBranchInfo> eduInfoList = new ArrayList<>();

    private List<CommunityAndBranchInfo> zhengZhiList = new ArrayList<>();

    private List<CommunityAndBranchInfo> staffState = new ArrayList<>();

    /**
     * The Handler callback counts messages with what 0 in getNum and wraps it back to 0 when it
     * reaches needNum. For example, with needNum 4, the fourth such message resets the count.
     * Messages with what 1 are ignored, and returning false lets the Handler's own handleMessage
     * run as well.
     */
    private int getNum = 0;
    private int needNum = 4;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getNum++;
                    // 计满needNum次后清零
                    if (getNum >= needNum) {
                        getNum = 0;
                    }
                    break;
                case 1:
                    break;
            }
            return false;
        }
    });

    /**
     * 创建一个Fragment实例
     */
    public static FragmentItem newInstance(int index, int type) {
        FragmentItem fragment = new FragmentItem();
        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Also parcels an existing record under "data", which puts the page into prefill-and-update
     * mode.
     */
    public static FragmentItem newInstance(int index, int type, MicroStaffInfo data) {
        FragmentItem fragment = new FragmentItem();
        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        args.putInt("TYPE", type);
        args.putParcelable("data",data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by one of the newInstance methods; without them getArguments
        // returns null and the next line fails.
        Bundle bundle = getArguments();
        currentIndex = bundle.getInt("INDEX");
        nowStaff = bundle.getParcelable("data");
        inputType = bundle.getInt("TYPE");
        Log.d("FragmentItem", "nowStaff:" + nowStaff);
        // The four requests run at the same time and their replies may arrive in any order; each
        // reply fills only its own list.
        getCommInfo("ethnic_level"); //获取民族
        getCommInfo("education_level"); //获取文化程度
        getCommInfo("political_level"); //获取政治面貌
        getCommInfo("micro_staff_property"); //获取员工类型
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        View rootView = inflater.inflate(R.layout.fragment_employment_table, container, false);
        // Injection must come before showHistoryInfo, because the view fields stay null until
        // ViewInjecter binds them.
        ViewInjecter.inject(this, rootView);
        //如果是查看历史，则显示历史数据
        showHistoryInfo(nowStaff);
        // An inputType other than 0 or 1 leaves the header text as the layout defines it.
        if (inputType == 0) { // 输入投资者
            tv_micro_inves_num.setText(String.format("投资者 %s", currentIndex + 1));
        } else if (inputType == 1) {
            tv_micro_inves_num.setText(String.format("员工 %s", currentIndex + 1));
        }
        return rootView;
    }

    /**
     * 显示历史数据
     * @param info
     */
    private void showHistoryInfo(MicroStaffInfo info) {
        // Besides filling the views, this copies the picker values into nation, edulevel,
        // politicsState, isImport and staffProperty, so save passes validation without re-picking.
        // Phone and ID card are read back from the views at save time. Any sex value other than
        // "男" checks the female button.
        if(info!=null) {
            tv_micro_inves_name.setContent(info.getName());
            tvnation.setContent(info.getNation());
            tvedulevel.setContent(info.getEducation());
            tvzhengzhi.setContent(info.getPolitics());
            micro_inves_phone.setContent(info.getPhone());
            micro_inves_idcard.setContent(info.getIdCard());
            tvstaffstate.setContent(info.getStaffProperty());
            if(info.getSex().equals("男")){
                sex_radio_nam.setChecked(true);
                sex_radio_woman.setChecked(false);
            }else{
                sex_radio_nam.setChecked(false);
                sex_radio_woman.setChecked(true);
            }
            isImport = info.getImportantPerson();
            staffProperty = info.getStaffProperty();

            nation = info.getNation();
            edulevel = info.getEducation();
            staffName = info.getName();
            politicsState = info.getPolitics();
        }
    }

    /**
     * desc chooses which view and fields a pick updates. The view and the String field receive the
     * label, and item receives the value code. The positive button only logs, and the dialog
     * closes after a list pick.
     */
    private Dialog createDialog(final String desc) {
        adapter = new DialogListAdapter(getActivity(), typeArray);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("请选择")
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (desc) {
                            case "ethnic_level":
                                tvnation.setContent(typeArray.get(which).getLabel());
                                item.setNation(typeArray.get(which).getValue());
                                nation = typeArray.get(which).getLabel();
                                break;
                            case "education_level":
                                tvedulevel.setContent(typeArray.get(which).getLabel());
                                item.setEducation(typeArray.get(which).getValue());
                                edulevel = typeArray.get(which).getLabel();
                                break;
                            case "political_level":
                                tvzhengzhi.setContent(typeArray.get(which).getLabel());
                                item.setPolitics(typeArray.get(which).getValue());
                                politicsState = typeArray.get(which).getLabel();
                                break;
                            case "micro_staff_property":
                                tvstaffstate.setContent(typeArray.get(which).getLabel());
                                item.setStaffProperty(typeArray.get(which).getValue());
                                staffProperty = typeArray.get(which).getLabel();
                                // Picking any staff property marks the person as important.
                                isImport = "是";
                                break;
                        }
                    }

                })

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Log.d("FragmentItem", "id:" + id);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling clears the choice only for staff property, resetting it to
                        // "无" and "否"; for the other pickers an earlier selection stays in place.
                        if (StringUtils.equals(desc, "micro_staff_property")) {
                            isImport = "否";
                            staffProperty = "无";
                            tvstaffstate.setContent("无");
                        }
                    }
                });
        return builder.create();
    }

    @OnClick({R.id.save_btn, R.id.tv_edu_level, R.id.tv_nation, R.id.tv_staff_state, R.id.tv_zhengzhi, R.id.micro_inves_idcard
    })
    public void OnClick(View v) {
        // micro_inves_idcard is registered for clicks but has no case here, so tapping it does
        // nothing in this method.
        switch (v.getId()) {
            case R.id.tv_edu_level:
                typeArray = eduInfoList;
                Dialog dialog = createDialog("education_level");
                dialog.show();
                break;
            case R.id.save_btn:
                // Repeated taps within Utils' fast-click window only show a wait message and do
                // not run validation again.
                if(Utils.isFastDoubleClick()){
                    Toast.makeText(getActivity(), "数据处理中，请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkInput();
                break;
            case R.id.tv_zhengzhi:
                typeArray = zhengZhiList;
                Dialog dg2 = createDialog("political_level");
                dg2.show();
                break;
            case R.id.tv_nation:
                typeArray = nationList;
                Dialog dg3 = createDialog("ethnic_level");
                dg3.show();
                break;
            case R.id.tv_staff_state:
                typeArray = staffState;
                Dialog dg4 = createDialog("micro_staff_property");
                dg4.show();
                break;
        }
    }

    /**
     * Checks fields in a fixed order (name, sex, ethnic group, education, political status, phone,
     * ID card) and stops at the first failure with a toast. Name, phone and ID card are read from
     * the views; the picker values come from fields set by a dialog or by prefill. Staff property
     * is not required, because it defaults to "无".
     */
    private void checkInput() {
        if (StringUtils.isEmpty(tv_micro_inves_name.getContent())) {
            Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        } else {
            staffName = tv_micro_inves_name.getContent();
        }
        if (sex_radio_nam.isChecked()) {
            sex = "男";
        } else if (sex_radio_woman.isChecked()) {
            sex = "女";
        } else {
            Toast.makeText(getActivity(), "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(nation)) {
            Toast.makeText(getActivity(), "请先选择民族", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(edulevel)) {
            Toast.makeText(getActivity(), "请选择文化程度", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(politicsState)) {
            Toast.makeText(getActivity(), "请选择政治面貌", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(micro_inves_phone.getContent())) {
            Toast.makeText(getActivity(), "请填写联系电话", Toast.LENGTH_SHORT).show();
            return;
        } else if (!VerificationUtils.matcherMobilePhoneNum(micro_inves_phone.getContent())) {
            Toast.makeText(getActivity(), "联系电话不合法", Toast.LENGTH_SHORT).show();
            return;
        } else {
            phone = micro_inves_phone.getContent();
        }
        if (StringUtils.isEmpty(micro_inves_idcard.getContent())) {
            Toast.makeText(getActivity(), "请填写身份证号", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The ID number must pass IdCardChecker.check before it is stored in idcard.
            if (!IdCardChecker.check(micro_inves_idcard.getContent())) {
                Toast.makeText(getActivity(), "输入的证件不合法", Toast.LENGTH_SHORT).show();
                return;
            }
            idcard = micro_inves_idcard.getContent();
        }
        // Hiding the button before the request prevents a second submit; only a failed reply shows
        // it again.
        save_btn.setVisibility(View.GONE);
        if(nowStaff==null) {
            uploadData();
        }else{
            updateData();
        }
    }

    /**
     * 更新数据
     */
    private void updateData() {

        // A result of 200 broadcasts jumptonext so the host moves to the next page. Any other
        // result shows msg and shows the save button again.
        UpdateMicroStaffRequester rq = new UpdateMicroStaffRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (result == 200) {
                    //通知跳到下一项
                    Intent intent = new Intent("cn.syterix.smartcompany.jumptonext");
                    mLocalBroadcastManager.sendBroadcast(intent);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                } else {
                    save_btn.setVisibility(View.VISIBLE);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // userId, applyId and serialNum come from static fields of the hosting table activity.
        boolean t2 = getActivity() instanceof MicroEmploymentTable2Activity;
        rq.userId = t2 ? MicroEmploymentTable2Activity.userId : MicroEmploymentTableActivity.userId;
        rq.applyId = t2 ? MicroEmploymentTable2Activity.applyId : MicroEmploymentTableActivity.applyId;
        rq.name = staffName;
        rq.staffType = inputType;
        rq.importantPerson = isImport;
        rq.staffProperty = staffProperty;
        rq.sex = sex;
        rq.nation = nation;
        rq.education = edulevel;
        rq.politicsState = politicsState;
        rq.phone = phone;
        // The existing record's id tells the server which staff entry to change; uploadData omits
        // it.
        rq.id=nowStaff.getId();
        rq.idCard = idcard;
        rq.serialNum = t2 ? MicroEmploymentTable2Activity.serialNum : MicroEmploymentTableActivity.serialNum;
        rq.doPost();
    }

    private void uploadData() {

        AddMicroStaffRequester rq = new AddMicroStaffRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                // Success and failure are handled as in updateData. getActivity is null-checked
                // because the reply may arrive after the fragment is detached, while
                // mLocalBroadcastManager was already captured in onCreateView.
                if (result == 200) {
                    //通知跳到下一项
                    Intent intent = new Intent("cn.syterix.smartcompany.jumptonext");
                    mLocalBroadcastManager.sendBroadcast(intent);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                } else {
                    save_btn.setVisibility(View.VISIBLE);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Any host other than MicroEmploymentTable2Activity falls back to
        // MicroEmploymentTableActivity's static userId, applyId and serialNum.
        boolean t2 = getActivity() instanceof MicroEmploymentTable2Activity;
        rq.userId = t2 ? MicroEmploymentTable2Activity.userId : MicroEmploymentTableActivity.userId;
        rq.applyId = t2 ? MicroEmploymentTable2Activity.applyId : MicroEmploymentTableActivity.applyId;
        rq.name = staffName;
        rq.staffType = inputType;
        rq.importantPerson = isImport;
        rq.staffProperty = staffProperty;
        rq.sex = sex;
        rq.nation = nation;
        rq.education = edulevel;
        rq.politicsState = politicsState;
        rq.phone = phone;
        rq.idCard = idcard;
        rq.serialNum = t2 ? MicroEmploymentTable2Activity.serialNum : MicroEmploymentTableActivity.serialNum;
        rq.doPost();
    }

    /**
     * type is both the dictionary key sent to the server and the switch label that picks which
     * option list the reply fills; a reply for any other type is ignored. A non-200 reply only
     * shows msg, and only while the fragment is attached.
     */
    private void getCommInfo(final String type) {
        GetCommInfoRequster requster = new GetCommInfoRequster(new OnResultListener<List<CommunityAndBranchInfo>>() {
            @Override
            public void onResult(int result, String msg, List<CommunityAndBranchInfo> commInfo) {
                if (result == 200) {
                    switch (type) {
                        case "ethnic_level":
                            // Clearing and refilling keeps the same list object, so a typeArray
                            // that already points at it sees the new options without being
                            // reassigned.
                            nationList.clear();
                            nationList.addAll(commInfo);
                            break;
                        case "education_level":
                            eduInfoList.clear();
                            eduInfoList.addAll(commInfo);
                            break;

                        case "political_level":
                            zhengZhiList.clear();
                            zhengZhiList.addAll(commInfo);
                            break;
                        case "micro_staff_property":
                            staffState.clear();
                            staffState.addAll(commInfo);
                            break;
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        requster.type = type;
        requster.doGet();
    }
}
