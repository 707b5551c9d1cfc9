/*
 * Edits the product summary text for the application whose serial number comes from the arguments.
 * On each resume, and whenever a pager makes the page visible, it shows a progress dialog and
 * starts three loads: the saved summary, the base info and the application status. Each of their
 * callbacks posts message 0. The handler counts those messages and, on the third, runs initView
 * and dismisses the dialog. initView wires the button to add a summary; when a summary and base
 * info are both loaded, it fills the text and, for status "1" or "3", rewires the button to
 * update.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousBaseInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousSummaryDescInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.AddFamousBrandProductSummaryDescRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandBaseInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandSummaryDescRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.UpdateFamousBrandProductSummaryDescRequester;
import cn.syterix.smartcompany.utils.Utils;

import java.util.List;

/**
 * 产品综述
 */

public class FragmentFamousBrandSummaryDescFragment extends Fragment {

    /**
     * Resolved from the runtime class, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();

    //宿主activity传入当前版本的流水号，初始值为空。
    private String serialNum;
    //当前产品综述，基本信息...;
    private FamousSummaryDescInfo summaryDescInfo;
    /**
     * Cached across loads: once it is set, getCurrentBaseInfo reports completion without asking
     * again. It is also read by checkInput and by both submit requests.
     */
    private FamousBaseInfo baseInfo;
    private boolean isDoingNetData = true;
    /**
     * Completion messages seen in the current round. The handler resets it after the third, and
     * onDestroyView resets it so a new view starts from zero.
     */
    private int getNum = 0;
    private int needDataNum = 3;

    @FindViewById(R.id.famous_brand_summary_desc_edittext)
    private EditText content;

    @FindViewById(R.id.famous_brand_summary_desc_action_linear)
    private LinearLayout linearLayout;

    @FindViewById(R.id.famous_brand_summary_desc_submit)
    private Button btn_submit;
    /**
     * Status of the first entry returned by the application info request. It keeps its old value
     * when the list comes back empty or the request fails, and updateView compares it with "1" and
     * "3".
     */
    private String status;

    @AppApplication.Manager
    private UserManager userManager;


    public static FragmentFamousBrandSummaryDescFragment newInstance(String data) {
        Bundle args = new Bundle();
        if (data != null) {
            args.putString("data", data);
        }
        FragmentFamousBrandSummaryDescFragment fragment = new FragmentFamousBrandSummaryDescFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.getInstance().injectManager(this);
        if (getArguments() != null) {
            serialNum = getArguments().getString("data");
        }
        // Built in onCreate because onViewCreated, onResume and setUserVisibleHint all show it.
        // The fragment is already attached here, so getActivity() supplies the context.
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("开始加载数据");
        progressBar.setCancelable(false);
        Log.d(TAG, "onCreate: ");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_famous_brand_summary_desc, container, false);
        return rootView;
    }

    private ProgressDialog progressBar;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewInjecter.inject(this, view);
        // Shown as soon as the view exists, before onResume starts the loads.
        progressBar.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        progressBar.show();
        getCurrentProductDesc();
        getCurrentBaseInfo();
        getCurrentStatus();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.d(TAG, "onHiddenChanged: ");
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can mark a new page visible before its onCreate; onResume loads it then.
        if (isVisibleToUser && progressBar != null) {
            progressBar.show();
            getCurrentProductDesc();
            getCurrentBaseInfo();
            getCurrentStatus();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops queued completion messages so they are not counted toward a round started by the
        // next view.
        handler.removeMessages(0);
        getNum = 0;
        progressBar.dismiss();
        super.onDestroyView();
    }

    private void initView() {
        //设置添加监听。
        btn_submit.setOnClickListener(onClickListenerAdd);
        // Both values are needed: updateView reads summaryDescInfo, and the submit requests read
        // baseInfo.
        if (summaryDescInfo != null && baseInfo != null) {
            updateView();
        }
    }

    /**
     * 进行更新的时候，更新界面
     */
    private void updateView() {
        Log.d(TAG, "updateView: " + summaryDescInfo);
        content.setText(summaryDescInfo.getComProductDesc());
        // Only these two status values allow editing. Any other value, including null when no
        // status was loaded, leaves the button unclickable and hides its whole action row.
        if (TextUtils.equals(status, "1") || TextUtils.equals(status, "3")) {
            btn_submit.setText("提交修改");
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setOnClickListener(onClickListenerMod);
        } else {
            btn_submit.setClickable(false);
            linearLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.famous_brand_summary_desc_cancel
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.famous_brand_summary_desc_cancel:
                // Only clears the field; nothing saved on the server changes.
                content.setText("");
                break;
            default:
                break;
        }
    }

    private boolean checkInput() {
        boolean flag = false;
        // serialNum is only set from the arguments, so a fragment created without it can never
        // submit. Nor can one whose base info is not filled in, as the requests read it.
        if (TextUtils.isEmpty(serialNum) || baseInfo == null) {
            // Checked before the text, so a user with no base info sees this message even when the
            // field is filled in.
            Toast.makeText(getActivity(), "请先填写基本情况", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(content.getText().toString())) {
            Toast.makeText(getActivity(), "请输入产品综述", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    private View.OnClickListener onClickListenerAdd = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Utils.isFastDoubleClick decides whether a tap counts as a repeat; a repeat only
            // shows a toast and sends nothing.
            if (Utils.isFastDoubleClick()) {
                Toast.makeText(getActivity(), "数据处理中，请稍后", Toast.LENGTH_SHORT).show();
            } else {
                addProductDesc();
            }
        }
    };

    private View.OnClickListener onClickListenerMod = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isFastDoubleClick()) {
                Toast.makeText(getActivity(), "数据处理中，请稍后", Toast.LENGTH_SHORT).show();
            } else {
                updateProductDesc();
            }
        }
    };

    private void addProductDesc() {
        if (checkInput()) {
            Log.d(TAG, "addProductDesc: " + baseInfo);
            AddFamousBrandProductSummaryDescRequester rq = new AddFamousBrandProductSummaryDescRequester(new OnResultListener<String>() {
                @Override
                public void onResult(int result, String msg, String s) {
                    // The reply can arrive after the fragment is detached. Returning then keeps
                    // the toast and button code from running without an activity.
                    if (getActivity() == null) return;
                    if (result == 200) {
                        Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                        // After a successful add, the button is hidden and unhooked, so this view
                        // cannot send the same summary again. A later completed load round
                        // reattaches a listener in initView, but only updateView makes the button
                        // visible again.
                        btn_submit.setVisibility(View.GONE);
                        btn_submit.setOnClickListener(null);
                    } else {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            rq.comName = userManager.getCommonInfo().getComName();
            rq.comProductDesc = content.getText().toString();
            // TextUtils.isEmpty also covers null, so a missing product name is sent as "" rather
            // than null.
            rq.comProductName = TextUtils.isEmpty(baseInfo.getComReportProduct()) ? "" : baseInfo.getComReportProduct();
            rq.serialNum = serialNum;
            rq.doPost();
        }
    }

    private void updateProductDesc() {
        if (checkInput()) {
            UpdateFamousBrandProductSummaryDescRequester rq = new UpdateFamousBrandProductSummaryDescRequester(new OnResultListener<String>() {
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
            rq.comName = userManager.getCommonInfo().getComName();
            rq.comProductDesc = content.getText().toString();
            rq.comProductName = TextUtils.isEmpty(baseInfo.getComReportProduct()) ? "" : baseInfo.getComReportProduct();
            rq.serialNum = serialNum;
            // The update is reached only through updateView, which runs only when summaryDescInfo is
            // non-null.
            // So it carries the id of the loaded summary.
            rq.id = summaryDescInfo.getId();
            rq.doPost();
        }
    }

    private void getCurrentProductDesc() {
        GetFamousBrandSummaryDescRequester rq = new GetFamousBrandSummaryDescRequester(new OnResultListener<FamousSummaryDescInfo>() {
            @Override
            public void onResult(int result, String msg, FamousSummaryDescInfo famousSummaryDescInfo) {
                if (result == 200) {
                    // A null body leaves the previous summary in place, so after a reload initView
                    // can still switch to update mode.
                    if (famousSummaryDescInfo != null) {
                        summaryDescInfo = famousSummaryDescInfo;
                    }
                    Log.d(TAG, "onResult: " + famousSummaryDescInfo);
                } else {
                    Log.d(TAG, "onResult: " + msg);
                }
                // Sent on every outcome, so a failed load still completes the round of three.
                handler.sendEmptyMessage(0);
            }
        });
        rq.serialNum = serialNum;
        rq.doGet();
    }

    private void getCurrentBaseInfo() {
        // A cached base info still posts one message, keeping the round at exactly three.
        if (baseInfo != null) {
            handler.sendEmptyMessage(0);
        } else {
            GetFamousBrandBaseInfoRequester rq = new GetFamousBrandBaseInfoRequester(new OnResultListener<FamousBaseInfo>() {
                @Override
                public void onResult(int result, String msg, FamousBaseInfo famousBaseInfo) {
                    if (result == 200) {
                        if (famousBaseInfo != null) {
                            baseInfo = famousBaseInfo;
                        }
                    } else {
                        Log.d(TAG, "onResult: " + msg);
                    }
                    handler.sendEmptyMessage(0);
                }
            });
            rq.serialNum = serialNum;
            rq.doGet();
        }
    }

    private void getCurrentStatus() {
        GetFamousBrandApplyInfoRequester rq = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousApplyInfo) {
                if (result == 200) {
                    // Only the first entry's status is used; later entries are ignored.
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty()) {
                        status = famousApplyInfo.get(0).getStatus();
                    }
                } else {
                    Log.d(TAG, "onResult: " + famousApplyInfo);
                }
                // Also sent on every outcome, so the count still reaches three.
                handler.sendEmptyMessage(0);
            }
        });
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    /**
     * 更新view
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Messages that arrive while there is no view are dropped without counting, so
                    // initView runs only while the injected widgets belong to a live view.
                    if (getView() == null) break;
                    getNum++;
                    // Example: if onResume and setUserVisibleHint both start loads, six messages
                    // arrive. The counter reaches three, resets, then reaches three again, so
                    // initView runs twice.
                    if (getNum >= needDataNum) {
                        initView();
                        progressBar.dismiss();
                        // Reset after initView, so the next round again needs three messages.
                        getNum = 0;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
}
