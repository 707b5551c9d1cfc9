/*
 * Shows and submits a micro-enterprise application form. Company identity fields come from the
 * current user's info, and an optional "applyInfo" parcelable from the launching intent prefills
 * the editable fields of an existing application. onCreate injects views, reads intent extras and
 * starts async fetches for the community list, the branch list and the bank-type labels, while
 * onResume shows a loading dialog and fetches the company detail. Request callbacks post messages
 * to mHandler, which fills in business scope (what 0) or sets up the bank-type picker (what 1).
 * The submit button runs judgeInfo, which chooses add or update from the "status" extra; the
 * recommended unit picked in SelectCommInfoActivity comes back through onActivityResult as
 * unitValue and unitType, and both are sent with the request.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.common.library.util.StringUtils;
import cn.common.library.util.VerificationUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.company.DictGetRequester;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfoList;
import cn.syterix.smartcompany.core.requester.entity.MicroApplyQyInfo;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.CommunityAndBranchInfo;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.GetBranchInfoListRequester;
import cn.syterix.smartcompany.core.requester.entity.branchandcommunity.GetCommunityInfoListRequester;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.companyinfo.BusinessBasicDetailInfo;
import cn.syterix.smartcompany.ui.activity.companyinfo.GetBusinessBasicDetailRequster;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;
import cn.syterix.smartcompany.ui.customview.picker.CommonStringPicker;
import cn.syterix.smartcompany.utils.ToastUtils;
import cn.syterix.smartcompany.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 微型企业申请页面
 */
public class MicroCompanyApplicationActivity extends BaseActivity {
    private static final String TAG = MicroCompanyApplicationActivity.class.getSimpleName();

    /**
     * Request codes for SelectCommInfoActivity. onActivityResult uses them to tell the two kinds
     * of unit apart, setting unitType to 1 for a community and 0 for a branch.
     */
    public static final int SELECT_COMMUNITY_INFO = 168;
    public static final int SELECT_UNIT_INFO = 169;
    /**
     * Extra key under which the picker is expected to return the chosen CommunityAndBranchInfo as
     * a Serializable. It is built from TAG, so it reads
     * "MicroCompanyApplicationActivity_extra_data_key_targetbody".
     */
    public static final String EXTRA_DATA_KEY_TARGETBODY = TAG + "_extra_data_key_targetbody";

    /**
     * Filled by the application's manager injection. Every request and the prefilled identity
     * fields read the current user from it.
     */
    @AppApplication.Manager
    private UserManager userManager;

    @FindViewById(R.id.radio_button_need_approval_yes)
    private RadioButton radio_yes;
    @FindViewById(R.id.radio_button_need_approval_no)
    private RadioButton radio_no;
    @FindViewById(R.id.community_checkbox)
    private Button communituCheckBox;
    @FindViewById(R.id.branch_checkbox)
    private Button branchCheckBox;
    @FindViewById(R.id.complete_btn)
    private Button btn_submit;

    @FindViewById(R.id.micro_company_apply_company_name)
    private EditableMixedItem companyName;
    @FindViewById(R.id.micro_company_apply_user_name)
    private EditableMixedItem userName;
    @FindViewById(R.id.micro_company_apply_social_code)
    private EditableMixedItem socialCode;
    @FindViewById(R.id.micro_company_apply_set_time)
    private EditableMixedItem setTime;
    @FindViewById(R.id.micro_company_apply_jyfw)
    private EditableMixedItem jyfw;
    @FindViewById(R.id.micro_company_apply_user_address)
    private EditableMixedItem userAddress;
    @FindViewById(R.id.micro_company_apply_user_phone)
    private EditableMixedItem userPhone;
    @FindViewById(R.id.micro_company_apply_main_business)
    private EditableMixedItem mainBusiness;
    @FindViewById(R.id.micro_company_apply_organization_style)
    private EditableMixedItem organizationStyle;
    @FindViewById(R.id.micro_company_apply_fact_money)
    private EditableMixedItem factMoney;
    @FindViewById(R.id.micro_company_apply_people_number)
    private EditableMixedItem peopleNumber;
    @FindViewById(R.id.micro_company_apply_except_investor)
    private EditableMixedItem exceptInvestor;
    @FindViewById(R.id.micro_company_apply_company_bankid)
    private EditableMixedItem bankId;
    @FindViewById(R.id.micro_company_apply_company_bankid_type)
    private EditableMixedItem bankType;
    /**
     * Holds the label of the recommended unit. judgeInfo refuses to submit while its text is
     * blank.
     */
    @FindViewById(R.id.unit_name)
    private TextView unitName;
    /**
     * Set only when getComInfo gets a 200 result with a non-null body. updateView reads it, and a
     * failed fetch keeps the previous value.
     */
    private BusinessBasicDetailInfo comInfo;
    /**
     * Value of the "status" extra. Empty or "5" submits a new application, "0" or "6" updates an
     * existing one, and any other value submits nothing once validation passes.
     */
    private String wq_status;

    private CommunityAndBranchInfo info;
    private List<CommunityAndBranchInfo> communityInfoList;
    private List<CommunityAndBranchInfo> branchInfoList;

    private String applyId;
    /**
     * Non-null when the form edits an existing application. Its serial number is reused by
     * updateMicroApply instead of serialNumber.
     */
    private MicroApplyQyInfo applyQyInfo;//在微型申请列表中返回的实体

    /**
     * Field initializers run once per instance, so currentTime is the activity's creation time as
     * 14 digits, for example 20240102030405.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
    Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
    String currentTime = formatter.format(curDate);
    /**
     * Stays empty until a radio button is clicked or showCompanyInfo prefills it. "1" means
     * approval is needed and "0" means it is not; judgeInfo rejects the empty value.
     */
    private String needApproval = "";

    /**
     * Math.random() lies in [0,1), so (r*9+1)*100 lies in [100,1000) and the int cast gives 100 to
     * 999. The result is always three digits; for example r=0.5 gives 550.
     */
    private String random = String.valueOf((int) ((Math.random() * 9 + 1) * 100));
    /**
     * The 14-digit timestamp plus the three random digits give a 17-character serial. Only
     * AddMicroApply sends it.
     */
    private String serialNumber = currentTime + random;
    /**
     * Sent to the picker so it knows which list to show: "200" for communities and "100" for
     * branches.
     */
    private String status = "";
    private String zzxs;    //组织形式
    private String flag = "MicroCompanyApplicationActivity";

    /**
     * Starts as the user's gxdw value and is replaced when a unit is picked. It is sent as unitId
     * and matched by showUnitName.
     */
    private String unitValue;
    /**
     * Stays 0 unless a community pick sets it to 1.
     */
    private int unitType;
    private ProgressDialog progressDialog;
    /**
     * Filled with dictionary labels by getBankTypeInfo. Because getBankTypeInfo skips the request
     * once the list is non-empty, labels are loaded only once per instance.
     */
    private ArrayList<String> bankList = new ArrayList<>();

    /**
     * Created during field initialization on the main thread, so the callbacks that post to it
     * update views on that thread. Message 0 follows the company-detail request and message 1
     * follows the bank-type request, whatever their outcome.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://获取企业信息
                    // Hides the dialog shown in onResume once the company detail request has
                    // finished.
                    progressDialog.hide();
                    updateView();
                    break;
                case 1://获取银行信息
                    initView();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: injection must come before initData, which sets listeners on the
        // radio buttons, and initData must come before showCompanyInfo, which reads applyQyInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_company_application);
        ViewInjecter.inject(this);
        initData();
        getCommunityInfoList();
        getBranchInfoList();
        getBankTypeInfo();
        showCompanyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any earlier dialog so that only one is on screen. A fresh dialog is shown on
        // every resume and is hidden when message 0 arrives.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (bankList == null) {
            getBankTypeInfo();
        }
        // Runs on every resume, so the business scope is refreshed each time the screen returns.
        getComInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog created in onResume so it is not left attached after the activity
        // goes away.
        progressDialog.dismiss();
    }

    /**
     * Runs on every message 1. It defaults the bank type to the first label, then lets values
     * saved in applyQyInfo override the account number and the type. Each call replaces the click
     * listener.
     */
    private void initView() {
        if (bankList != null) {
            if (!bankList.isEmpty()) {
                bankType.setContent(bankList.get(0));
            }
            bankType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker lists the same bankList, and the chosen label becomes the field's
                    // content.
                    CommonStringPicker picker = new CommonStringPicker(getActivity(), bankList, new CommonStringPicker.OnCommonStringPickerClickListener() {
                        @Override
                        public void onSureClicked(String string) {
                            bankType.setContent(string);
                        }
                    });
                    picker.show();
                }
            });
            // Saved values come after the default, so an edited application keeps its own bank
            // type instead of the first label.
            if (applyQyInfo != null) {
                if (!TextUtils.isEmpty(applyQyInfo.getBankId())) {
                    bankId.setContent(applyQyInfo.getBankId());
                }
                if (!TextUtils.isEmpty(applyQyInfo.getBankType())) {
                    bankType.setContent(applyQyInfo.getBankType());
                }
            }
        }
    }

    /**
     * When comInfo is null the business scope field is left as it was.
     */
    private void updateView() {
        if (comInfo != null) {
            jyfw.setContent(comInfo.getJyfw());
        }
    }

    private void getComInfo() {
        GetBusinessBasicDetailRequster rq = new GetBusinessBasicDetailRequster(new OnResultListener<BusinessBasicDetailInfo>() {
            @Override
            public void onResult(int result, String msg, BusinessBasicDetailInfo businessBasicDetailInfo) {
                if (result == 200) {
                    if (businessBasicDetailInfo != null) {
                        comInfo = businessBasicDetailInfo;
                    }
                } else {
                    Log.d(TAG, "onResult: " + msg);
                }
                // Posts in every case, so the loading dialog is hidden even when the request
                // fails.
                mHandler.sendEmptyMessage(0);
            }
        });
        // Fetches the detail of the current user's company.
        rq.id = userManager.getCurrentUserInfo().getComId();
        rq.doGet();
    }

    /**
     * When labels are already loaded, it skips the request and only posts message 1 to rebuild the
     * picker.
     */
    private void getBankTypeInfo() {
        if (bankList.size() > 0) {
            mHandler.sendEmptyMessage(1);
        } else {
            DictGetRequester rq = new DictGetRequester(new OnResultListener<DictEntryInfoList>() {

                @Override
                public void onResult(int result, String msg, DictEntryInfoList response) {
                    if (result == 200) {
                        if (response != null) {
                            if (response.getResult() != null)
                                for (DictEntryInfo d : response.getResult()) {
                                    bankList.add(d.getLabel());
                                }
                        }
                    } else {
                        // On failure a toast is shown, and message 1 is still sent, so the picker
                        // is set up with whatever labels the list holds.
                        Toast.makeText(MicroCompanyApplicationActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                    mHandler.sendEmptyMessage(1);
                }
            });
            // Dictionary category whose entry labels become the bank-type choices.
            rq.type = "bank_type";
            rq.doGet();

        }
    }

    private void initData() {
        // Reads the launch extras: "status" drives add or update, and "applyInfo" prefills the
        // form.
        wq_status = getIntent().getStringExtra("status");
        applyId = getIntent().getStringExtra("applyId");
        applyQyInfo = getIntent().getParcelableExtra("applyInfo");
        // Default recommended unit, shown by label once the branch list loads.
        unitValue = userManager.getGxdw();
        radio_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needApproval = "1";
            }
        });

        radio_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                needApproval = "0";
            }
        });
    }

    /**
     * A single handler covers the unit pickers, submit, reset and the organization-form chooser.
     */
    @OnClick({R.id.complete_btn, R.id.community_checkbox, R.id.branch_checkbox, R.id.micro_company_apply_organization_style, R.id.reset_btn})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.community_checkbox:
                status = "200";
                Intent intent = new Intent();
                intent.setClass(MicroCompanyApplicationActivity.this, SelectCommInfoActivity.class);
                intent.putExtra("status", status);
                intent.putExtra("flag", flag);
                startActivityForResult(intent, SELECT_COMMUNITY_INFO);
                break;
            case R.id.branch_checkbox:
                status = "100";
                Intent intent2 = new Intent();
                intent2.setClass(MicroCompanyApplicationActivity.this, SelectCommInfoActivity.class);
                intent2.putExtra("status", status);
                intent2.putExtra("flag", flag);
                startActivityForResult(intent2, SELECT_UNIT_INFO);
                break;
            case R.id.complete_btn:
                // When Utils.isFastDoubleClick reports a repeat tap, validation and submission are
                // skipped and a wait message is shown.
                if (Utils.isFastDoubleClick()) {
                    Toast.makeText(MicroCompanyApplicationActivity.this, "数据正在提交，请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    judgeInfo();
                }
                break;
            case R.id.reset_btn:
                resetInfo();
                break;
            case R.id.micro_company_apply_organization_style:
                chooseOrganizationStyle();
                break;
        }
    }

    /**
     * Stores the community list after removing entries labelled "未认领". Only a 200 result with a
     * non-null list is stored; other results show the message.
     */
    private void getCommunityInfoList() {
        GetCommunityInfoListRequester requester = new GetCommunityInfoListRequester(new OnResultListener<List<CommunityAndBranchInfo>>() {
            @Override
            public void onResult(int result, String msg, List<CommunityAndBranchInfo> communityInfos) {
                if (result == 200) {
                    if (communityInfos != null) {
                        communityInfoList = communityInfos;
                        for (int i = 0; i < communityInfoList.size(); i++) {
                            // Labels are compared with equals, so every entry needs a non-null
                            // label.
                            if (communityInfoList.get(i).getLabel().equals("未认领")) {
                                communityInfoList.remove(i);
                            }
                        }
                    }
                } else {
                    showToast(msg);
                }
            }
        });
        requester.type = "nm_community";
        requester.doGet();
    }

    /**
     * Unlike the community fetch, this callback does not check the result code and uses any
     * non-null list. After removing the "未认领" entries it calls showUnitName to resolve the default
     * unit's label.
     */
    private void getBranchInfoList() {
        GetBranchInfoListRequester requester = new GetBranchInfoListRequester(new OnResultListener<List<CommunityAndBranchInfo>>() {
            @Override
            public void onResult(int result, String msg, List<CommunityAndBranchInfo> branchInfos) {
                if (branchInfos != null) {
                    branchInfoList = branchInfos;
                    for (int i = 0; i < branchInfoList.size(); i++) {
                        if (branchInfoList.get(i).getLabel().equals("未认领")) {
                            branchInfoList.remove(i);
                        }
                    }
                    showUnitName();
                } else {
                    showToast(msg);
                }
            }
        });
        requester.type = "judge_department";
        requester.doGet();
    }

    /**
     * Clears only the fields the user types. Company identity, bank details and the chosen unit
     * stay as they are.
     */
    private void resetInfo() {
        userPhone.setContent("");
        mainBusiness.setContent("");
        userAddress.setContent("");
        factMoney.setContent("");
        peopleNumber.setContent("");
        exceptInvestor.setContent("");
        organizationStyle.setContent("");
    }

    /**
     * Returns early when there is no unit value or no branch list yet. Otherwise the first branch
     * whose value equals unitValue gives the label.
     */
    private void showUnitName() {
        if (StringUtils.isEmpty(unitValue) || branchInfoList == null) {
            return;
        }
        for (CommunityAndBranchInfo c : branchInfoList) {
            if (TextUtils.equals(c.getValue(), unitValue)) {
                unitName.setText(c.getLabel());
                break;
            }
        }
    }

    /**
     * Identity fields always come from the current user. When applyQyInfo is present, its saved
     * answers fill the editable fields and the button text changes to "确认修改".
     */
    private void showCompanyInfo() {
        companyName.setContent(userManager.getCurrentUserInfo().getComQymc());
        userName.setContent(userManager.getCurrentUserInfo().getNickName());
        socialCode.setContent(userManager.getCurrentUserInfo().getTyshxydm());
        setTime.setContent(userManager.getCurrentUserInfo().getClrq());
        userAddress.setContent(userManager.getCurrentUserInfo().getAddres());
        if (applyQyInfo != null) {
            userPhone.setContent(applyQyInfo.getLxdh());
            organizationStyle.setContent(applyQyInfo.getZzxs());
            mainBusiness.setContent(applyQyInfo.getSbzyhy());
            factMoney.setContent(applyQyInfo.getSjtze());
            peopleNumber.setContent(applyQyInfo.getDdjyrs());
            exceptInvestor.setContent(applyQyInfo.getDdjyrs2());
            btn_submit.setText("确认修改");
            // Any non-empty value other than "1" is treated as "0". An empty value leaves both
            // radio buttons and needApproval untouched.
            if (!TextUtils.isEmpty(applyQyInfo.getNeedApproval())) {
                if (TextUtils.equals(applyQyInfo.getNeedApproval(), "1")) {
                    needApproval = "1";
                    radio_yes.setChecked(true);
                    radio_no.setChecked(false);
                } else {
                    needApproval = "0";
                    radio_no.setChecked(true);
                    radio_yes.setChecked(false);
                }
            }
        }
    }

    /**
     * The dialog preselects the first item, but nothing is stored until an item is tapped. The
     * dialog cannot be cancelled, so it closes only after a choice.
     */
    private void chooseOrganizationStyle() {
        final String[] array = new String[]{"有限责任公司", "个人独资企业", "合伙企业"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择组织形式");
        builder.setSingleChoiceItems(array, 0, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showToast(array[which]);
                zzxs = array[which];
                organizationStyle.setContent(zzxs);
                dialog.dismiss();
            }
        }).setCancelable(false).show();
    }


    /**
     * Posts a new application with the current field values. On a 200 result it returns RESULT_OK
     * to the caller and finishes; otherwise the server message is shown.
     */
    private void AddMicroApply() {
        AddMicroApplyRequester requester = new AddMicroApplyRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (result == 200) {
                    showToast("提交成功！");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(msg);
                }
            }
        });

        requester.userId = userManager.getCurrentUserInfo().getUserId();
        requester.comId = userManager.getCurrentUserInfo().getComId();
        requester.comName = userManager.getCurrentUserInfo().getComQymc();
        requester.fzr = userManager.getCurrentUserInfo().getNickName();
        requester.tyshxydm = userManager.getCurrentUserInfo().getTyshxydm();
        requester.slsj = userManager.getCurrentUserInfo().getClrq();
        requester.lxdh = userPhone.getContent();
        requester.zzxs = organizationStyle.getContent();
        requester.sbzyhy = mainBusiness.getContent();
        requester.needApproval = needApproval;
        requester.jydz = userAddress.getContent();
        requester.sjtze = factMoney.getContent();
        requester.ddjyrs = peopleNumber.getContent();
        requester.ddjyrs2 = exceptInvestor.getContent();
        requester.unitId = unitValue;
        requester.unitType = unitType;
        // Uses the serial generated when the activity was created.
        requester.serialNum = serialNumber;
        requester.bankId = bankId.getContent();
        requester.bankType = bankType.getContent();
        requester.doPost();
    }

    /**
     * Posts the same fields as AddMicroApply but reuses the existing application's serial. Because
     * it reads applyQyInfo.getSerialNum(), it needs the "applyInfo" extra to have been supplied.
     */
    private void updateMicroApply() {
        UpdateMicroApplyRequester requester = new UpdateMicroApplyRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (result == 200) {
                    showToast("修改成功！");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(msg);
                }
            }
        });
        requester.userId = userManager.getCurrentUserInfo().getUserId();
        requester.comId = userManager.getCurrentUserInfo().getComId();
        requester.comName = userManager.getCurrentUserInfo().getComQymc();
        requester.fzr = userManager.getCurrentUserInfo().getNickName();
        requester.tyshxydm = userManager.getCurrentUserInfo().getTyshxydm();
        requester.slsj = userManager.getCurrentUserInfo().getClrq();
        requester.lxdh = userPhone.getContent();
        requester.zzxs = organizationStyle.getContent();
        requester.sbzyhy = mainBusiness.getContent();
        requester.needApproval = needApproval;
        requester.jydz = userAddress.getContent();
        requester.sjtze = factMoney.getContent();
        requester.ddjyrs = peopleNumber.getContent();
        requester.ddjyrs2 = exceptInvestor.getContent();
        requester.unitId = unitValue;
        requester.unitType = unitType;
        requester.serialNum = applyQyInfo.getSerialNum();
        requester.bankId = bankId.getContent();
        requester.bankType = bankType.getContent();
        requester.doPost();
    }

    /**
     * Checks run in order and stop at the first failure. The emptiness checks come before each
     * number parse on the same field.
     */
    private void judgeInfo() {
        if (StringUtils.isTrimEmpty(userPhone.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "联系电话不能为空!");
        } else if (TextUtils.isEmpty(bankId.getContent())) {
            Toast.makeText(this, "请输入银行账户", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(bankType.getContent())) {
            Toast.makeText(this, "请输入银行类型", Toast.LENGTH_SHORT).show();
        } else if (!VerificationUtils.matcherMobilePhoneNum(userPhone.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "请输入正确联系电话!");
        } else if (StringUtils.isTrimEmpty(organizationStyle.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "组织形式不能为空!");
        } else if (StringUtils.isTrimEmpty(mainBusiness.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "申报主营行业不能为空!");
        } else if (TextUtils.isEmpty(needApproval)) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "请选择是否涉及行政审批!");
        } else if (StringUtils.isTrimEmpty(userAddress.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "经营地址不能为空!");
        } else if (StringUtils.isTrimEmpty(factMoney.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "实际投资额不能为空!");
        } else if (Double.valueOf(factMoney.getContent().trim()) < 10) {
            Toast.makeText(this, "实际投资额不能小于10万", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isTrimEmpty(peopleNumber.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "总就业人数不能为空!");
        } else if (Integer.valueOf(peopleNumber.getContent().trim()) < 3) {
            Toast.makeText(this, "带动就业人数不能小于三人", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isTrimEmpty(exceptInvestor.getContent())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "带动就业人数不能为空!");
        } else if (comparison()) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "除投资者外人数要小于带动就业人数!");
        } else if (StringUtils.isTrimEmpty(unitName.getText().toString())) {
            ToastUtils.showToast(MicroCompanyApplicationActivity.this, "推荐单位不能为空!");
        } else {
            // New or "5" applications are added, "0" and "6" are updated, and any other status
            // does nothing.
            if (StringUtils.isEmpty(wq_status) || StringUtils.equals(wq_status, "5")) {
                AddMicroApply();
            } else {
                if (StringUtils.equals(wq_status, "0") || StringUtils.equals(wq_status, "6")) {
                    updateMicroApply();
                }
            }
        }
    }

    /**
     * Parses both counts without trimming, and a value that fails to parse counts as 0. For
     * example, a total of "5" with "x" excluding investors gives 5 <= 0, which is false.
     */
    public boolean comparison() {
        int a = 0, b = 0;
        try {
            a = Integer.valueOf(peopleNumber.getContent());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {
            b = Integer.valueOf(exceptInvestor.getContent());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return a <= b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_UNIT_INFO) {
                // A branch pick sets unitType 0 and replaces both the shown label and unitValue.
                info = (CommunityAndBranchInfo) data.getSerializableExtra(EXTRA_DATA_KEY_TARGETBODY);
                unitType = 0;
                unitName.setText(info.getLabel());
                unitValue = info.getValue();
            }

            if (requestCode == SELECT_COMMUNITY_INFO) {
                // A community pick does the same but sets unitType 1.
                info = (CommunityAndBranchInfo) data.getSerializableExtra(EXTRA_DATA_KEY_TARGETBODY);
                unitType = 1;
                unitName.setText(info.getLabel());
                unitValue = info.getValue();
            }
        }
    }
}
