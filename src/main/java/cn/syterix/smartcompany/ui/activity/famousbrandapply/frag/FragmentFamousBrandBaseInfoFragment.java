/*
 * Shows and submits the base-information page of a brand application as an Android fragment. Each
 * onResume starts three loads: the saved base record for the serial number passed to newInstance,
 * the user's application status, and the economic-type dictionary. Each load reports once to the
 * shared handler, and only after the third report does initView fill the form and bind the submit
 * button. With no saved record the button posts a new application. With a record, the button is
 * shown only for status "1" or "3" and posts an update carrying the record's id. Yes/no radio rows
 * and date pickers keep string flags and date texts in step, and checkInput gates both posts.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.frag;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.DictConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.company.DictGetRequester;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfoList;
import cn.syterix.smartcompany.core.requester.entity.UserInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousBaseInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.AddFamousBrandApplyBaseInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandBaseInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.UpdateFamousBrandApplyBaseInfoRequester;
import cn.syterix.smartcompany.ui.customview.CustomItemView;
import cn.syterix.smartcompany.ui.customview.FourColumView;
import cn.syterix.smartcompany.ui.customview.picker.DictValueLablePicker;
import cn.syterix.smartcompany.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentFamousBrandBaseInfoFragment extends Fragment {

    private static final String TAG = "FragmentFamousBrandBase";
    /**
     * Builds the fragment with its argument bundle. A null data leaves the "data" key absent, so
     * onCreate reads null into serialNum and the base-record lookup is sent with a null serial
     * number.
     */
    public static FragmentFamousBrandBaseInfoFragment newInstance(String data) {
        Bundle args = new Bundle();
        if (data != null){
            args.putString("data", data);
        }
        FragmentFamousBrandBaseInfoFragment fragment = new FragmentFamousBrandBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serial number of the application taken from the "data" argument; the base-record lookup and
     * both posts send it.
     */
    private String serialNum;
    /**
     * Saved record from the server. It stays null until a lookup succeeds, and its presence is
     * what makes initView call updateView instead of staying in add mode.
     */
    private FamousBaseInfo baseInfo;
    /**
     * Status of the first entry in the user's applications; "1" and "3" are the only values that
     * keep the submit button usable for an existing record.
     */
    private String status;
    private ProgressDialog progressBar;
    /**
     * Reads the serial number and builds the progress dialog that every onResume reuses. It also
     * fixes openTime once, so every date picked later carries the time of day at which the
     * fragment was created, not the time it was picked.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            serialNum = getArguments().getString("data");
        }
        progressBar = new ProgressDialog(getActivity());
        // userManager carries the AppApplication.Manager annotation and is not assigned anywhere
        // in this class, so it has to be in place before onResume reads it.
        AppApplication.getInstance().injectManager(this);
        openTime = new Time();
        openTime.setToNow();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_famous_brand_base_info, container, false);
    }


    /**
     * Paired yes/no radio buttons for the five questions. Their clicks are routed to OnClick, and
     * updateView checks one button of each pair from the saved flags.
     */
    @FindViewById(R.id.radio_is_certificated_yes)
    private RadioButton radioIsCertificatedYes;
    @FindViewById(R.id.radio_is_certificated_no)
    private RadioButton radioIsCertificatedNo;
    @FindViewById(R.id.radio_is_3C_ceritificated_yes)
    private RadioButton radioIs3CCeritificatedYes;
    @FindViewById(R.id.radio_is_3C_ceritificated_no)
    private RadioButton radioIs3CCeritificatedNo;
    @FindViewById(R.id.radio_is_produce_approval_yes)
    private RadioButton radioIsProduceApprovalYes;
    @FindViewById(R.id.radio_is_produce_approval_no)
    private RadioButton radioIsProduceApprovalNo;
    @FindViewById(R.id.radio_is_MMS_approval_yes)
    private RadioButton radioIsMMSApprovalYes;
    @FindViewById(R.id.radio_is_MMS_approval_no)
    private RadioButton radioIsMMSApprovalNo;
    @FindViewById(R.id.radio_useI18n_std_yes)
    private RadioButton radioUseI18nStdYes;
    @FindViewById(R.id.radio_useI18n_std_no)
    private RadioButton radioUseI18nStdNo;

    /**
     * Form rows. FourColumView rows are read through numbered getters (1 and 2), so each one
     * carries two request fields. The date rows are written only by the date picker, the "无"
     * placeholder and updateView.
     */
    @FindViewById(R.id.vComName)
    private CustomItemView vComName;
    @FindViewById(R.id.vComAddress)
    private CustomItemView vComAddress;
    @FindViewById(R.id.vComFzr)
    private FourColumView vComFzr;
    @FindViewById(R.id.vComEconomicType)
    private FourColumView vComEconomicType;
    @FindViewById(R.id.vContact)
    private FourColumView vContact;
    @FindViewById(R.id.vProductName)
    private CustomItemView vProductName;
    @FindViewById(R.id.vTrandeMark)
    private FourColumView vTrandeMark;
    @FindViewById(R.id.vStd)
    private FourColumView vStd;
    @FindViewById(R.id.vUseI18nStdDate)
    private CustomItemView vUseI18nStdDate;
    @FindViewById(R.id.vCertificateDate)
    private CustomItemView vCertificateDate;
    @FindViewById(R.id.vIs3CCertificateDate)
    private CustomItemView vIs3CCertificateDate;
    @FindViewById(R.id.vIsProduceApprovalDate)
    private CustomItemView vIsProduceApprovalDate;
    @FindViewById(R.id.vIsMMSApprovalDate)
    private CustomItemView vIsMMSApprovalDate;
    @FindViewById(R.id.famous_brand_base_info_submit)
    private Button btn_submit;

    /**
     * Yes/no flags sent with each post. "" means no choice yet and fails checkInput, "1" is yes
     * and "0" is no; OnClick and updateView are the only writers.
     */
    private String isCert = "";
    private String is3CCert = "";
    private String isI18nStd = "";
    private String isProduceCert = "";
    private String isMMSPerm = "";

    /**
     * Economic-type dictionary entries, loaded once and then reused; updateView indexes this list
     * by the saved numeric value minus one.
     */
    private List<DictEntryInfo> economicTypeList = new ArrayList<>();
    /**
     * Dict value of the entry chosen in the picker. Only the picker writes it, while checkInput
     * looks at the label shown in the row instead.
     */
    private String economicType = "";
    private UserInfo userInfo;
    @AppApplication.Manager
    private UserManager userManager;

    /**
     * Snapshot of the clock taken in onCreate; it supplies the hour, minute and second for every
     * picked date.
     */
    private Time openTime;
    /**
     * Unpadded year-month-day hour:minute:second pattern. With month 3, day 5 and a time of
     * 9:05:07, it yields "year-3-5 9:5:7".
     */
    private String dateFormat = "%s-%s-%s %s:%s:%s";
    /**
     * Count of load reports received so far; the handler resets it to zero after initView runs.
     */
    private int getNum = 0;
    /**
     * Reports needed before the view is built: one each from getCurrentBaseInfo, getCurrentStatus
     * and getEconomicTypeList.
     */
    private int needDataNum = 3;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The annotated view fields and the OnClick method are not set up anywhere else in this
        // class, so initView and every listener rely on this call having run.
        ViewInjecter.inject(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        getCurrentBaseInfo();
        getCurrentStatus();
        getEconomicTypeList();
        // The user cannot dismiss the dialog; the handler hides it after the third report, and
        // onDestroy dismisses it.
        progressBar.setCancelable(false);
        progressBar.setMessage("开始加载数据");
        progressBar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here because the handler only hides the dialog, and only when a round
        // completes.
        progressBar.dismiss();
    }

    /**
     * Asks for the user's applications and keeps the status of the first one. An empty list or a
     * non-200 code leaves status unchanged, and the report is sent in every case so the round can
     * still complete.
     */
    private void getCurrentStatus() {
        GetFamousBrandApplyInfoRequester rq = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int i, String s, List<FamousApplyInfo> famousApplyInfo) {
                if (i == 200){
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty()){
                        status = famousApplyInfo.get(0).getStatus();
                    }
                }else {
                    Log.d(TAG, "onResult: "+ famousApplyInfo);
                }
                handler.sendEmptyMessage(0);
            }
        });
        // The lookup is keyed by the user id from the common info, not by serialNum.
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    /**
     * Reports straight away when a record is already held; otherwise loads it by serialNum. The
     * record is stored only when code 200 brings a non-null body, so a failed lookup keeps the
     * form in add mode and the next resume tries again.
     */
    private void getCurrentBaseInfo() {
        if (baseInfo != null){
            handler.sendEmptyMessage(0);
        }else {
            GetFamousBrandBaseInfoRequester rq = new GetFamousBrandBaseInfoRequester(new OnResultListener<FamousBaseInfo>() {
                @Override
                public void onResult(int i, String s, FamousBaseInfo famousBaseInfo) {
                    if (i == 200){
                        if (famousBaseInfo != null){
                            baseInfo = famousBaseInfo;
                        }
                    }
                    handler.sendEmptyMessage(0);

                }
            });
            rq.serialNum = serialNum;
            rq.doGet();
        }
    }

    /**
     * Reports straight away when entries are held; otherwise loads the dictionary of type
     * DictConfig.ECONOMIC_TYPE. The list contents are replaced only when code 200 brings a
     * non-null result. An empty result leaves the list empty, so the next resume loads it again.
     */
    private void getEconomicTypeList() {
        if (!economicTypeList.isEmpty()){
            handler.sendEmptyMessage(0);
        }else {
            DictGetRequester rq = new DictGetRequester(new OnResultListener<DictEntryInfoList>() {
                @Override
                public void onResult(int i, String s, DictEntryInfoList dos) {
                    if (i == 200) {
                        if (dos != null && dos.getResult() != null) {
                            economicTypeList.clear();
                            economicTypeList.addAll(dos.getResult());
                        }
                    } else {
                        Log.d(TAG, "onResult: " + s);
                    }
                    handler.sendEmptyMessage(0);
                }
            });
            rq.type = DictConfig.ECONOMIC_TYPE;
            rq.doGet();
        }
    }

    /**
     * Runs once per completed round. It pre-fills the name, address and legal-person fields from
     * the current user only where they are empty, so text typed before a resume survives. It then
     * wires the pickers and binds the submit button to add, which updateView may replace when a
     * saved record exists.
     */
    private void initView() {
        userInfo = userManager.getCurrentUserInfo();
        if (TextUtils.isEmpty(vComName.getContentText())) vComName.setContentText(userInfo.getComQymc());
        if (TextUtils.isEmpty(vComAddress.getContentText())) vComAddress.setContentText(userInfo.getAddres());
        if (TextUtils.isEmpty(vComFzr.getEtContent1())) vComFzr.setEtContent1(userInfo.getNickName());
        vComEconomicType.setTvContent1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker lists economicTypeList as it stands when clicked. Picking an entry
                // shows its label in the row and keeps its value for the posts.
                final DictValueLablePicker picker = new DictValueLablePicker(getActivity(), economicTypeList, new DictValueLablePicker.OnDepartmentPickerClickListener() {

                    @Override
                    public void onSureClicked(DictEntryInfo officeInfo) {
                        vComEconomicType.setTvContent1(officeInfo.getLabel());
                        economicType = officeInfo.getValue();
                    }
                });
                picker.show();
            }
        });
        vTrandeMark.setTvContent2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 6 and 7 point the date picker at the second text of the trademark row and
                // the standard row.
                onCreateDialog(6).show();
            }
        });
        vStd.setTvContent2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateDialog(7).show();
            }
        });
        // Add mode is the default; updateView overrides it with btnModListener or hides the
        // button.
        btn_submit.setOnClickListener(btnAddListener);
        if (baseInfo != null){
            updateView();
        }
    }

    /**
     * Requires baseInfo. Status "1" or "3" turns the button into the modify action. Any other
     * status, including null when the status load failed, hides the button and makes it
     * unclickable. The form fields are then overwritten with the saved values, replacing the
     * user-info defaults set by initView.
     */
    private void updateView() {
        if (TextUtils.equals(status, "1")
                || TextUtils.equals(status, "3")){
            btn_submit.setText("提交修改");
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setOnClickListener(btnModListener);
        }else{
            btn_submit.setClickable(false);
            btn_submit.setVisibility(View.GONE);
        }

        vComName.setContentText(baseInfo.getComName());
        vComAddress.setContentText(baseInfo.getComAddress());
        vComFzr.setEtContent1(baseInfo.getComFzr());
        vComFzr.setEtContent2(baseInfo.getComPostCode());

        // Shows the raw stored value first, then replaces it with a label once the dictionary is
        // loaded. Entry values are taken to start at 1 in list order, so a stored "3" shows the
        // label at index 2. A stored value that is not a number, or that falls outside the list,
        // throws here.
        vComEconomicType.setTvContent1(baseInfo.getComEconomicType());
        if (!economicTypeList.isEmpty() && baseInfo != null){
            vComEconomicType.setTvContent1(economicTypeList.get(Integer.valueOf(baseInfo.getComEconomicType()) - 1).getLabel());
        }

        vComEconomicType.setEtContent2(baseInfo.getComEmployeerNum());
        vContact.setEtContent1(baseInfo.getComContactWay());
        vContact.setEtContent2(baseInfo.getComContactPhone());
        vProductName.setContentText(baseInfo.getComReportProduct());
        vTrandeMark.setEtContent1(baseInfo.getComTradeMarkName());
        vTrandeMark.setTvContent2(baseInfo.getComTradeMarkRegDate());
        vStd.setEtContent1(baseInfo.getComReportProductStd());
        vStd.setTvContent2(baseInfo.getComMassPruductionDate());
        // Each yes/no pair follows the same rule. "1" checks yes, shows the saved date and sets
        // the flag to "1". Anything else, including null, checks no, shows the "无" placeholder and
        // sets "0", so the flags sent later match what is displayed.
        if (TextUtils.equals(baseInfo.getComUseI18nStd(), "1")){
            radioUseI18nStdYes.setChecked(true);
            radioUseI18nStdNo.setChecked(false);
            vUseI18nStdDate.setTvContent(baseInfo.getComUseI18nStdDate());
            isI18nStd = "1";
        } else {
            radioUseI18nStdYes.setChecked(false);
            radioUseI18nStdNo.setChecked(true);
            vUseI18nStdDate.setTvContent("无");
            isI18nStd = "0";
        }
        if (TextUtils.equals(baseInfo.getComCertificated(), "1")){
            radioIsCertificatedYes.setChecked(true);
            radioIsCertificatedNo.setChecked(false);
            vCertificateDate.setTvContent(baseInfo.getComCertificatedDate());
            isCert = "1";
        }else {
            radioIsCertificatedYes.setChecked(false);
            radioIsCertificatedNo.setChecked(true);
            vCertificateDate.setTvContent("无");
            isCert = "0";
        }
        if (TextUtils.equals(baseInfo.getComIsForce3cProduct(), "1")){
            radioIs3CCeritificatedYes.setChecked(true);
            radioIs3CCeritificatedNo.setChecked(false);
            vIs3CCertificateDate.setTvContent(baseInfo.getComForce3cProductCertDate());
            is3CCert = "1";
        }else {
            radioIs3CCeritificatedYes.setChecked(false);
            radioIs3CCeritificatedNo.setChecked(true);
            vIs3CCertificateDate.setTvContent("无");
            is3CCert = "0";
        }
        if (TextUtils.equals(baseInfo.getComIsProductApproval(), "1")){
            radioIsProduceApprovalYes.setChecked(true);
            radioIsProduceApprovalNo.setChecked(false);
            vIsProduceApprovalDate.setTvContent(baseInfo.getComProductApprovalDate());
            isProduceCert = "1";
        }else {
            radioIsProduceApprovalNo.setChecked(true);
            radioIsProduceApprovalYes.setChecked(false);
            vIsProduceApprovalDate.setTvContent("无");
            isProduceCert = "0";
        }
        if (TextUtils.equals(baseInfo.getComIsMakeMeasure(), "1")){
            radioIsMMSApprovalYes.setChecked(true);
            radioIsMMSApprovalNo.setChecked(false);
            vIsMMSApprovalDate.setTvContent(baseInfo.getComMakeMeasureApprovalDate());
            isMMSPerm = "1";
        }else {
            radioIsMMSApprovalYes.setChecked(false);
            radioIsMMSApprovalNo.setChecked(true);
            vIsMMSApprovalDate.setTvContent("无");
            isMMSPerm = "0";
        }
    }


    /**
     * Posts a new application. A fast repeat click, as judged by Utils.isFastDoubleClick, only
     * shows a wait message and sends nothing.
     */
    private View.OnClickListener btnAddListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                Toast.makeText(getActivity(), "数据正在处理，请稍后", Toast.LENGTH_SHORT).show();
                return;
            } else {
                add();
            }
        }
    };

    /**
     * Same guard as btnAddListener, but this one posts an update of the held record.
     */
    private View.OnClickListener btnModListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                Toast.makeText(getActivity(), "数据正在处理，请稍后", Toast.LENGTH_SHORT).show();
                return;
            } else {
                updateFamousBrandBaseInfo();
            }
        }
    };

    /**
     * Validates, then posts every form field plus the held record's id. The callback returns early
     * when the fragment is no longer attached to an activity, because the toasts need one. Success
     * leaves the button as it is, so later edits can be sent again.
     */
    private void updateFamousBrandBaseInfo() {
        if (checkInput()){
            UpdateFamousBrandApplyBaseInfoRequester rq = new UpdateFamousBrandApplyBaseInfoRequester(new OnResultListener<String>() {
                @Override
                public void onResult(int i, String s, String o) {
                    if (getActivity() == null) return;
                    if (i == 200){
                        Toast.makeText(getActivity(), "更新资料成功", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Uses the userInfo loaded in initView; this button is bound only there, so userInfo
            // is set before any click.
            rq.comId = userInfo.getComId();
            rq.comName = vComName.getContentText();
            rq.comAddress = vComAddress.getContentText();
            rq.comFzr = vComFzr.getEtContent1();
            rq.comPostCode = vComFzr.getEtContent2();
            rq.comContactWay = vContact.getEtContent1();
            rq.comContactPhone = vContact.getEtContent2();
            // Sends the dict value from the picker, not the label shown in the row.
            rq.comEconomicType = economicType;
            rq.comEmployeerNum = vComEconomicType.getEtContent2();
            rq.comReportProduct = vProductName.getContentText();
            rq.comTradeMarkName = vTrandeMark.getEtContent1();
            rq.comTradeMarkRegDate =vTrandeMark.getTvContent2();
            rq.comReportProductStd = vStd.getEtContent1();
            rq.comMassPruductionDate = vStd.getTvContent2();
            rq.comUseI18nStd = isI18nStd;
            // Date rows are sent exactly as displayed, so a "no" answer sends the "无" placeholder
            // text as its date.
            rq.comUseI18nStdDate = vUseI18nStdDate.getTvContent();
            rq.comCertificated = isCert;
            rq.comCertificatedDate = vCertificateDate.getTvContent();
            rq.comIsForce3CProduct = is3CCert;
            rq.comForce3CProductCertDate = vIs3CCertificateDate.getTvContent();
            rq.comIsProductApproval = isProduceCert;
            rq.comProductApprovalDate = vIsProduceApprovalDate.getTvContent();
            rq.comIsMakeMeasure = isMMSPerm;
            rq.comMakeMeasureApprovalDate = vIsMMSApprovalDate.getTvContent();
            rq.serialNum = serialNum;
            rq.userId = userInfo.getUserId();
            rq.userName = userInfo.getNickName();
            rq.status = "1";
            rq.id = baseInfo.getId();
            rq.doPost();
        }
    }

    /**
     * Uses the same validation and fields as updateFamousBrandBaseInfo, but sends no record id and
     * sets applyType "1". On success the button is hidden and its listener cleared, so the same
     * application cannot be posted twice from this screen. baseInfo stays null, so the next resume
     * asks the server for the record again.
     */
    private void add() {
        if (checkInput()) {
            AddFamousBrandApplyBaseInfoRequester rq = new AddFamousBrandApplyBaseInfoRequester(new OnResultListener<String>() {
                @Override
                public void onResult(int i, String s, String s2) {
                    if (getActivity() == null) return;
                    if (i == 200) {
                        Toast.makeText(getActivity(), "添加申请成功", Toast.LENGTH_SHORT).show();
                        btn_submit.setVisibility(View.GONE);
                        btn_submit.setOnClickListener(null);
                    } else {
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            rq.comId = userInfo.getComId();
            rq.comName = vComName.getContentText();
            rq.comAddress = vComAddress.getContentText();
            rq.comFzr = vComFzr.getEtContent1();
            rq.comPostCode = vComFzr.getEtContent2();
            rq.comContactWay = vContact.getEtContent1();
            rq.comContactPhone = vContact.getEtContent2();
            rq.comEconomicType = economicType;
            rq.comEmployeerNum = vComEconomicType.getEtContent2();
            rq.comReportProduct = vProductName.getContentText();
            rq.comTradeMarkName = vTrandeMark.getEtContent1();
            rq.comTradeMarkRegDate =vTrandeMark.getTvContent2();
            rq.comReportProductStd = vStd.getEtContent1();
            rq.comMassPruductionDate = vStd.getTvContent2();
            rq.comUseI18nStd = isI18nStd;
            rq.comUseI18nStdDate = vUseI18nStdDate.getTvContent();
            rq.comCertificated = isCert;
            rq.comCertificatedDate = vCertificateDate.getTvContent();
            rq.comIsForce3CProduct = is3CCert;
            rq.comForce3CProductCertDate = vIs3CCertificateDate.getTvContent();
            rq.comIsProductApproval = isProduceCert;
            rq.comProductApprovalDate = vIsProduceApprovalDate.getTvContent();
            rq.comIsMakeMeasure = isMMSPerm;
            rq.comMakeMeasureApprovalDate = vIsMMSApprovalDate.getTvContent();
            rq.serialNum = serialNum;
            rq.userId = userInfo.getUserId();
            rq.userName = userInfo.getNickName();
            rq.status = "1";
            rq.applyType = "1";
            rq.doPost();
        }
    }

    /**
     * The five date rows open pickers with codes 1 to 5. A yes radio sets its flag to "1" and
     * clears the "无" placeholder, leaving the row empty so that checkInput demands a date; a real
     * date already in the row is kept. A no radio sets the flag to "0" and puts the placeholder
     * back.
     */
    @OnClick({R.id.radio_is_certificated_yes, R.id.radio_is_certificated_no,
            R.id.radio_is_3C_ceritificated_yes, R.id.radio_is_3C_ceritificated_no,
            R.id.radio_is_produce_approval_yes, R.id.radio_is_produce_approval_no,
            R.id.radio_is_MMS_approval_yes, R.id.radio_is_MMS_approval_no,
            R.id.radio_useI18n_std_yes, R.id.radio_useI18n_std_no,
            R.id.vUseI18nStdDate, R.id.vCertificateDate,
            R.id.vIs3CCertificateDate, R.id.vIsProduceApprovalDate,
            R.id.vIsMMSApprovalDate})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.vUseI18nStdDate:
                onCreateDialog(1).show();
                break;
            case R.id.vCertificateDate:
                onCreateDialog(2).show();
                break;
            case R.id.vIs3CCertificateDate:
                onCreateDialog(3).show();
                break;
            case R.id.vIsProduceApprovalDate:
                onCreateDialog(4).show();
                break;
            case R.id.vIsMMSApprovalDate:
                onCreateDialog(5).show();
                break;
            case R.id.radio_is_certificated_yes:
                isCert = "1";
                if (TextUtils.equals(vCertificateDate.getTvContent(), "无")) vCertificateDate.setTvContent("");
                break;
            case R.id.radio_is_certificated_no:
                isCert = "0";
                vCertificateDate.setTvContent("无");
                break;
            case R.id.radio_is_3C_ceritificated_yes:
                is3CCert = "1";
                if (TextUtils.equals(vIs3CCertificateDate.getTvContent(), "无")) vIs3CCertificateDate.setTvContent("");
                break;
            case R.id.radio_is_3C_ceritificated_no:
                is3CCert = "0";
                vIs3CCertificateDate.setTvContent("无");
                break;
            case R.id.radio_is_produce_approval_yes:
                isProduceCert = "1";
                if (TextUtils.equals(vIsProduceApprovalDate.getTvContent(), "无")) vIsProduceApprovalDate.setTvContent("");
                break;
            case R.id.radio_is_produce_approval_no:
                isProduceCert = "0";
                vIsProduceApprovalDate.setTvContent("无");
                break;
            case R.id.radio_is_MMS_approval_yes:
                isMMSPerm = "1";
                if (TextUtils.equals(vIsMMSApprovalDate.getTvContent(), "无")) vIsMMSApprovalDate.setTvContent("");
                break;
            case R.id.radio_is_MMS_approval_no:
                isMMSPerm = "0";
                vIsMMSApprovalDate.setTvContent("无");
                break;
            case R.id.radio_useI18n_std_yes:
                isI18nStd = "1";
                if (TextUtils.equals(vUseI18nStdDate.getTvContent(), "无")) vUseI18nStdDate.setTvContent("");
                break;
            case R.id.radio_useI18n_std_no:
                isI18nStd = "0";
                vUseI18nStdDate.setTvContent("无");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a date picker opened on today's date. selView chooses which row gets the result: 1 to
     * 5 are the yes/no date rows, 6 is the trademark date and 7 is the mass-production date, and
     * any other code sets nothing. This is a plain method of the fragment, so each call builds a
     * new dialog.
     */
    protected Dialog onCreateDialog(final int selView) {
        Dialog dialog = null;
        Calendar c = Calendar.getInstance();
        dialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months start at 0, so January arrives as 0 and is written as
                        // 1.
                        int currentMonth = monthOfYear + 1;
                        switch (selView) {
                            case 1:
                                // The time part comes from openTime, not from the moment of
                                // picking.
                                vUseI18nStdDate.setTvContent(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            case 2:
                                vCertificateDate.setTvContent(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            case 3:
                                vIs3CCertificateDate.setTvContent(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            case 4:
                                vIsProduceApprovalDate.setTvContent(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            case 5:
                                vIsMMSApprovalDate.setTvContent(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            case 6:
                                vTrandeMark.setTvContent2(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            case 7:
                                vStd.setTvContent2(String.format(dateFormat, year, currentMonth, dayOfMonth, openTime.hour, openTime.minute, openTime.second));
                                break;
                            default:
                                break;
                        }
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        return dialog;
    }

    /**
     * Checks the fields in form order and stops at the first failure, showing that field's own
     * toast and returning false. For each yes/no question an empty flag fails, and a "1" flag also
     * needs a non-empty date text; a "0" flag skips the date check.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(vComName.getContentText())) {
            Toast.makeText(getActivity(), "请输入企业名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vComAddress.getContentText())) {
            Toast.makeText(getActivity(), "请输入企业地址", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vComFzr.getEtContent1())) {
            Toast.makeText(getActivity(), "请输入企业法人", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vComFzr.getEtContent2())) {
            Toast.makeText(getActivity(), "请输入邮政编码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vComEconomicType.getTvContent1())) {
            Toast.makeText(getActivity(), "请输入经济类型", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vComEconomicType.getEtContent2())) {
            Toast.makeText(getActivity(), "请输入职工人数", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vContact.getEtContent1())) {
            Toast.makeText(getActivity(), "请输入联系人", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vContact.getEtContent2())) {
            Toast.makeText(getActivity(), "请输入联系电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vProductName.getContentText())) {
            Toast.makeText(getActivity(), "输入申报产品名称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vTrandeMark.getEtContent1()) || TextUtils.isEmpty(vTrandeMark.getTvContent2())) {
            Toast.makeText(getActivity(), "请输入注册商标及注册时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(vStd.getEtContent1()) || TextUtils.isEmpty(vStd.getTvContent2())) {
            Toast.makeText(getActivity(), "请输入申报产品标准及量产时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(isI18nStd)) {
            Toast.makeText(getActivity(), "请选择是否采用国际标准或国外先进标准", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.equals(isI18nStd, "1") && TextUtils.isEmpty(vUseI18nStdDate.getTvContent())) {
            Toast.makeText(getActivity(), "请填写采用标准时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(isCert)) {
            Toast.makeText(getActivity(), "请选择是否进行产品认证", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.equals(isCert, "1") && TextUtils.isEmpty(vCertificateDate.getTvContent())) {
            Toast.makeText(getActivity(), "请填写产品进行认证的时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(is3CCert)) {
            Toast.makeText(getActivity(), "请选择产品是否强制性3C认证管理产品", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.equals(is3CCert, "1") && TextUtils.isEmpty(vIs3CCertificateDate.getTvContent())) {
            Toast.makeText(getActivity(), "请选择产品进行3C认证时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(isProduceCert)) {
            Toast.makeText(getActivity(), "请选择是否生产许可证产品", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.equals(isProduceCert, "1") && TextUtils.isEmpty(vIsProduceApprovalDate.getTvContent())) {
            Toast.makeText(getActivity(), "请填写获取生产许可证时间", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(isMMSPerm)) {
            Toast.makeText(getActivity(), "请选择是否制造计量器具许可证产品", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.equals(isMMSPerm, "1") && TextUtils.isEmpty(vIsMMSApprovalDate.getTvContent())) {
            Toast.makeText(getActivity(), "请填写获取制造计量器具许可证时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    // Counts finished loads; the view is filled once all needed data has arrived
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what 0 is used; each of the three loaders sends it exactly once per call.
            switch (msg.what) {
                case 0:
                   getNum++;
                    // Reaching three means the base record, the status and the dictionary have
                    // each reported, so updateView can rely on all of them. Reports do not carry a
                    // round marker, so loads from a quick second resume add into the same count.
                    if (getNum >= needDataNum){
                        initView();
                        progressBar.hide();
                        // Reset so that the next onResume round counts from zero again.
                        getNum = 0;
                    }
                    break;

            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here because the Handler is not subclassed.
            return false;
        }
    });
}
