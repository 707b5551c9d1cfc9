/*
 * Loads, shows and submits a brand application's summary-rate form, made of three-value rows and
 * single-text items. onResume starts three loads: the summary rate, the base info, and the user's
 * first application status. Each load posts message 0 to the handler whether or not it succeeded.
 * The handler counts these messages and, once the count reaches needDataNum, fills the form,
 * dismisses the progress dialog shown in onViewCreated and resets the count. initView wires the
 * submit button to add, and updateView may switch it to update or hide it, depending on the loaded
 * status. Both submit paths need checkInput to pass and copy every field into a requester before
 * posting.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply.frag;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousBaseInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryRateInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.AddFamousBrandApplyOverViewRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandBaseInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandSummaryRateRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.UpdateFamousBrandApplyOverViewRequester;
import cn.syterix.smartcompany.ui.customview.CustomItemView;
import cn.syterix.smartcompany.ui.customview.TitleAndThreeValueView;
import cn.syterix.smartcompany.utils.Utils;

import java.util.List;

public class FragmentFamousBrandSummaryRateFragment extends Fragment {
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Last summary-rate record received; it is replaced only on a 200 reply, so a failed reload
     * keeps the earlier value, and update sends its id.
     */
    private FamousSummaryRateInfo summaryRateInfo;
    /**
     * Fetched once per fragment instance: getCurrentBaseInfo skips the request while this is
     * non-null, and add and update read the company name and product from it.
     */
    private FamousBaseInfo baseInfo;
    /**
     * Serial number passed in through newInstance's "data" argument; it keys the summary and
     * base-info requests and both submissions, and checkInput refuses to submit while it is null
     * or empty.
     */
    private String serialNum;
    /**
     * Status of the first application returned for the user; updateView allows modification only
     * when it equals "1" or "3".
     */
    private String status;
    /**
     * Shown in onViewCreated, then dismissed when all loads have reported or when the view is
     * destroyed.
     */
    private ProgressDialog progressBar;

    /**
     * Load replies counted since the last reset; compared with needDataNum in the handler and set
     * back to 0 after the form is filled or the view is destroyed.
     */
    private int getNum=0;
    /**
     * Must equal the number of loads onResume starts, since each posts one message 0 when done; a
     * larger value would leave the dialog up forever, and a smaller one would fill the form before
     * all data arrives.
     */
    private int needDataNum = 3;

    /**
     * Filled by injectManager in onCreate; getCurrentStatus reads the user id from it, so onCreate
     * must have run before onResume.
     */
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * These view fields are bound by ViewInjecter in onViewCreated; each TitleAndThreeValueView
     * row carries three values and each CustomItemView a single text.
     */
    @FindViewById(R.id.comSalesVol)
    TitleAndThreeValueView comSalesVol;
    @FindViewById(R.id.comSales)
    TitleAndThreeValueView comSales;
    @FindViewById(R.id.comCustomerSatisfaction)
    TitleAndThreeValueView comCustomerSatisfaction;
    @FindViewById(R.id.comCustomerSurvy)
    TitleAndThreeValueView comCustomerSurvy;
    @FindViewById(R.id.comComplaintDispose)
    CustomItemView comComplaintDispose;
    @FindViewById(R.id.comProductStd)
    CustomItemView comProductStd;
    @FindViewById(R.id.comProductMajorIndicator)
    CustomItemView comProductMajorIndicator;
    @FindViewById(R.id.comGovPrize)
    CustomItemView comGovPrize;
    @FindViewById(R.id.comStdGoodPrize)
    CustomItemView comStdGoodPrize;
    @FindViewById(R.id.comQMSCert)
    CustomItemView comQMSCert;
    @FindViewById(R.id.comMMSCert)
    CustomItemView comMMSCert;
    @FindViewById(R.id.comOtherCert)
    CustomItemView comOtherCert;
    @FindViewById(R.id.comPermitUseGeoFlag)
    CustomItemView comPermitUseGeoFlag;
    @FindViewById(R.id.comLabAcceptByCountry)
    CustomItemView comLabAcceptByCountry;
    @FindViewById(R.id.comQualityEngineerNum)
    CustomItemView comQualityEngineerNum;
    @FindViewById(R.id.comHasCIO)
    CustomItemView comHasCIO;
    @FindViewById(R.id.comQualityWorkerRateT)
    TitleAndThreeValueView comQualityWorkerRateT;
    @FindViewById(R.id.comTaxRate)
    TitleAndThreeValueView comTaxRate;
    @FindViewById(R.id.comProfit)
    TitleAndThreeValueView comProfit;
    @FindViewById(R.id.comTax)
    TitleAndThreeValueView comTax;
    @FindViewById(R.id.comContributionRate)
    TitleAndThreeValueView comContributionRate;
    @FindViewById(R.id.comNewProductValueRate)
    TitleAndThreeValueView comNewProductValueRate;
    @FindViewById(R.id.comDevCostRate)
    TitleAndThreeValueView comDevCostRate;
    @FindViewById(R.id.comPatentNum)
    CustomItemView comPatentNum;
    @FindViewById(R.id.comJoinStdMake)
    TitleAndThreeValueView comJoinStdMake;
    @FindViewById(R.id.comTotalAssetsSize)
    TitleAndThreeValueView comTotalAssetsSize;
    @FindViewById(R.id.comTotalSales)
    TitleAndThreeValueView comTotalSales;
    /**
     * The only item checkInput does not require; add and update send it only when it is not empty.
     */
    @FindViewById(R.id.comOtherDesc)
    CustomItemView comOtherDesc;
    /**
     * Wired to add in initView; updateView may rewire it to update or hide it.
     */
    @FindViewById(R.id.famous_brand_summary_rate_submit)
    Button btn_submit;

    /**
     * Guards add against repeated taps: while Utils.isFastDoubleClick reports true, only a busy
     * toast is shown and nothing is posted.
     */
    private View.OnClickListener onClickListenerAdd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()){
                Toast.makeText(getActivity(), "数据处理中，请稍后", Toast.LENGTH_SHORT).show();
            } else {
                add();
            }
        }
    };

    /**
     * Same guard, leading to update. It is set only by updateView, which runs only when
     * summaryRateInfo and baseInfo are both non-null, so update can read them.
     */
    private View.OnClickListener onClickListenerMod = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()){
                Toast.makeText(getActivity(), "数据处理中，请稍后", Toast.LENGTH_SHORT).show();
            } else {
                update();
            }
        }
    };


    /**
     * Join point for the three loads: each posts message 0 here, so counting and view work run on
     * this handler's looper rather than in the requester callbacks. For example, with baseInfo
     * cached, getCurrentBaseInfo posts at once (count 1). The summary and status replies then make
     * the count 2 and 3, and at 3 the form is filled.
     */
    private Handler handler = new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    // Replies that arrive after the view is gone are dropped without counting,
                    // because initView touches the injected views.
                    if (getView() == null) break;
                    getNum++;
                    if (getNum>=needDataNum){
                        initView();
                        progressBar.dismiss();
                        // Reset so the three loads started by the next onResume are counted from
                        // zero again.
                        getNum = 0;
                    }
                    break;
            }
            // Returning false also lets the Handler's own handleMessage run; it is not overridden
            // here.
            return false;
        }
    });

    /**
     * Null data leaves the "data" key unset, so serialNum stays null and checkInput later refuses
     * to submit.
     */
    public static FragmentFamousBrandSummaryRateFragment newInstance(@Nullable String data) {
        Bundle args = new Bundle();
        if (data != null)
            args.putString("data", data);
        FragmentFamousBrandSummaryRateFragment fragment = new FragmentFamousBrandSummaryRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onResume reads userManager in getCurrentStatus.
        AppApplication.getInstance().injectManager(this);
        if (getArguments() != null)
            serialNum = getArguments().getString("data");
        Log.d(TAG, "onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_famous_brand_summary_rate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the @FindViewById fields to views in the inflated layout; every later use of those
        // fields depends on this having run first.
        ViewInjecter.inject(this, view);

        // Non-cancelable dialog that blocks the form until the handler has counted all three
        // loads.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("开始加载数据");
        progressBar.setCancelable(false);
        progressBar.show();
    }

    /**
     * Runs the three loads on every resume, not only the first, so coming back to the fragment
     * fetches summary and status again and runs initView once more after all three replies are
     * counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCurrentSummaryRateInfo();
        getCurrentBaseInfo();
        getCurrentStatus();
    }

    @Override
    public void onDestroyView() {
        // Drops queued load messages so none is counted against a later view; resetting getNum as
        // well keeps the count from carrying over.
        handler.removeMessages(0);
        getNum = 0;
        progressBar.dismiss();
        super.onDestroyView();
    }

    /**
     * Either reports at once from the cached baseInfo or requests it; both branches post exactly
     * one message 0, which the handler's count relies on.
     */
    private void getCurrentBaseInfo() {
        if (baseInfo!=null){
            handler.sendEmptyMessage(0);
        }else {
            Log.d(TAG, "getCurrentBaseInfo: true");
            GetFamousBrandBaseInfoRequester rq = new GetFamousBrandBaseInfoRequester(new OnResultListener<FamousBaseInfo>() {
                @Override
                public void onResult(int result, String msg, FamousBaseInfo famousBaseInfo) {
                    if (result == 200) {
                        // A 200 reply without a body keeps baseInfo null, so updateView is skipped
                        // and add refuses to submit.
                        if (famousBaseInfo != null)
                            baseInfo = famousBaseInfo;
                    } else {
                        Log.d(TAG, "getCurrentBaseInfo: " + msg);
                    }
                    // Posted after success and failure alike, so an error still lets the count
                    // reach needDataNum and the dialog close.
                    handler.sendEmptyMessage(0);
                }
            });
            rq.serialNum = serialNum;
            rq.doGet();
        }
    }

    /**
     * Fetched on every resume; a non-200 reply leaves the previous summaryRateInfo in place, while
     * a 200 reply stores whatever came back, null included.
     */
    private void getCurrentSummaryRateInfo() {
        GetFamousBrandSummaryRateRequester rq = new GetFamousBrandSummaryRateRequester(new OnResultListener<FamousSummaryRateInfo>() {
            @Override
            public void onResult(int result, String msg, FamousSummaryRateInfo data) {
                if (result == 200) {
                    summaryRateInfo = data;
                } else {
                    Log.d(TAG, "getCurrentSummaryRateInfo: " + msg);
                }
                handler.sendEmptyMessage(0);
            }
        });
        rq.serialNum = serialNum;
        rq.doGet();
    }

    /**
     * Looks up applications by the current user id, not by serial number, and keeps the status of
     * the first one. An empty or null list leaves status unchanged, so updateView hides the button
     * unless an earlier value was "1" or "3".
     */
    private void getCurrentStatus() {
        GetFamousBrandApplyInfoRequester rq = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousApplyInfo) {
                if (result == 200) {
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty())
                        status = famousApplyInfo.get(0).getStatus();
                } else {
                    Log.d(TAG, "onResult: " + famousApplyInfo);
                }
                handler.sendEmptyMessage(0);
            }
        });
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    /**
     * Runs once all loads have reported. The add listener is set first, so when either record is
     * missing the form stays empty and a tap submits a new entry.
     */
    private void initView() {
        Log.d(TAG, "initView: "+baseInfo+summaryRateInfo);

        btn_submit.setOnClickListener(onClickListenerAdd);
        if (summaryRateInfo != null && baseInfo != null) {
            updateView();
        }
    }

    /**
     * Called only with summaryRateInfo and baseInfo non-null. Status "1" or "3" switches the
     * button to resubmitting via update; any other status, null included, hides the button, so the
     * loaded data can only be viewed.
     */
    private void updateView() {
        Log.i(TAG, "updateView: " + baseInfo);
        if(TextUtils.equals(status,"1")||TextUtils.equals(status,"3")){
            btn_submit.setText("提交修改");
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setOnClickListener(onClickListenerMod);
        }else {
            btn_submit.setClickable(false);
            btn_submit.setVisibility(View.GONE);
        }
        // Each three-value row takes its T1, T2 and T3 getters as values 1 to 3, matching the
        // getValue1 to getValue3 reads in add and update.
        comSalesVol.setValue1(summaryRateInfo.getComSalesVolT1());
        comSalesVol.setValue2(summaryRateInfo.getComSalesVolT2());
        comSalesVol.setValue3(summaryRateInfo.getComSalesVolT3());
        comSales.setValue1(summaryRateInfo.getComSalesT1());
        comSales.setValue2(summaryRateInfo.getComSalesT2());
        comSales.setValue3(summaryRateInfo.getComSalesT3());
        comCustomerSatisfaction.setValue1(summaryRateInfo.getComCustomerSatisfactionT1());
        comCustomerSatisfaction.setValue2(summaryRateInfo.getComCustomerSatisfactionT2());
        comCustomerSatisfaction.setValue3(summaryRateInfo.getComCustomerSatisfactionT3());
        comCustomerSurvy.setValue1(summaryRateInfo.getComCustomerSurvyT1());
        comCustomerSurvy.setValue2(summaryRateInfo.getComCustomerSurvyT2());
        comCustomerSurvy.setValue3(summaryRateInfo.getComCustomerSurvyT3());
        comComplaintDispose.setContentText(summaryRateInfo.getComComplaintDispose());
        comProductStd.setContentText(summaryRateInfo.getComProductStd());
        comProductMajorIndicator.setContentText(summaryRateInfo.getComProductMajorIndicator());
        comGovPrize.setContentText(summaryRateInfo.getComGovPrize());
        comStdGoodPrize.setContentText(summaryRateInfo.getComStdGoodPrize());
        comQMSCert.setContentText(summaryRateInfo.getComQmsCert());
        comMMSCert.setContentText(summaryRateInfo.getComMmsCert());
        comOtherCert.setContentText(summaryRateInfo.getComOtherCert());
        comPermitUseGeoFlag.setContentText(summaryRateInfo.getComPermitUseGeoFlag());
        comLabAcceptByCountry.setContentText(summaryRateInfo.getComLabAcceptByCountry());
        comQualityEngineerNum.setContentText(summaryRateInfo.getComQualityEngineerNum());
        comHasCIO.setContentText(summaryRateInfo.getComHasCio());
        comQualityWorkerRateT.setValue1(summaryRateInfo.getComQualityWorkerRateT1());
        comQualityWorkerRateT.setValue2(summaryRateInfo.getComQualityWorkerRateT2());
        comQualityWorkerRateT.setValue3(summaryRateInfo.getComQualityWorkerRateT3());
        comTaxRate.setValue1(summaryRateInfo.getComTaxRateT1());
        comTaxRate.setValue2(summaryRateInfo.getComTaxRateT2());
        comTaxRate.setValue3(summaryRateInfo.getComTaxRateT3());
        comProfit.setValue1(summaryRateInfo.getComProfitT1());
        comProfit.setValue2(summaryRateInfo.getComProfitT2());
        comProfit.setValue3(summaryRateInfo.getComProfitT3());
        comTax.setValue1(summaryRateInfo.getComTaxT1());
        comTax.setValue2(summaryRateInfo.getComTaxT2());
        comTax.setValue3(summaryRateInfo.getComTaxT3());
        comContributionRate.setValue1(summaryRateInfo.getComContributionRateT1());
        comContributionRate.setValue2(summaryRateInfo.getComContributionRateT2());
        comContributionRate.setValue3(summaryRateInfo.getComContributionRateT3());
        comNewProductValueRate.setValue1(summaryRateInfo.getComNewProductValueRateT1());
        comNewProductValueRate.setValue2(summaryRateInfo.getComNewProductValueRateT2());
        comNewProductValueRate.setValue3(summaryRateInfo.getComNewProductValueRateT3());
        comDevCostRate.setValue1(summaryRateInfo.getComDevCostRateT1());
        comDevCostRate.setValue2(summaryRateInfo.getComDevCostRateT2());
        comDevCostRate.setValue3(summaryRateInfo.getComDevCostRateT3());
        comPatentNum.setContentText(summaryRateInfo.getComPatentNum());
        comJoinStdMake.setValue1(summaryRateInfo.getComJoinStdMakeT1());
        comJoinStdMake.setValue2(summaryRateInfo.getComJoinStdMakeT2());
        comJoinStdMake.setValue3(summaryRateInfo.getComJoinStdMakeT3());
        comTotalAssetsSize.setValue1(summaryRateInfo.getComTotalAssetsSizeT1());
        comTotalAssetsSize.setValue2(summaryRateInfo.getComTotalAssetsSizeT2());
        comTotalAssetsSize.setValue3(summaryRateInfo.getComTotalAssetsSizeT3());
        comTotalSales.setValue1(summaryRateInfo.getComTotalSalesT1());
        comTotalSales.setValue2(summaryRateInfo.getComTotalSalesT2());
        comTotalSales.setValue3(summaryRateInfo.getComTotalSalesT3());
        comOtherDesc.setContentText(summaryRateInfo.getComOtherDesc());
    }

    /**
     * Walks the required fields in a fixed order and toasts about the first one found empty, so
     * each tap shows at most one message. Returns true only when every check passes. Three-value
     * rows are tested with isAllEtInputed and single items with an empty-text check; comOtherDesc
     * is not checked. serialNum is checked first because every request is keyed by it.
     */
    private boolean checkInput() {
        boolean result = false;
        //以下必须输入
        //基本信息填写
        if (TextUtils.isEmpty(serialNum)) {
            Toast.makeText(getActivity(), "请先填写基本情况", Toast.LENGTH_SHORT).show();
        } else if (!comSalesVol.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写完销售量一栏", Toast.LENGTH_SHORT).show();
        } else if (!comSales.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写完销售额一栏", Toast.LENGTH_SHORT).show();
        } else if (!comCustomerSurvy.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写完发放调查表人次", Toast.LENGTH_SHORT).show();
        } else if (!comCustomerSatisfaction.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写完用户满意度一栏", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comComplaintDispose.getContentText())) {
            Toast.makeText(getActivity(), "请填写对消费者投诉意见的处理", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comProductStd.getContentText())) {
            Toast.makeText(getActivity(), "请填写产品的执行标准及标准水瓶", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comProductMajorIndicator.getContentText())) {
            Toast.makeText(getActivity(), "请填写产品的主要指标", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comGovPrize.getContentText())) {
            Toast.makeText(getActivity(), "请填写获得政府部门奖励情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comStdGoodPrize.getContentText())) {
            Toast.makeText(getActivity(), "请填写国家标准良好行为情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comQMSCert.getContentText())) {
            Toast.makeText(getActivity(), "请填写获得质量认证情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comMMSCert.getContentText())) {
            Toast.makeText(getActivity(), "请填写通过测量管理体系认证情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comOtherCert.getContentText())) {
            Toast.makeText(getActivity(), "填写其他认证情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comPermitUseGeoFlag.getContentText())) {
            Toast.makeText(getActivity(), "填写获准使用国家地理标准情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comLabAcceptByCountry.getContentText())) {
            Toast.makeText(getActivity(), "填写获得国家实验室认可情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comQualityEngineerNum.getContentText())) {
            Toast.makeText(getActivity(), "请填写企业质量工程师人数", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comHasCIO.getContentText())) {
            Toast.makeText(getActivity(), "请填写是否设置设置首席质量官", Toast.LENGTH_SHORT).show();
        } else if (!comQualityWorkerRateT.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写专职从事质量工作员工比例一栏", Toast.LENGTH_SHORT).show();
        } else if (!comTaxRate.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写工业成本费用利税率一栏", Toast.LENGTH_SHORT).show();
        } else if (!comProfit.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写企业利润一栏", Toast.LENGTH_SHORT).show();
        } else if (!comTax.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写企业税收", Toast.LENGTH_SHORT).show();
        } else if (!comContributionRate.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写贡献率一栏", Toast.LENGTH_SHORT).show();
        } else if (!comNewProductValueRate.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写新产品产值率一栏", Toast.LENGTH_SHORT).show();
        } else if (!comDevCostRate.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写研发投入比重", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comPatentNum.getContentText())) {
            Toast.makeText(getActivity(), "请填写获得专利情况", Toast.LENGTH_SHORT).show();
        } else if (!comJoinStdMake.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写参与制定标准情况", Toast.LENGTH_SHORT).show();
        } else if (!comTotalAssetsSize.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写企业总资产规模一栏", Toast.LENGTH_SHORT).show();
        } else if (!comTotalSales.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写企业总销售额一栏", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }

        return result;
    }

    /**
     * baseInfo must be loaded, because its company name and product are read below. When it is
     * missing, a toast is shown and nothing is posted. checkInput does not look at it.
     */
    private void add() {
        if (baseInfo == null) {
            Toast.makeText(getActivity(), "请先填写基本情况", Toast.LENGTH_SHORT).show();
            return;
        }
        // checkInput reports its own failure through a toast, so nothing more happens here when it
        // returns false.
        if (checkInput()) {
            AddFamousBrandApplyOverViewRequester rq = new AddFamousBrandApplyOverViewRequester(new OnResultListener<String>() {
                @Override
                public void onResult(int result, String msg, String s) {
                    // The reply can arrive after the fragment has left its activity; getActivity
                    // is then null and no toast can be shown.
                    if (getActivity() == null) return;
                    if (result == 200) {
                        Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                        // After a successful add the button is hidden and unwired, so the same
                        // record is not posted twice from this screen.
                        btn_submit.setVisibility(View.GONE);
                        btn_submit.setOnClickListener(null);
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }

            });
            // Every requester field gets the current value of its matching view; the order of
            // these assignments carries no meaning.
            rq.comProductName = baseInfo.getComReportProduct();
            rq.comName = baseInfo.getComName();
            rq.serialNum = serialNum;
            rq.comSalesVolT1 = comSalesVol.getValue1();
            rq.comSalesVolT2 = comSalesVol.getValue2();
            rq.comSalesVolT3 = comSalesVol.getValue3();
            rq.comSalesT1 = comSales.getValue1();
            rq.comSalesT2 = comSales.getValue2();
            rq.comSalesT3 = comSales.getValue3();
            rq.comCustomerSurvyT1 = comCustomerSurvy.getValue1();
            rq.comCustomerSurvyT2 = comCustomerSurvy.getValue2();
            rq.comCustomerSurvyT3 = comCustomerSurvy.getValue3();
            rq.comCustomerSatisfactionT1 = comCustomerSatisfaction.getValue1();
            rq.comCustomerSatisfactionT2 = comCustomerSatisfaction.getValue2();
            rq.comCustomerSatisfactionT3 = comCustomerSatisfaction.getValue3();
            rq.comComplaintDispose = comComplaintDispose.getContentText();
            rq.comProductStd = comProductStd.getContentText();
            rq.comProductMajorIndicator = comProductMajorIndicator.getContentText();
            rq.comGovPrize = comGovPrize.getContentText();
            rq.comStdGoodPrize = comStdGoodPrize.getContentText();
            rq.comQMSCert = comQMSCert.getContentText();
            rq.comMMSCert = comMMSCert.getContentText();
            rq.comOtherCert = comOtherCert.getContentText();
            rq.comPermitUseGeoFlag = comPermitUseGeoFlag.getContentText();
            rq.comLabAcceptByCountry = comLabAcceptByCountry.getContentText();
            rq.comQualityEngineerNum = comQualityEngineerNum.getContentText();
            rq.comHasCIO = comHasCIO.getContentText();
            rq.comQualityWorkerRateT1 = comQualityWorkerRateT.getValue1();
            rq.comQualityWorkerRateT2 = comQualityWorkerRateT.getValue2();
            rq.comQualityWorkerRateT3 = comQualityWorkerRateT.getValue3();
            rq.comTaxRateT1 = comTaxRate.getValue1();
            rq.comTaxRateT2 = comTaxRate.getValue2();
            rq.comTaxRateT3 = comTaxRate.getValue3();
            rq.comProfitT1 = comProfit.getValue1();
            rq.comProfitT2 = comProfit.getValue2();
            rq.comProfitT3 = comProfit.getValue3();
            rq.comTaxT1 = comTax.getValue1();
            rq.comTaxT2 = comTax.getValue2();
            rq.comTaxT3 = comTax.getValue3();
            rq.comContributionRateT1 = comContributionRate.getValue1();
            rq.comContributionRateT2 = comContributionRate.getValue2();
            rq.comContributionRateT3 = comContributionRate.getValue3();
            rq.comNewProductValueRateT1 = comNewProductValueRate.getValue1();
            rq.comNewProductValueRateT2 = comNewProductValueRate.getValue2();
            rq.comNewProductValueRateT3 = comNewProductValueRate.getValue3();
            rq.comDevCostRateT1 = comDevCostRate.getValue1();
            rq.comDevCostRateT2 = comDevCostRate.getValue2();
            rq.comDevCostRateT3 = comDevCostRate.getValue3();
            rq.comPatentNum = comPatentNum.getContentText();
            rq.comJoinStdMakeT1 = comJoinStdMake.getValue1();
            rq.comJoinStdMakeT2 = comJoinStdMake.getValue2();
            rq.comJoinStdMakeT3 = comJoinStdMake.getValue3();
            rq.comTotalAssetsSizeT1 = comTotalAssetsSize.getValue1();
            rq.comTotalAssetsSizeT2 = comTotalAssetsSize.getValue2();
            rq.comTotalAssetsSizeT3 = comTotalAssetsSize.getValue3();
            rq.comTotalSalesT1 = comTotalSales.getValue1();
            rq.comTotalSalesT2 = comTotalSales.getValue2();
            rq.comTotalSalesT3 = comTotalSales.getValue3();
            // Left unset when empty, so the request keeps the requester's default for this
            // optional field.
            if (!TextUtils.isEmpty(comOtherDesc.getContentText()))
                rq.comOtherDesc = comOtherDesc.getContentText();
            rq.doPost();
        }
    }

    /**
     * Reached only through onClickListenerMod, which updateView sets after checking that
     * summaryRateInfo and baseInfo are non-null; unlike add, there is no separate baseInfo check
     * here.
     */
    private void update() {
        if (checkInput()) {
            UpdateFamousBrandApplyOverViewRequester rq = new UpdateFamousBrandApplyOverViewRequester(new OnResultListener<String>() {
                @Override
                public void onResult(int result, String msg, String s) {
                    if (getActivity() == null) return;
                    if (result == 200) {
                        // The button keeps its update listener after success, so further edits can
                        // be submitted again.
                        Toast.makeText(getActivity(), "更新成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            rq.comName = baseInfo.getComName();
            rq.comProductName = baseInfo.getComReportProduct();
            // The loaded record's id is sent along with the serial number; add sends no id.
            rq.id = summaryRateInfo.getId();
            rq.serialNum = serialNum;
            rq.comSalesVolT1 = comSalesVol.getValue1();
            rq.comSalesVolT2 = comSalesVol.getValue2();
            rq.comSalesVolT3 = comSalesVol.getValue3();
            rq.comSalesT1 = comSales.getValue1();
            rq.comSalesT2 = comSales.getValue2();
            rq.comSalesT3 = comSales.getValue3();
            rq.comCustomerSurvyT1 = comCustomerSurvy.getValue1();
            rq.comCustomerSurvyT2 = comCustomerSurvy.getValue2();
            rq.comCustomerSurvyT3 = comCustomerSurvy.getValue3();
            rq.comCustomerSatisfactionT1 = comCustomerSatisfaction.getValue1();
            rq.comCustomerSatisfactionT2 = comCustomerSatisfaction.getValue2();
            rq.comCustomerSatisfactionT3 = comCustomerSatisfaction.getValue3();
            rq.comComplaintDispose = comComplaintDispose.getContentText();
            rq.comProductStd = comProductStd.getContentText();
            rq.comProductMajorIndicator = comProductMajorIndicator.getContentText();
            rq.comGovPrize = comGovPrize.getContentText();
            rq.comStdGoodPrize = comStdGoodPrize.getContentText();
            rq.comQMSCert = comQMSCert.getContentText();
            rq.comMMSCert = comMMSCert.getContentText();
            rq.comOtherCert = comOtherCert.getContentText();
            rq.comPermitUseGeoFlag = comPermitUseGeoFlag.getContentText();
            rq.comLabAcceptByCountry = comLabAcceptByCountry.getContentText();
            rq.comQualityEngineerNum = comQualityEngineerNum.getContentText();
            rq.comHasCIO = comHasCIO.getContentText();
            rq.comQualityWorkerRateT1 = comQualityWorkerRateT.getValue1();
            rq.comQualityWorkerRateT2 = comQualityWorkerRateT.getValue2();
            rq.comQualityWorkerRateT3 = comQualityWorkerRateT.getValue3();
            rq.comTaxRateT1 = comTaxRate.getValue1();
            rq.comTaxRateT2 = comTaxRate.getValue2();
            rq.comTaxRateT3 = comTaxRate.getValue3();
            rq.comProfitT1 = comProfit.getValue1();
            rq.comProfitT2 = comProfit.getValue2();
            rq.comProfitT3 = comProfit.getValue3();
            rq.comTaxT1 = comTax.getValue1();
            rq.comTaxT2 = comTax.getValue2();
            rq.comTaxT3 = comTax.getValue3();
            rq.comContributionRateT1 = comContributionRate.getValue1();
            rq.comContributionRateT2 = comContributionRate.getValue2();
            rq.comContributionRateT3 = comContributionRate.getValue3();
            rq.comNewProductValueRateT1 = comNewProductValueRate.getValue1();
            rq.comNewProductValueRateT2 = comNewProductValueRate.getValue2();
            rq.comNewProductValueRateT3 = comNewProductValueRate.getValue3();
            rq.comDevCostRateT1 = comDevCostRate.getValue1();
            rq.comDevCostRateT2 = comDevCostRate.getValue2();
            rq.comDevCostRateT3 = comDevCostRate.getValue3();
            rq.comPatentNum = comPatentNum.getContentText();
            rq.comJoinStdMakeT1 = comJoinStdMake.getValue1();
            rq.comJoinStdMakeT2 = comJoinStdMake.getValue2();
            rq.comJoinStdMakeT3 = comJoinStdMake.getValue3();
            rq.comTotalAssetsSizeT1 = comTotalAssetsSize.getValue1();
            rq.comTotalAssetsSizeT2 = comTotalAssetsSize.getValue2();
            rq.comTotalAssetsSizeT3 = comTotalAssetsSize.getValue3();
            rq.comTotalSalesT1 = comTotalSales.getValue1();
            rq.comTotalSalesT2 = comTotalSales.getValue2();
            rq.comTotalSalesT3 = comTotalSales.getValue3();
            // Same optional handling as in add: the description is sent only when not empty.
            if (!TextUtils.isEmpty(comOtherDesc.getContentText()))
                rq.comOtherDesc = comOtherDesc.getContentText();
            rq.doPost();
        }
    }
}
