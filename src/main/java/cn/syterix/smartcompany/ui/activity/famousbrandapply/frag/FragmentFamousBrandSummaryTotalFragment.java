/*
 * Shows and submits the yearly-indicator summary of a famous-brand application for one serial
 * number. onResume fires five independent loads: application status, base record, yearly
 * indicators, saved summary and the economic-type dictionary. Each callback stores its result and
 * posts message 0 to the handler, which counts answers and runs initView once all five have
 * arrived, then dismisses the loading dialog. initView fills the form from the current user, the
 * base record and the indicators, then lets a saved summary overwrite the figures and choose the
 * button's role. The button posts a new summary through add() or edits the saved one through
 * update(), each only after checkInput passes.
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
import cn.syterix.smartcompany.core.requester.DictConfig;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.core.requester.company.DictGetRequester;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfoList;
import cn.syterix.smartcompany.core.requester.entity.UserInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousBaseInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryRateInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryTotalInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.AddFamousBrandSummaryTotalRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandBaseInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandSummaryRateRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandSummaryTotalRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.UpdateFamousBrandSummaryTotalRequester;
import cn.syterix.smartcompany.ui.customview.CustomItemView;
import cn.syterix.smartcompany.ui.customview.FourColumView;
import cn.syterix.smartcompany.ui.customview.TitleAndThreeValueView;
import cn.syterix.smartcompany.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are filled by callbacks on the handler's thread and read later by initView, so the
 * loads only need to have answered, not to have succeeded.
 */
public class FragmentFamousBrandSummaryTotalFragment extends Fragment {
    //基本信息填写汇总
    private String TAG = getClass().getSimpleName();

    /**
     * The application's serial number from the "data" argument; it keys the base, indicator,
     * summary, add and update requests, and stays null when newInstance got null.
     */
    private String serialNum;
    /**
     * Status of the first application returned for the user; updateView allows edits only for "1"
     * or "3", and null (no answer yet or an empty list) hides the button.
     */
    private String status;

    @FindViewById(R.id.vComName)
    private CustomItemView vComName;
    @FindViewById(R.id.vComAddress)
    private CustomItemView vComAddress;
    @FindViewById(R.id.vComCode)
    private CustomItemView vComCode;
    @FindViewById(R.id.vComEconomicType)
    private FourColumView vComEconomicType;
    @FindViewById(R.id.vComContact)
    private FourColumView vComContact;
    @FindViewById(R.id.vComProduct)
    private FourColumView vComProduct;

    @FindViewById(R.id.vComTrademark)
    private FourColumView vComTrademark;


    @FindViewById(R.id.vComSalesVol)
    private TitleAndThreeValueView vComSalesVol;
    @FindViewById(R.id.vComSales)
    private TitleAndThreeValueView vComSales;
    @FindViewById(R.id.vComProfit)
    private TitleAndThreeValueView vComProfit;
    @FindViewById(R.id.vComTax)
    private TitleAndThreeValueView vComTax;
    @FindViewById(R.id.vComProfitRate)
    private TitleAndThreeValueView vComProfitRate;
    @FindViewById(R.id.vComAssetsSize)
    private TitleAndThreeValueView vComAssetsSize;

    @FindViewById(R.id.famous_brand_summary_total_submit)
    private Button btn_submit;

    private FamousBaseInfo baseInfo;
    private FamousSummaryTotalInfo totalInfo;
    private FamousSummaryRateInfo rateInfo;
    private UserInfo userInfo;

    private ProgressDialog progressBar;

    /**
     * Economic-type dictionary entries, fetched once and kept across resumes; empty means not
     * loaded yet, which makes getEconomicTypeList go to the network again.
     */
    private List<DictEntryInfo> economicTypeList = new ArrayList<>();
    /**
     * Index into economicTypeList, not a dictionary code; it stays 0 unless initView finds a valid
     * code in the base record.
     */
    private int economicType;

    /**
     * Filled by injectManager in onCreate; initView and getCurrentStatus read the user from it, so
     * it must be injected before any load starts.
     */
    @AppApplication.Manager
    private UserManager userManager;

    public FragmentFamousBrandSummaryTotalFragment() {
    }

    /**
     * Builds the fragment with the serial number under "data"; a null argument leaves the key out,
     * so serialNum is null and checkInput blocks both submits.
     */
    public static FragmentFamousBrandSummaryTotalFragment newInstance(String data) {
        Bundle args = new Bundle();
        if (data != null) {
            args.putString("data", data);
        }
        FragmentFamousBrandSummaryTotalFragment fragment = new FragmentFamousBrandSummaryTotalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serialNum = getArguments().getString("data");
        }
        // Runs before any onResume load, since getCurrentStatus and initView dereference
        // userManager.
        AppApplication.getInstance().injectManager(this);
        Log.d(TAG, "onCreate: " + serialNum);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_famous_brand_summary_total, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjecter.inject(this, view);

        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("开始加载数据");
        progressBar.setCancelable(false);
        // The dialog cannot be cancelled by the user. Only the handler dismisses it, after all
        // loads have answered, or onDestroyView when the screen is left.
        progressBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // needDataNum must equal the number of loads started here; each load, cached or not, posts
        // exactly one message 0, so adding or removing a load means changing that count.
        getCurrentStatus();                          //获取当前申请单状态
        getCurrentBaseInfo();                        // 获取基本情况记录
        getCurrentRateInfo();                        // 获取申报企业年度指标
        getCurrentTotalInfo();                       //获取申报企业年度指标汇总
        getEconomicTypeList();                       // 获取企业经济类型列表
    }

    @Override
    public void onDestroyView() {
        // Dropping queued messages and zeroing the counter stops answers meant for this view from
        // counting toward a rebuilt one; callbacks that arrive later are dropped by the getView()
        // check.
        handler.removeMessages(0);
        getNum = 0;
        progressBar.dismiss();
        super.onDestroyView();
    }

    private View.OnClickListener onClickListenerAdd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Utils.isFastDoubleClick rejects a second tap in quick succession, so one tap sends
            // at most one add request.
            if (Utils.isFastDoubleClick()) {
                Toast.makeText(getActivity(), "数据处理中", Toast.LENGTH_SHORT).show();
                return;
            } else {
                add();
            }
        }
    };

    private View.OnClickListener onClickListenerMod = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                Toast.makeText(getActivity(), "数据处理中", Toast.LENGTH_SHORT).show();
                return;
            } else {
                update();
            }
        }
    };


    private void initView() {
        // The add listener is the default; updateView replaces it with the modify listener, or
        // hides the button, whenever a saved summary exists.
        btn_submit.setOnClickListener(onClickListenerAdd);

        Log.d(TAG, "initView: " + baseInfo + totalInfo + rateInfo);
        // Name, address and social credit code always come from the logged-in user, not from the
        // base record, and are sent back unchanged on submit.
        vComName.setContentText(userManager.getCurrentUserInfo().getComQymc());
        vComAddress.setContentText(userManager.getCurrentUserInfo().getAddres());
        vComCode.setContentText(userManager.getCurrentUserInfo().getTyshxydm());
        // A fixed area label, sent as comArea by add and update.
        vComEconomicType.setTvContent2("南明区");

        if (baseInfo != null) {
            // comEconomicType holds a 1-based code while the list is 0-based, so a code of "3"
            // selects economicTypeList.get(2). This assumes the dictionary list is ordered by
            // code; a missing code or one outside the list leaves the label unset.
            int index = -1;
            try {
                index = Integer.valueOf(baseInfo.getComEconomicType()) - 1;
            } catch (NumberFormatException e) {
                Log.d(TAG, "initView: " + e.getMessage());
            }
            if (index >= 0 && index < economicTypeList.size()) {
                economicType = index;
                vComEconomicType.setTvContent1(economicTypeList.get(economicType).getLabel());
            }
            vComContact.setTvContent1(baseInfo.getComContactWay());
            vComContact.setTvContent2(baseInfo.getComContactPhone());
            vComProduct.setTvContent1(baseInfo.getComReportProduct());
            vComProduct.setTvContent2(baseInfo.getComReportProductStd());
            vComTrademark.setTvContent1(baseInfo.getComTradeMarkName());
        }
        // The yearly indicators hold no profit rate, so that row is left for the user to fill.
        if (rateInfo != null) {
            vComSalesVol.setValue1(rateInfo.getComSalesVolT1());
            vComSalesVol.setValue2(rateInfo.getComSalesVolT2());
            vComSalesVol.setValue3(rateInfo.getComSalesVolT3());
            vComSales.setValue1(rateInfo.getComSalesT1());
            vComSales.setValue2(rateInfo.getComSalesT2());
            vComSales.setValue3(rateInfo.getComSalesT3());
            vComProfit.setValue1(rateInfo.getComProfitT1());
            vComProfit.setValue2(rateInfo.getComProfitT2());
            vComProfit.setValue3(rateInfo.getComProfitT3());
            vComTax.setValue1(rateInfo.getComTaxT1());
            vComTax.setValue2(rateInfo.getComTaxT2());
            vComTax.setValue3(rateInfo.getComTaxT3());
            vComAssetsSize.setValue1(rateInfo.getComTotalAssetsSizeT1());
            vComAssetsSize.setValue2(rateInfo.getComTotalAssetsSizeT2());
            vComAssetsSize.setValue3(rateInfo.getComTotalAssetsSizeT3());
        }

        // Values from a saved summary are written after the yearly indicators, so for any row set
        // by both, the saved summary wins.
        if (totalInfo == null) {
            Log.d(TAG, "initView: " + baseInfo + totalInfo + rateInfo);
        } else {
            updateView();
        }
    }

    private void updateView() {
        Log.d(TAG, "updateView: " + baseInfo + totalInfo);
        // Example: status "3" turns the button into "提交修改" wired to update(); status "2" or null
        // hides it, so the form can't be submitted.
        if (TextUtils.equals(status, "1") || TextUtils.equals(status, "3")) {
            btn_submit.setText("提交修改");
            btn_submit.setVisibility(Button.VISIBLE);
            btn_submit.setOnClickListener(onClickListenerMod);
        } else {
            btn_submit.setClickable(false);
            btn_submit.setVisibility(Button.GONE);
        }

        // Only reached with a non-null totalInfo, so these getters can't throw; the spec field is
        // editable and is what checkInput checks first after the serial number.
        vComTrademark.setEtContent2(totalInfo.getComDimen());
        vComSalesVol.setValue1(totalInfo.getComSalesVolT1());
        vComSalesVol.setValue2(totalInfo.getComSalesVolT2());
        vComSalesVol.setValue3(totalInfo.getComSalesVolT3());
        vComSales.setValue1(totalInfo.getComSalesT1());
        vComSales.setValue2(totalInfo.getComSalesT2());
        vComSales.setValue3(totalInfo.getComSalesT3());
        vComProfit.setValue1(totalInfo.getComProfitT1());
        vComProfit.setValue2(totalInfo.getComProfitT2());
        vComProfit.setValue3(totalInfo.getComProfitT3());
        vComTax.setValue1(totalInfo.getComTaxT1());
        vComTax.setValue2(totalInfo.getComTaxT2());
        vComTax.setValue3(totalInfo.getComTaxT3());
        vComProfitRate.setValue1(totalInfo.getComProfitRateT1());
        vComProfitRate.setValue2(totalInfo.getComProfitRateT2());
        vComProfitRate.setValue3(totalInfo.getComProfitRateT3());
        vComAssetsSize.setValue1(totalInfo.getComAssetsSizeT1());
        vComAssetsSize.setValue2(totalInfo.getComAssetsSizeT2());
        vComAssetsSize.setValue3(totalInfo.getComAssetsSizeT3());
    }

    // counts finished requests; the view is filled once all needDataNum have answered
    private int getNum = 0;
    /**
     * Five, matching the five get* calls in onResume.
     */
    private int needDataNum = 5;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the fragment, so the
     * callbacks' field writes and initView run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // An answer that arrives after the view is gone is not counted, so initView
                    // never touches unbound views.
                    if (getView() == null) break;
                    getNum++;
                    // Example: answers arrive in any order; the fifth one brings getNum from 4 to
                    // 5, which runs initView once with whatever each load stored.
                    if (getNum >= needDataNum) {
                        initView();
                        progressBar.dismiss();
                        // Reset so the next onResume round of five answers fills the view again.
                        getNum = 0;
                    }
                    break;
            }
            return false;
        }
    });

    private void getCurrentStatus() {
        GetFamousBrandApplyInfoRequester famousBrandApplyInfoRequester = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousApplyInfo) {
                // Only the first application's status is used; an empty or null list leaves status
                // as it was, so a status from an earlier resume survives.
                if (result == 200) {
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty()) {
                        status = famousApplyInfo.get(0).getStatus();
                    }
                } else {
                    Log.d(TAG, "onResult: " + famousApplyInfo);
                }

                handler.sendEmptyMessage(0);
            }
        });
        // This load is keyed by user id rather than serialNum, so it runs even when no serial
        // number was passed.
        famousBrandApplyInfoRequester.userId = userManager.getCommonInfo().getUserId();
        famousBrandApplyInfoRequester.doGet();
    }

    private void getCurrentBaseInfo() {
        GetFamousBrandBaseInfoRequester requester = new GetFamousBrandBaseInfoRequester(new OnResultListener<FamousBaseInfo>() {
            @Override
            public void onResult(int result, String msg, FamousBaseInfo famousBaseInfo) {
                if (result == 200) {
                    // A null body keeps the previous baseInfo, so a blank answer does not clear a
                    // record loaded on an earlier resume.
                    if (famousBaseInfo != null) {
                        baseInfo = famousBaseInfo;
                    }
                } else {
                    Log.d(TAG, "getCurrentBaseInfo: " + msg);
                }
                handler.sendEmptyMessage(0);
            }
        });
        requester.serialNum = serialNum;
        requester.doGet();
    }

    private void getCurrentRateInfo() {
        GetFamousBrandSummaryRateRequester rateRequester = new GetFamousBrandSummaryRateRequester(new OnResultListener<FamousSummaryRateInfo>() {
            @Override
            public void onResult(int result, String msg, FamousSummaryRateInfo data) {
                if (result == 200) {
                    // Unlike baseInfo, a successful answer with a null body overwrites rateInfo,
                    // which skips the indicator rows in initView.
                    rateInfo = data;
                } else {
                    Log.d(TAG, "getCurrentRateInfo: " + msg);
                }
                handler.sendEmptyMessage(0);
            }
        });
        rateRequester.serialNum = serialNum;
        rateRequester.doGet();
    }

    private void getCurrentTotalInfo() {
        // Once a summary is loaded it is not fetched again; the message is still sent so the
        // handler's count reaches five.
        if (totalInfo != null) {
            handler.sendEmptyMessage(0);
        } else {
            GetFamousBrandSummaryTotalRequester requester = new GetFamousBrandSummaryTotalRequester(new OnResultListener<FamousSummaryTotalInfo>() {
                @Override
                public void onResult(int result, String msg, FamousSummaryTotalInfo data) {
                    if (result == 200) {
                        // A null body leaves totalInfo null, so the next resume fetches again;
                        // this is how a summary added by add() later switches the button to
                        // update.
                        totalInfo = data;
                    } else {
                        Log.d(TAG, "getCurrentTotalInfo:" + msg);
                    }
                    handler.sendEmptyMessage(0);
                }
            });
            requester.serialNum = serialNum;
            requester.doGet();
        }
    }

    private void getEconomicTypeList() {
        // The cached list still posts its message so the handler's count stays in step with the
        // five loads.
        if (!economicTypeList.isEmpty()) {
            handler.sendEmptyMessage(0);
        } else {
            DictGetRequester getRequester = new DictGetRequester(new OnResultListener<DictEntryInfoList>() {
                @Override
                public void onResult(int result, String msg, DictEntryInfoList dictEntryInfoList) {
                    if (result == 200) {
                        if (dictEntryInfoList != null && dictEntryInfoList.getResult() != null) {
                            // Cleared before adding so a reload replaces entries instead of
                            // appending duplicates; a failed request leaves the list empty and
                            // initView sets no type label.
                            economicTypeList.clear();
                            economicTypeList.addAll(dictEntryInfoList.getResult());
                        }
                    }
                    handler.sendEmptyMessage(0);
                }
            });
            getRequester.type = DictConfig.ECONOMIC_TYPE;
            getRequester.doGet();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast for it; true
     * only when every check passes.
     */
    private boolean checkInput() {
        boolean ok = false;
        // An empty serial number means no base record exists yet, so nothing can be keyed to it.
        if (TextUtils.isEmpty(serialNum)) {
            Toast.makeText(getActivity(), "请先填写基本情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(vComTrademark.getEtContent2())) {
            Toast.makeText(getActivity(), "请输入规格型号", Toast.LENGTH_SHORT).show();
        } else if (!vComSalesVol.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写产品销量", Toast.LENGTH_SHORT).show();
        } else if (!vComSales.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写销售额", Toast.LENGTH_SHORT).show();
        } else if (!vComProfit.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写利润", Toast.LENGTH_SHORT).show();
        } else if (!vComTax.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写税收", Toast.LENGTH_SHORT).show();
        } else if (!vComProfitRate.isAllEtInputed()) {
            Toast.makeText(getActivity(), "请填写利润率", Toast.LENGTH_SHORT).show();
        } else {
            ok = true;
        }
        return ok;
    }

    private void add() {
        if (!checkInput()) return;
        AddFamousBrandSummaryTotalRequester requester = new AddFamousBrandSummaryTotalRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                // Once the fragment is detached, getActivity() returns null; returning here avoids
                // building a toast or touching the button without a context.
                if (getActivity() == null) return;
                if (result == 200) {
                    Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                    // Hiding the button and removing its listener keeps a second add from being
                    // sent; it comes back as a modify button after the next resume loads the saved
                    // summary.
                    btn_submit.setVisibility(Button.GONE);
                    btn_submit.setOnClickListener(null);
                } else {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        requester.serialNum = serialNum;
        requester.comName = vComName.getContentText();
        requester.comAddress = vComAddress.getContentText();
        requester.comSocialCode = vComCode.getContentText();
        // Example: with the list loaded and no valid base code, economicType is 0 and the first
        // entry's value is sent; with an empty list, 0 < 0 fails and null is sent.
        requester.comEconomicType = economicType < economicTypeList.size() ? economicTypeList.get(economicType).getValue() : null;
        requester.comArea = vComEconomicType.getTvContent2();
        requester.comContactPerson = vComContact.getTvContent1();
        requester.comContactPhone = vComContact.getTvContent2();
        requester.comProductName = vComProduct.getTvContent1();
        requester.comProductStd = vComProduct.getTvContent2();
        requester.comTradeMark = vComTrademark.getTvContent1();
        requester.comDimen = vComTrademark.getEtContent2();
        // No field on this form holds a register number, so an empty string is always sent.
        requester.comRegisterNum = "";
        requester.comSalesVolT1 = vComSalesVol.getValue1();
        requester.comSalesVolT2 = vComSalesVol.getValue2();
        requester.comSalesVolT3 = vComSalesVol.getValue3();
        requester.comSalesT1 = vComSales.getValue1();
        requester.comSalesT2 = vComSales.getValue2();
        requester.comSalesT3 = vComSales.getValue3();
        requester.comProfitT1 = vComProfit.getValue1();
        requester.comProfitT2 = vComProfit.getValue2();
        requester.comProfitT3 = vComProfit.getValue3();
        requester.comTaxT1 = vComTax.getValue1();
        requester.comTaxT2 = vComTax.getValue2();
        requester.comTaxT3 = vComTax.getValue3();
        requester.comProfitRateT1 = vComProfitRate.getValue1();
        requester.comProfitRateT2 = vComProfitRate.getValue2();
        requester.comProfitRateT3 = vComProfitRate.getValue3();
        requester.comAssetsSizeT1 = vComAssetsSize.getValue1();
        requester.comAssetsSizeT2 = vComAssetsSize.getValue2();
        requester.comAssetsSizeT3 = vComAssetsSize.getValue3();
        requester.doPost();
    }

    /**
     * Mirrors add() but also sends the saved summary's id and keeps the button visible after
     * success.
     */
    private void update() {
        if (!checkInput()) return;
        UpdateFamousBrandSummaryTotalRequester requester = new UpdateFamousBrandSummaryTotalRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String s) {
                if (getActivity() == null) return;
                if (result == 200) {
                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        requester.serialNum = serialNum;
        // totalInfo is non-null here because onClickListenerMod, the only caller, is set only in
        // updateView, which runs only when totalInfo is present.
        requester.id = totalInfo.getId();
        requester.comName = vComName.getContentText();
        requester.comAddress = vComAddress.getContentText();
        requester.comSocialCode = vComCode.getContentText();
        requester.comEconomicType = economicType < economicTypeList.size() ? economicTypeList.get(economicType).getValue() : null;
        requester.comArea = vComEconomicType.getTvContent2();
        requester.comContactPerson = vComContact.getTvContent1();
        requester.comContactPhone = vComContact.getTvContent2();
        requester.comProductName = vComProduct.getTvContent1();
        requester.comProductStd = vComProduct.getTvContent2();
        requester.comTradeMark = vComTrademark.getTvContent1();
        requester.comDimen = vComTrademark.getEtContent2();
        requester.comRegisterNum = "";
        requester.comSalesVolT1 = vComSalesVol.getValue1();
        requester.comSalesVolT2 = vComSalesVol.getValue2();
        requester.comSalesVolT3 = vComSalesVol.getValue3();
        requester.comSalesT1 = vComSales.getValue1();
        requester.comSalesT2 = vComSales.getValue2();
        requester.comSalesT3 = vComSales.getValue3();
        requester.comProfitT1 = vComProfit.getValue1();
        requester.comProfitT2 = vComProfit.getValue2();
        requester.comProfitT3 = vComProfit.getValue3();
        requester.comTaxT1 = vComTax.getValue1();
        requester.comTaxT2 = vComTax.getValue2();
        requester.comTaxT3 = vComTax.getValue3();
        requester.comProfitRateT1 = vComProfitRate.getValue1();
        requester.comProfitRateT2 = vComProfitRate.getValue2();
        requester.comProfitRateT3 = vComProfitRate.getValue3();
        requester.comAssetsSizeT1 = vComAssetsSize.getValue1();
        requester.comAssetsSizeT2 = vComAssetsSize.getValue2();
        requester.comAssetsSizeT3 = vComAssetsSize.getValue3();
        requester.doPost();
    }
}
