/*
 * Hub screen of the famous-brand application. On each resume it shows a progress dialog and
 * queries the user's application, and the first record returned becomes applyInfo. Network
 * callbacks post to a Handler: message 0 hides the dialog and ticks each of the five table rows
 * whose flag is "1", and message 1 queries again. The buttons use applyInfo to choose between the
 * condition and declaration dialogs, opening the table screen, and submitting the filled tables,
 * after which the status is queried again.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.entity.FamousApplyInfo;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.GetFamousBrandApplyInfoRequester;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.requester.UpdateFamousBrandApplyStatusDescRequester;
import cn.syterix.smartcompany.ui.customview.ItemAndFlagImageView;

import java.util.List;

public class FamousBrandMainActivity extends BaseActivity {

    @FindViewById(R.id.baseinfo)
    ItemAndFlagImageView baseinfo;

    @FindViewById(R.id.productdesc)
    ItemAndFlagImageView productdesc;

    @FindViewById(R.id.rateinfo)
    ItemAndFlagImageView rateinfo;

    @FindViewById(R.id.summary)
    ItemAndFlagImageView summary;

    @FindViewById(R.id.material)
    ItemAndFlagImageView material;

    @AppApplication.Manager
    private UserManager userManager;



    /**
     * Stays null until a query returns a non-empty list; once set, it is only replaced by a later
     * record and never cleared.
     */
    private FamousApplyInfo applyInfo;

    private ProgressDialog progressDialog;

    private String selectType = "";
    //添加个handler
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://初始化信息

                    FamousBrandMainActivity.this.progressDialog.hide();
                    FamousBrandMainActivity.this.initView();

                    break;
                case 1://更新View

                    // Message 1 comes after a submission; it queries the status again, which ends
                    // in message 0 and hides the dialog that uploadApplyReport showed.
                    updateView();

                    break;

                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_brand_main);
        // Injection runs after setContentView so that the annotated rows can be found in the
        // inflated layout.
        ViewInjecter.inject(this);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在处理");

    }

    @Override
    protected void onResume() {
        super.onResume();

        progressDialog.show();

        // Querying on every resume refreshes applyInfo and the ticks after the user returns from
        // the table screen.
        getCurrentStatus();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing in onDestroy releases the dialog window along with the activity.
        progressDialog.dismiss();
    }

    @OnClick({R.id.famous_brand_main_btn_one, R.id.famous_brand_main_btn_four, R.id.famous_brand_main_btn_three})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.famous_brand_main_btn_one:
                // Without a record, the user must accept the conditions dialog and then the
                // declaration dialog before the table screen opens; with a record, the table
                // screen opens directly.
                if (applyInfo == null) {
                    waitToChecked();
                } else {
                    gotoTableActivity();
                }
                break;
            case R.id.famous_brand_main_btn_four:
                if (applyInfo == null) {

                    Toast.makeText(FamousBrandMainActivity.this, "你还没有填表呢", Toast.LENGTH_SHORT).show();
                    return;
                }


                Intent intent = new Intent(getActivity(), FamousBrandTableActivity.class);
                // Index 5 is the report-status position in FamousBrandApplyFragmentPagerAdapter.
                intent.putExtra("index", 5);
                startActivity(intent);


                break;
            case R.id.famous_brand_main_btn_three:
                if (applyInfo == null) {
                    Toast.makeText(FamousBrandMainActivity.this, "你还未填表", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Submission needs all five table flags to equal "1", the same flags initView
                // turns into ticks.
                if (!TextUtils.equals(applyInfo.getTablea(), "1") ||
                        !TextUtils.equals(applyInfo.getTableb(), "1") ||
                        !TextUtils.equals(applyInfo.getTablec(), "1") ||
                        !TextUtils.equals(applyInfo.getTabled(), "1") ||
                        !TextUtils.equals(applyInfo.getTablee(), "1")) {
                    Toast.makeText(FamousBrandMainActivity.this, "你的表还没有填写完毕", Toast.LENGTH_SHORT).show();

                    return;
                }



                // Only status "1" or "3" is posted; any other status shows the waiting toast.
                if (TextUtils.equals(applyInfo.getStatus(), "1") || TextUtils.equals(applyInfo.getStatus(), "3")) {

                    uploadApplyReport();


                } else {

                    Toast.makeText(FamousBrandMainActivity.this, "你的申请已提交，请耐心等待", Toast.LENGTH_SHORT).show();

                }


                break;
        }
    }

    private void initView() {

        Log.d(TAG, "initView: " + applyInfo);
        if (applyInfo != null) {
            // A flag other than "1" sets nothing, so a tick shown earlier is not cleared here.
            if (TextUtils.equals(applyInfo.getTablea(), "1")) {
                baseinfo.setRightImageView(true);
            }
            if (TextUtils.equals(applyInfo.getTableb(), "1")) {
                productdesc.setRightImageView(true);
            }
            if (TextUtils.equals(applyInfo.getTablec(), "1")) {
                rateinfo.setRightImageView(true);
            }
            if (TextUtils.equals(applyInfo.getTabled(), "1")) {
                summary.setRightImageView(true);
            }
            if (TextUtils.equals(applyInfo.getTablee(), "1")) {
                material.setRightImageView(true);
            }
        }
    }

    private void waitToChecked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("申报条件").setMessage(R.string.famous_brand_apply_conditions)
                .setPositiveButton("满足", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Agreeing to the conditions leads to the declaration dialog; declining
                        // only closes the dialog.
                        gotoCompanyRelease();
                    }
                }).setNegativeButton("不满足", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void gotoCompanyRelease() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("企业声明").setMessage(R.string.famous_brand_apply_compnay_release)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // For a user without a record, agreeing here is the only path to the table
                        // screen.
                        gotoTableActivity();
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void gotoTableActivity() {
        Intent intent = new Intent(getActivity(), FamousBrandTableActivity.class);
        startActivity(intent);
    }

    private void updateView() {
        getCurrentStatus();
    }

    private void getCurrentStatus() {

        GetFamousBrandApplyInfoRequester rq = new GetFamousBrandApplyInfoRequester(new OnResultListener<List<FamousApplyInfo>>() {
            @Override
            public void onResult(int result, String msg, List<FamousApplyInfo> famousApplyInfo) {
                if (result == 200) {
                    // A null or empty list leaves applyInfo as it was.
                    if (famousApplyInfo != null && !famousApplyInfo.isEmpty()) {
                        FamousBrandMainActivity.this.applyInfo = famousApplyInfo.get(0);
                    }
                } else {
                    Log.d(TAG, "onResult: " + famousApplyInfo);
                }
                // Message 0 is sent whatever the result code, so the progress dialog is hidden
                // after a failed query too.
                FamousBrandMainActivity.this.handler.sendEmptyMessage(0);
            }
        });

        rq.userId = userManager.getCommonInfo().getUserId();


        rq.doGet();
    }

    private void uploadApplyReport() {
        // This dialog is hidden only when the follow-up status query sends message 0.
        progressDialog.show();
        UpdateFamousBrandApplyStatusDescRequester rq = new UpdateFamousBrandApplyStatusDescRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String data) {
                if (result == 200) {
                    Toast.makeText(FamousBrandMainActivity.this, "提交成功", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(FamousBrandMainActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

                // Message 1 triggers a new status query, so the buttons see the updated record.
                FamousBrandMainActivity.this.handler.sendEmptyMessage(1);
            }
        });

        // Relies on applyInfo being non-null, which OnClick checks before calling; the posted
        // status is "2".
        rq.serialNum = applyInfo.getSerialNum();
        rq.status = "2";

        rq.doPost();
    }

}
