/*
 * Drives the micro-enterprise support application screen: it loads the company's registration
 * details and the user's current application, then gates each step in a fixed order (application
 * form, investor table, employment table, materials, final submit). onResume starts the server
 * requests, and their callbacks fill the shared status fields (serialNum, wqStatus, applyId,
 * workerId, leaderId, materialId), the required head counts and the two staff lists. Callbacks
 * post to mHandler, which refreshes the "filled/required" counters and closes the loading dialog.
 * onClick reads those fields to decide whether to block with a toast or open the next screen.
 * Final submit first fetches the material list, asks for confirmation, then runs a chain of checks
 * before posting.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.microapplymanager.MicroApplyQyInfoManager;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.CurrentApplyInfo;
import cn.syterix.smartcompany.core.requester.entity.MicroApplyQyInfo;
import cn.syterix.smartcompany.core.requester.entity.MicroMaterialInfo;
import cn.syterix.smartcompany.core.requester.entity.SaveMicroApplyInfo;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.AddApplySupportRequster;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetMicroApplyQyInfoRequster;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetMicroMaterialRequester;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetMyCurrentApplyRequster;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.companyinfo.BusinessBasicDetailInfo;
import cn.syterix.smartcompany.ui.activity.companyinfo.GetBusinessBasicDetailRequster;
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/*
 * "申请扶持"界面
 * */

public class MicroSupportApplyActivity extends BaseActivity {

    private LinearLayout layoutapplystatus;
    @FindViewById(R.id.micro_application)
    private ImageButton microapplication;
    @FindViewById(R.id.micro_materials)
    private ImageButton micromaterials;
    @FindViewById(R.id.micro_investor)
    private ImageButton microinvestor;
    @FindViewById(R.id.micro_employment)
    private ImageButton microemployment;
    private EditableMixedItem microcompanyhelpapplyhistory;


    private ApplyListTable listTable;
    private ApplyListEmployeer listEmployeer, listInvestor;
    private ApplyListRelativeInfo listRelativeInfo;
    private ApplyListStatus listStatus;
    private ApplyListRequest listRequest;

    private ProgressDialog progressDialog;
    private BusinessBasicDetailInfo mInfo;
    @AppApplication.Manager
    private UserManager userManager;
    @AppApplication.Manager
    private MicroApplyQyInfoManager microApplyQyInfoManager;
    private SaveMicroApplyInfo saveMicroApplyInfo;
    private MicroApplyQyInfo info;
    private List<MicroMaterialInfo> materialInfoList;
    /**
     * Status values from the server's current-application reply. They are reset to "" before each
     * fetch, and an empty value means "not yet done" to the click gates: leaderId unlocks the
     * employment table and workerId unlocks the materials.
     */
    private String serialNum, wqStatus, applyId, workerId, leaderId, materialId;
    /**
     * Required head counts, both derived in getMicroApplyQyInfo from the company info. tzzNum is
     * investors and employmentNum is employed staff. Both are zeroed before each fetch.
     */
    private int tzzNum, employmentNum;
    /**
     * Investors (staff type "0") and employed staff (type "1") already saved on the server. They
     * are compared against tzzNum and employmentNum to decide between "add remaining" and "modify"
     * screens.
     */
    private List<MicroStaffInfo> tzzList = new ArrayList<>(), jyzList = new ArrayList<>();
    private MicroApplyHistoryInfo applyHistoryInfo;
    public static final String IS_CHECKBOX_STATUS = "is_checkbox_status";

    /**
     * "1" once the user has ticked the support conditions or an application already exists. "0"
     * routes the application button to the conditions screen first.
     */
    private String isCheckAllStatus = "0"; //默认是不选的
    /**
     * Cut-off date for company registration. Only its leading "yyyy-MM-dd" part is read, because
     * DateFormat.parse(String) stops once the pattern is matched and ignores the trailing time.
     */
    private String endDate = "2012-02-08 00:00:00";


    // MicroCompanyApplicationActivity 的请求码
    public static final int CODE_MICRO_COMPANY_APPLICATION = 118;
    public static final int CODE_MICRO_INVESTOR_TABLE = 119;
    public static final int CODE_MICRO_EMPLOYMENT_TABLE = 120;
    // MicroCompanyMaterialsActivity 的请求码
    public static final int CODE_MICRO_COMPANY_MATERIALS = 121;

    private Button btnviewrelativeinfo, btnviewinvestor, btnviewemploeer, btnviewapply;


    @FindViewById(R.id.tv_material_table)
    private TextView tv_material_table;
    @FindViewById(R.id.tv_employeer_table)
    private TextView tv_employeer_table;
    @FindViewById(R.id.tv_investor_table)
    private TextView tv_investor_table;
    @FindViewById(R.id.tv_apply_table)
    private TextView tv_apply_table;


    private TextView applyrequeststatus, applyrequestreplytime, applyrequetreply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_micro_support_apply);

        microcompanyhelpapplyhistory = (EditableMixedItem) findViewById(R.id.micro_company_help_apply_history);
        micromaterials = (ImageButton) findViewById(R.id.micro_materials);
        microemployment = (ImageButton) findViewById(R.id.micro_employment);
        microinvestor = (ImageButton) findViewById(R.id.micro_investor);
        microapplication = (ImageButton) findViewById(R.id.micro_application);
        
        ViewInjecter.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh loading dialog is made on every resume. It is closed by whichever handler
        // message arrives from the requests started below.
        progressDialog = createProgressDialog("正在加载", false);

        getBussinessInfo();
        checkWhetherApplayMicroenterprise();
        // Clearing here drops counts left over from the previous visit, so the counters do not
        // show stale totals while the staff list is refetched.
        tzzList.clear();
        jyzList.clear();
    }

    /**
     * Refreshes the counters from the current list sizes and required numbers. For example, 1
     * saved investor of 2 required shows "投资者表(1/2)". It runs once per handler message 0, so the
     * text updates as each request finishes.
     */
    private void initView() {
        tv_investor_table.setText(String.format("投资者表(%s/%s)", tzzList.size(), tzzNum));

        tv_employeer_table.setText(String.format("就业者表(%s/%s)", jyzList.size(), employmentNum));

        microinvestor.setClickable(true);
        microemployment.setClickable(true);
        micromaterials.setClickable(true);
    }

    /**
     * Message 0 means a request finished (or there was nothing more to load) and refreshes the
     * view; message 1 means a load failed. Both close the loading dialog. Since several requests
     * each post a message, initView and dismiss can run more than once per resume.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                initView();
                progressDialog.dismiss();
            } else if (msg.what == 1) {
                showToast("获取数据失败，请检查网络或是否填写申请");

                progressDialog.dismiss();
            }
            return false;
        }
    });

    /**
     * Clears every status field so that, if the next fetch fails, the gates in onClick see empty
     * values rather than ids from an earlier load.
     */
    private void resetStatusArgs() {
        serialNum = "";
        wqStatus = "";
        applyId = "";
        workerId = "";
        leaderId = "";
        materialId = "";

    }

    /**
     * Fetches the user's current application. On 200 it stores the status fields. If an applyId
     * exists, it loads the company details and marks the conditions as accepted, because an
     * application already exists; otherwise it only refreshes the view. Any other code posts the
     * failure message.
     */
    void checkWhetherApplayMicroenterprise() {
        resetStatusArgs();
        GetMyCurrentApplyRequster requster = new GetMyCurrentApplyRequster(new OnResultListener<CurrentApplyInfo>() {
            @Override
            public void onResult(int resultCode, String msg, CurrentApplyInfo info) {
                // 根据 resultCode 来判断当前用户是否已经提交了小微企业申请
                // 根据提交的结果来控制相应的操作
                if (resultCode == 200) {
                    serialNum = info.getSerialNum();
                    wqStatus = info.getWqStatus();
                    applyId = info.getApplyId();
                    workerId = info.getWorkerId();
                    leaderId = info.getLeaderId();
                    materialId = info.getMaterialId();

                    if (!StringUtils.isEmpty(applyId)) {

                        getMicroApplyQyInfo();
                        isCheckAllStatus = "1"; //已经勾选
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            }
        });
        // The request is keyed by the logged-in user's id from UserManager.
        requster.userId = userManager.getCommonInfo().getUserId();
        requster.doGet();
    }


    @OnClick({R.id.micro_company_help_apply_history,
            R.id.micro_materials,
            R.id.micro_employment,
            R.id.micro_investor,
            R.id.micro_application,
            R.id.btn_final_submit})
    protected void onClick(View view) {
        // intent and mBundle are filled only by the branch that opens another screen; the other
        // branches just show a toast.
        Intent intent = new Intent();

        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_final_submit:
                //最终提交资料
                if (StringUtils.equals(wqStatus, "5")) {
                    Toast.makeText(this,
                            "你的申请已被驳回，请重新申请", Toast.LENGTH_SHORT).show();
                } else {
                    // Submission does not check anything locally yet. It first loads the uploaded
                    // material list, and the checks run in final_submit after the user confirms.
                    getMaterials();
                }
                break;
            case R.id.micro_company_help_apply_history:
                //查看申请历史
                if (StringUtils.isEmpty(wqStatus)) {
                    Toast.makeText(this, "你还未提交申请。", Toast.LENGTH_SHORT).show();

                } else {
                    //如果有申请资料则进入申请历史界面
                    intent = new Intent(getActivity(), MicroApplyHistoryActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.micro_materials:
                //相关资料上传
                if (StringUtils.equals(wqStatus, "5")) {
                    Toast.makeText(this,
                            "你的申请已被驳回，请重新申请", Toast.LENGTH_SHORT).show();
                } else {
                    // Materials need the employment table saved (workerId set) and fully filled.
                    // For example, 2 employees entered of 3 required blocks with a toast.
                    if (StringUtils.isEmpty(workerId)) {
                        showToast("请先提交就业人数表");
                        return;
                    }
                    if (jyzList.size() < employmentNum) {
                        Toast.makeText(this, "请先填写完就业者表", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only statuses "0" and "6" allow editing here; any other non-empty status is
                    // treated as being processed.
                    if (StringUtils.equals(wqStatus, "0") || StringUtils.equals(wqStatus, "6")) {

                        intent.setClass(this, MicroCompanyMaterialsActivity.class);
                        // Passes the company info loaded by getMicroApplyQyInfo; it stays null if
                        // that request was never made or failed.
                        intent.putExtra("applyInfo", info);
                        startActivityForResult(intent, CODE_MICRO_COMPANY_MATERIALS);
                    } else {
                        showToast("资料受理中，暂时无法修改");
                    }
                }
                break;
            case R.id.micro_employment:
                //就业人数表
                if (StringUtils.equals(wqStatus, "5")) {
                    Toast.makeText(this,
                            "你的申请已被驳回，请重新申请", Toast.LENGTH_SHORT).show();
                } else {
                    // The employment table is locked until the investor table has been saved
                    // (leaderId set) and every required investor has been entered.
                    if (StringUtils.isEmpty(leaderId)) {
                        showToast("请先提交投资者表");
                        return;
                    }
                    if (tzzList.size() < tzzNum) {
                        Toast.makeText(this, "请先填写完投资者表", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (StringUtils.equals(wqStatus, "0") || StringUtils.equals(wqStatus, "6")) {

                        // A full list opens the edit mode with the whole list and the full
                        // required count. A partial list opens add mode with only the shortfall;
                        // for example, employmentNum 3 with 1 entry passes needNum 2.
                        if (jyzList.size() >= employmentNum) {
                            //就业者列表已填完要求人数 跳转到修改界面
                            intent.setClass(getActivity(), MicroEmploymentTable2Activity.class);
                            intent.putExtra("needNum", employmentNum);
                            intent.putExtra("applyId", applyId);
                            intent.putExtra("serialNum", serialNum);
                            intent.putExtra("type", 1); //1 —> 就业者列表, 0 -> 投资者列表
                            intent.putExtra("isMod", true); //跳转到修改界面
                            mBundle.putParcelable("data", new StaffListBean(jyzList));
                            intent.putExtras(mBundle);
                            startActivity(intent);
                        } else {
                            if (jyzList.size() < employmentNum) {
                                //就业者列表未填完，跳转到填写就业者信息界面
                                intent.setClass(getActivity(), MicroEmploymentTable2Activity.class);
                                intent.putExtra("needNum", employmentNum - jyzList.size());
                                intent.putExtra("applyId", applyId);
                                intent.putExtra("serialNum", serialNum);
                                intent.putExtra("type", 1); //1 —> 就业者列表, 0 -> 投资者列表
                                intent.putExtra("isMod", false);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Toast.makeText(this,
                                "你的申请已提交，暂时无法修改", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.micro_investor:
                //投资者表
                if (StringUtils.equals(wqStatus, "5")) {
                    Toast.makeText(this,
                            "你的申请已被驳回，请重新申请", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty status means no application exists yet, so the investor table is
                    // blocked until the form is filled.
                    if (StringUtils.isEmpty(wqStatus)) {
                        Toast.makeText(this, "请先填写申请书", Toast.LENGTH_SHORT).show();
                    } else {
                        if (StringUtils.equals(wqStatus, "0") || StringUtils.equals(wqStatus, "6")) {

                            if (StringUtils.equals(wqStatus, "5")) {
                                Toast.makeText(this,
                                        "你的申请已被驳回，请重新申请", Toast.LENGTH_SHORT).show();
                            } else {
                                // Same split as the employment table, but with
                                // MicroEmploymentTableActivity and type 0. For example, tzzNum 2
                                // with 0 entries opens add mode with needNum 2, and with 2 entries
                                // opens edit mode with the list attached.
                                if (tzzList.size() >= tzzNum) {
                                    //投资者列表已填完要求人数 跳转到修改界面
                                    intent.setClass(this, MicroEmploymentTableActivity.class);
                                    intent.putExtra("needNum", tzzNum);
                                    intent.putExtra("applyId", applyId);
                                    intent.putExtra("serialNum", serialNum);
                                    intent.putExtra("type", 0); //1 —> 就业者列表, 0 -> 投资者列表
                                    intent.putExtra("isMod", true); //跳转到修改界面
                                    mBundle.putParcelable("data", new StaffListBean(tzzList));
                                    intent.putExtras(mBundle);
                                    startActivity(intent);
                                } else {
                                    if (tzzList.size() < tzzNum) {
                                        //投资者列表未填完，跳转到填写投资者信息界面
                                        intent.setClass(this, MicroEmploymentTableActivity.class);
                                        intent.putExtra("needNum", tzzNum - tzzList.size());
                                        intent.putExtra("applyId", applyId);
                                        intent.putExtra("serialNum", serialNum);
                                        intent.putExtra("type", 0); //1 —> 就业者列表, 0 -> 投资者列表
                                        intent.putExtra("isMod", false);
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this,
                                    "你的申请已提交，暂时无法修改", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.micro_application:
                //申请书获取最新信息

                SimpleDateFormat sFmt = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                Date a = null, b = null;
                try {
                    a = sFmt.parse(mInfo.getClrq());
                    b = sFmt.parse(endDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (a == null || b == null) {
                    showToast("获取数据失败，请检查网络或是否填写申请");
                    break;
                }

                // before() is strict: a registration date of 2012-02-07 is blocked, while
                // 2012-02-08 is allowed through.
                if (a.before(b)) {// 如果工商注册日期是2012年2月8日以前的
                    Toast.makeText(this, "2012年2月8日以前成立的企业无法申请", Toast.LENGTH_SHORT).show();
                } else {
                    // Users of type 2 may not fill in the application form.
                    if (userManager.getUserType() == 2) {
                        Toast.makeText(this, "只有负责人才可以提交", Toast.LENGTH_SHORT).show();
                    } else {
                        // With the conditions not yet accepted, the user is sent to the conditions
                        // screen with request code 10. onActivityResult then stores the returned
                        // flag, and the user must press the button again.
                        if ("0".equals(isCheckAllStatus)) {
                            //进入申请条件界面

                            showToast("请阅读并勾选申请扶持条件");
                            intent.setClass(this, MicroApplayConditionActivity.class);
                            startActivityForResult(intent, 10);
                        } else {
                            // A non-empty status other than "0" or "6" allows only status "5" back
                            // into the form. That path passes status and applyId but not the
                            // loaded info; every other status gets the "being processed" toast.
                            if ((!StringUtils.isEmpty(wqStatus)) && (!StringUtils.equals(wqStatus, "0")) && (!StringUtils.equals(wqStatus, "6"))) {
                                if (StringUtils.equals(wqStatus, "5")) {
                                    intent.setClass(this, MicroCompanyApplicationActivity.class);
                                    intent.putExtra("status", wqStatus);
                                    intent.putExtra("applyId", applyId);
                                    startActivityForResult(intent, CODE_MICRO_COMPANY_APPLICATION);
                                } else {
                                    Toast.makeText(this, "资料受理中", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // No application yet, or an editable one: open the form with the
                                // loaded company info so it can be prefilled.
                                intent.setClass(this, MicroCompanyApplicationActivity.class);
                                intent.putExtra("status", wqStatus);
                                intent.putExtra("applyId", applyId);
                                intent.putExtra("applyInfo", info);
                                startActivityForResult(intent, CODE_MICRO_COMPANY_APPLICATION);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Confirmation step between loading materials and submitting. Only the positive button
     * continues to final_submit; the negative one just closes the dialog.
     */
    private void waitToChecked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("确定提交？")
                .setMessage("  你的资料都填写完善了么？请仔细检查哦，如果不按照要求填写，会被退回，而且会严重影响你的申请进度。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final_submit();
                    }
                }).setNegativeButton("暂时不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();


    }

    /**
     * Checks run in a fixed order and only the first failure is shown: ids, investor and employee
     * counts, materials id, status, the loaded material list, the approval document, then one
     * contract per required employee. Only when all pass is the submission posted with the user id
     * and serial number.
     */
    private void final_submit() {
        if (StringUtils.isEmpty(applyId)) {
            Toast.makeText(this, "请先填写申请书", Toast.LENGTH_SHORT).show();
        } //流水号
        else if (StringUtils.isEmpty(serialNum)) {
            Toast.makeText(this, "请先填写申请书", Toast.LENGTH_SHORT).show();
        } // 判断投资者信息是否填写完整
        else if (tzzList.size() < tzzNum) {
            Toast.makeText(this, "请把投资者信息填写完整", Toast.LENGTH_SHORT).show();
        } else if (jyzList.size() < employmentNum) {
            Toast.makeText(this, "请把就业者信息填写完整", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(materialId)) {
            Toast.makeText(this, "请上传相关资料", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(wqStatus)) {
            Toast.makeText(this, "请先填写申请表", Toast.LENGTH_SHORT).show();
        } else if (!(StringUtils.equals(wqStatus, "0") || StringUtils.equals(wqStatus, "6"))) {
            Toast.makeText(this, "你已提交申请。", Toast.LENGTH_SHORT).show();
        } else if (materialInfoList == null) {
            Toast.makeText(this, "你还没有上传相关资料哦", Toast.LENGTH_SHORT).show();
        } else if (info.getNeedApproval().equals("1") && (!checkIfUploadedApprovalMaterial())) {
            Toast.makeText(this, "你还没有上传行政审批许可", Toast.LENGTH_SHORT).show();
        } else if (!checkIfUploadedAllContract()) {
            Toast.makeText(this, "请上传完毕所有的员工合同", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog = createProgressDialog("正在提交.....");
            //添加获取小微申请提交请求
            AddApplySupportRequster requster = new AddApplySupportRequster(new OnResultListener<String>() {
                @Override
                public void onResult(int resultCode, String msg, String data) {
                    progressDialog.dismiss();
                    if (resultCode == 200) {
                        showToast("提交申请成功");
                        Intent intent = new Intent();
                        // RESULT_OK is returned to the caller and this screen closes after a
                        // successful submission.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(msg);
                    }
                }
            });
            requster.userId = userManager.getCommonInfo().getUserId();
            requster.serialNum = serialNum;
            requster.doPost();
        }
    }

    /**
     * True as soon as any uploaded material has the image type "行政许可证明".
     */
    private boolean checkIfUploadedApprovalMaterial() {
        boolean flag = false;
        for (MicroMaterialInfo m : materialInfoList) {
            if (m.getImgType().equals("行政许可证明")) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Counts distinct remarks among materials of type "劳动合同", so repeated uploads with the same
     * remark count once. For example, remarks A, A and B give 2, which fails when employmentNum is
     * 3.
     */
    private boolean checkIfUploadedAllContract() {
        Map<String, String> map = new HashMap<>();
        for (MicroMaterialInfo m : materialInfoList) {
            if (m.getImgType().equals("劳动合同")) {
                map.put(m.getRemarks(), "1");
            }
        }
        Set<String> set = map.keySet();
        return set.size() >= employmentNum;
    }

    /**
     * Only the conditions screen result (request code 10) is handled here. After other screens
     * return, onResume runs again and reloads everything.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从申请条件界面返回
        if (resultCode == RESULT_OK && requestCode == 10) {
            isCheckAllStatus = data.getStringExtra("isCheckAllStatus");
        }
    }

    /**
     * Loads the materials saved under the current serial number. On success it keeps them for the
     * checks in final_submit and opens the confirmation dialog; on failure it shows the server
     * message.
     */
    private void getMaterials() {
        //获取添加材料列表
        GetMicroMaterialRequester requester = new GetMicroMaterialRequester(new OnResultListener<List<MicroMaterialInfo>>() {
            @Override
            public void onResult(int resultCode, String msg, List<MicroMaterialInfo> data) {
                if (resultCode == 200) {
                    materialInfoList = data;
                    waitToChecked();
                } else {
                    showToast(msg);
                }
            }
        });
        requester.serialNum = serialNum;
        requester.doGet();
    }

    /**
     * Loads the company's registration details by company id for the date check. The handler
     * message is posted whether or not it succeeds, so the loading dialog still closes when it
     * fails, and mInfo then keeps its earlier value.
     */
    private void getBussinessInfo() {

        GetBusinessBasicDetailRequster rq = new GetBusinessBasicDetailRequster(new OnResultListener<BusinessBasicDetailInfo>() {

            @Override
            public void onResult(int resultCode, String msg, BusinessBasicDetailInfo info) {
                if (resultCode == 200) {
                    mInfo = info;
                } else {
                    Log.d(TAG, "onResult: " + msg);
                }
                mHandler.sendEmptyMessage(0);
            }
        });
        rq.id = userManager.getCommonInfo().getComId();
        rq.doGet();
    }

    //获取小微企业基本信息
    private void getMicroApplyQyInfo() {
        // Counts are zeroed first, so the counters read "x/0" until the reply arrives or when it
        // fails.
        tzzNum = 0;
        employmentNum = 0;
        GetMicroApplyQyInfoRequster requster = new GetMicroApplyQyInfoRequster(new OnResultListener<MicroApplyQyInfo>() {

            @Override
            public void onResult(int resultCode, String msg, MicroApplyQyInfo mInfo) {
                if (resultCode == 200) {
                    info = mInfo;
                    //保存申请信息
                    saveInfo();

                    // ddjyrs is the total head count and ddjyrs2 the employed count, and investors
                    // are the difference. For example, "5" and "3" give employmentNum 3 and tzzNum
                    // 2.
                    int ddjyrs = Integer.valueOf(info.getDdjyrs());
                    employmentNum = Integer.valueOf(info.getDdjyrs2());
                    tzzNum = ddjyrs - employmentNum;

                    // The staff list is requested only after the required counts are known. The
                    // message posted right after refreshes the counters with the new totals before
                    // the lists arrive.
                    getStaffInfo();
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                    showToast(msg);
                }
            }
        });
        requster.applyId = applyId;
        requster.doGet();
    }

    //获取投资者、就业者列表
    private void getStaffInfo() {
        // Clearing before the request keeps the lists from holding duplicates when this reload
        // runs again.
        tzzList.clear();
        jyzList.clear();

        GetAddedMicroStaffRequester rq = new GetAddedMicroStaffRequester(new OnResultListener<StaffInfoList>() {

            @Override
            public void onResult(int resultCode, String msg, StaffInfoList result) {
                if (resultCode == 200) {
                    // A null reply or result list leaves both lists empty. Staff with a type other
                    // than "0" or "1" are skipped.
                    if ((result != null) && (result.getResult() != null)) {
                        //遍历result 根据人员类型分别获取投资者列表和就业者列表
                        for (MicroStaffInfo s : result.getResult()) {
                            if (StringUtils.equals(s.getStaffType(), "0")) {
                                tzzList.add(s);
                            } else if (StringUtils.equals(s.getStaffType(), "1")) {
                                jyzList.add(s);
                            }
                        }

                    }
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                    Toast.makeText(MicroSupportApplyActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.serialNum = serialNum;
        rq.doGet();
    }

    /**
     * Stores the current serial number through MicroApplyQyInfoManager. It is called each time the
     * company info loads successfully.
     */
    private void saveInfo() {
        saveMicroApplyInfo = new SaveMicroApplyInfo();
        saveMicroApplyInfo.setSerialNum(info.getSerialNum());
        microApplyQyInfoManager.saveMicroAppInfo(saveMicroApplyInfo);
    }
}
