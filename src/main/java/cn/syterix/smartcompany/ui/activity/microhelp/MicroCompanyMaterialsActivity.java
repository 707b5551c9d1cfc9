/*
 * Shows which supporting-document image categories are already uploaded for the user's current
 * micro-enterprise application, and opens an upload screen for a chosen category. Loading runs as
 * a chain. getMicroCompanyMaterials fetches the current application and stores its serialNum.
 * getMaterials then fetches that application's material list, and displayImg groups the image URLs
 * by category into comma-terminated strings, marks the finished tiles and decides whether the
 * submit button is enabled. Both onCreate and onResume start this chain, so the screen reloads
 * whenever it returns to the foreground. onClick hands the chosen category's code and URL string
 * to ImageUploadAndModActivity.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.entity.CurrentApplyInfo;
import cn.syterix.smartcompany.core.requester.entity.MicroApplyQyInfo;
import cn.syterix.smartcompany.core.requester.entity.MicroMaterialInfo;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.AddApplySupportRequster;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetMicroMaterialRequester;
import cn.syterix.smartcompany.core.requester.microenterpriseapplay.GetMyCurrentApplyRequster;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.materials.ImageUploadAndModActivity;

import java.util.List;

/**
 * 小微企业认定材料
 */
public class MicroCompanyMaterialsActivity extends BaseActivity {
    /**
     * Category code forwarded to the upload screen; onClick assigns one of 0 to 7, or 9, depending
     * on the tile.
     */
    private int selType;//传过去的图片类型
    /**
     * URL string of the clicked category, copied from one of the accumulators below just before
     * launching the upload screen.
     */
    private String data;
    /**
     * Per-category accumulators that displayImg rebuilds on each load; every URL is followed by a
     * comma, so two images give "u1,u2,".
     */
    private String yyzzImg="";
    private String ygsfzImg="";
    private String ldhtImg="";
    private String tzzmImg="";
    private String nszmImg="";
    private String jycdImg="";
    private String khzmImg="";
    private String xzxkImg="";
    private String qtclImg="";

    /**
     * Set from the current-application response; getMaterials and addApplySupport both send it, so
     * they depend on that response arriving first.
     */
    private String serialNum;
    private String applyId;

    @FindViewById(R.id.tv_jycd_page)
    private TextView jycdTv;

    @FindViewById(R.id.tv_khzm_page)
    private TextView khzmTv;

    @FindViewById(R.id.tv_qtcl_page)
    private TextView qtclTv;

    @FindViewById(R.id.tv_ssjnzm_page)
    private TextView ssjnzmTv;

    @FindViewById(R.id.tv_tzzm_page)
    private TextView tzzmTv;

    @FindViewById(R.id.tv_xzxkz_page)
    private TextView xzxkzTv;

    @FindViewById(R.id.tv_yyzz_page)
    private TextView yyzzTv;

    @FindViewById(R.id.tv_jyryldht_page)
    private TextView jyryldhtTv;

    @FindViewById(R.id.tv_jyrysfz_page)
    private TextView jyrysfzTv;

    @FindViewById(R.id.btn_submit)
    private Button btnSubmit;


    /**
     * Latest material list from the server; stays null until getMaterials gets a 200 response.
     */
    private List<MicroMaterialInfo> materialInfoList;


    public static final int ACCOUNT_OPEN_PROOF_IMAGE=0XB1;//账户开户证明
    public static final int ADMINISTRATION_LICENSE_IMAGE=0XB2;//行政许可证
    public static final int BUSINESS_LICENSE_IMAGE=0XAB;//营业执照
    public static final int EMPLOYEE_ID_CARD_IMAGE=0XAC;//经营人员身份证
    public static final int INVEST_PROOF_IMAGE=0XAE;//投资证明
    public static final int LABOR_CONTRAC_IMAGE=0XAD;//经营人员的劳动合同
    public static final int OPERATING_SITE_IMAGE=0XB0;//经营场地证明
    public static final int OTHER_PROOF_IMAGE=0XB3;//其他材料
    public static final int TAX_PROOF_IMAGE=0XAF;//纳税缴纳证明

    /**
     * Read from the "applyInfo" extra; displayImg checks its needApproval flag to decide whether
     * the administrative licence image is required.
     */
    private MicroApplyQyInfo info;
    private String workerId;
    private String id;
    private String createDate;
    private String leaderId;
    private String wqStatus;


    @AppApplication.Manager
    private UserManager userManager;
    private ProgressDialog progressDialog;
    private String materialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_company_materials);
        ViewInjecter.inject(this);

        // initData runs first so that info is set before any network response reaches displayImg,
        // which reads it.
        initData();
        // Android always calls onResume after onCreate, so a first launch starts this request
        // chain twice.
        getMicroCompanyMaterials();
    }

    private void initData() {
        info = getIntent().getParcelableExtra("applyInfo");
    }

    @OnClick({R.id.btn_submit,R.id.tv_yyzz_page,R.id.tv_jyrysfz_page,R.id.tv_jyryldht_page,R.id.tv_tzzm_page
            ,R.id.tv_ssjnzm_page,R.id.tv_jycd_page,R.id.tv_khzm_page,R.id.tv_xzxkz_page,R.id.tv_qtcl_page,R.id.btn_cancel})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                finish();
                return;
            case R.id.btn_cancel:
                finish();
                return;
            case R.id.tv_yyzz_page:
                    selType=0;
                    data=yyzzImg;
                break;
            case R.id.tv_jyrysfz_page:
                    selType=1;
                    data=ygsfzImg;
                break;
            case R.id.tv_jyryldht_page:
                selType=2;
                data=ldhtImg;
                break;
            case R.id.tv_tzzm_page:
                selType=3;
                data=tzzmImg;
                break;
            case R.id.tv_ssjnzm_page:
                    selType=4;
                    data=nszmImg;
                break;
            case R.id.tv_jycd_page:
                selType=5;
                data=jycdImg;
                break;
            case R.id.tv_khzm_page:
                selType=6;
                data=khzmImg;
                break;
            case R.id.tv_xzxkz_page:
                selType=7;
                data=xzxkImg;
                break;
            case R.id.tv_qtcl_page:
                selType=9;
                data=qtclImg;
                break;

        }
        // The upload screen receives the category's accumulated URL string; when it closes,
        // onResume reloads the list so any changes show here.
        Intent intent = new Intent();
        intent.setClass(this, ImageUploadAndModActivity.class);
        intent.putExtra("selType", selType);
        intent.putExtra("data", data);
        intent.putExtra("materialId",materialId);
        startActivity(intent);
    }

    /**
     * Posts the user id and serialNum. On state 200 it reports RESULT_OK to the caller and closes;
     * otherwise it shows the server message and the screen stays open.
     */
    private void addApplySupport() {
        progressDialog = createProgressDialog("正在提交.....");
        AddApplySupportRequster requster = new AddApplySupportRequster(new OnResultListener<String>() {
            @Override
            public void onResult(int state, String msg, String s) {
                progressDialog.dismiss();
                if (state == 200) {
                    showToast("提交申请成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    progressDialog.dismiss();
                    showToast(msg);
                }
            }
        });

        requster.userId = userManager.getCurrentUserInfo().getUserId();
        requster.serialNum = serialNum;
        requster.doPost();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is what refreshes the tiles after returning from the upload
        // screen.
        getMicroCompanyMaterials();
    }
    /**
     * Second stage of loading, called only from getMaterials' caller after serialNum is set;
     * success stores the list and redraws, failure shows the server message.
     */
    private void getMaterials() {
        GetMicroMaterialRequester requester = new GetMicroMaterialRequester(new OnResultListener<List<MicroMaterialInfo>>() {
            @Override
            public void onResult(int result, String msg, List<MicroMaterialInfo> microMaterialInfos) {
                if (result == 200) {
                    materialInfoList = microMaterialInfos;
                    displayImg();

                } else {
                    showToast(msg);
                }
            }
        });

        requester.serialNum = serialNum;
        requester.doGet();
    }

    private void displayImg(){
        // Submit starts disabled on every pass and is enabled only by the final check; a null or
        // empty list returns here with it still disabled.
        btnSubmit.setEnabled(false);
        btnSubmit.setBackgroundResource(R.drawable.bg_daily_gray_btn);
        if(materialInfoList==null || materialInfoList.size()==0){
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_daily_gray_btn);
            return;
        }
        // Clearing first keeps repeated refreshes from appending the same URLs twice.
        resetInfo();
        for(MicroMaterialInfo imgInfo:materialInfoList){
            // Entries are matched by the server's Chinese category label, and labels not listed
            // here are ignored. Two "身份证" entries with URLs u1 and u2 leave ygsfzImg as "u1,u2,".
            switch (imgInfo.getImgType()){
                case "营业执照复印件":
                    yyzzImg=yyzzImg+imgInfo.getImgUrl()+",";
                    yyzzTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "身份证":
                    ygsfzImg=ygsfzImg+imgInfo.getImgUrl()+",";
                    jyrysfzTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "劳动合同":
                    ldhtImg=ldhtImg+imgInfo.getImgUrl()+",";
                    jyryldhtTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "投资证明":
                    tzzmImg=tzzmImg+imgInfo.getImgUrl()+",";
                    tzzmTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "税收缴纳凭证":
                    nszmImg=nszmImg+imgInfo.getImgUrl()+",";
                    ssjnzmTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "经营场地证明":
                    jycdImg=jycdImg+imgInfo.getImgUrl()+",";
                    jycdTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "银行卡开户证明":
                    khzmImg=khzmImg+imgInfo.getImgUrl()+",";
                    khzmTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "行政许可证明":
                    xzxkImg=xzxkImg+imgInfo.getImgUrl()+",";
                    xzxkzTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
                case "其他材料图片":
                    qtclImg=qtclImg+imgInfo.getImgUrl()+",";
                    qtclTv.setBackgroundResource(R.drawable.bg_finish);
                    break;
            }
        }
        // 需要行政许可时，必须上传行政许可证明才能提交
        if (materialInfoList.size() >= 7
                && (!TextUtils.isEmpty(xzxkImg) || !TextUtils.equals(info.getNeedApproval(),"1"))) {
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.bg_commit_btn);
        }
    }


    /**
     * First stage: fetches the user's current application. On 200 with a body, it stores serialNum
     * and chains to getMaterials; on 200 with a null body it does nothing further.
     */
    private void getMicroCompanyMaterials(){

        GetMyCurrentApplyRequster requster =new GetMyCurrentApplyRequster(new OnResultListener<CurrentApplyInfo>() {
            @Override
            public void onResult(int result, String msg, CurrentApplyInfo currentApplyInfo) {
                if(result==200){
                    if(currentApplyInfo!=null){
                        serialNum=currentApplyInfo.getSerialNum();
                        getMaterials();
                    }
                }else {
                    showToast(msg);
                }
            }
        });
        requster.userId=userManager.getCurrentUserInfo().getUserId();
        requster.doGet();
    }

    /**
     * Empties all nine per-category URL accumulators so displayImg can rebuild them from the new
     * list.
     */
    private void resetInfo(){
        yyzzImg="";
        ygsfzImg="";
        ldhtImg="";
        tzzmImg="";
        nszmImg="";
        jycdImg="";
        khzmImg="";
        xzxkImg="";
        qtclImg="";
    }
}
