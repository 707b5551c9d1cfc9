/*
 * An activity shown as an update prompt, filled from the CompanyConfigInfo held by VersionManager.
 * onCreate closes at once when no config is available; otherwise it shows the version in the title
 * and the update notes in the body. Cancel either just closes or, for a forced update, sends the
 * app to AppExitActivity. Confirm starts a background download into the external cache and closes.
 * The back key is swallowed, so the user has to choose one of the two buttons.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.flyexp.bgupdate.BgUpdate;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UpdateService;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.core.requester.entity.CompanyConfigInfo;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.appstart.AppExitActivity;

public class UpdateDialog extends BaseActivity {

    @FindViewById(R.id.dialog_update_title_tv)
    private TextView titleView;
    @FindViewById(R.id.dialog_update_info_tv)
    private TextView infoView;
    @AppApplication.Manager
    private VersionManager versionManager;

    private CompanyConfigInfo companyConfigInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_update);
        ViewInjecter.inject(this);
        // A null config means there is nothing to offer, so the activity finishes before touching
        // the views. onClick relies on this field being non-null.
        companyConfigInfo = versionManager.getCompanyConfigInfo();
        if(companyConfigInfo == null){
            finish();
            return;
        }
        titleView.setText(getResources().getString(R.string.dialog_update_title, companyConfigInfo.getApkVersion()));
        infoView.setText(companyConfigInfo.getUpdateInfo());
    }

    @OnClick({R.id.dialog_update_cancle, R.id.dialog_update_sure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.dialog_update_cancle:{
                // An isForce value of 1 marks a forced update. Declining it starts AppExitActivity
                // with NEW_TASK and CLEAR_TASK, which clears the existing task so the app's
                // earlier screens are no longer on the back stack.
                if(companyConfigInfo.getIsForce() == 1){
                    Intent intent = new Intent(this, AppExitActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                break;
            }
            case R.id.dialog_update_sure:{
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(UpdateDialog.this, UpdateService.class);
                        intent.putExtra("apk_url", companyConfigInfo.getApkUrl());
                        // The file name carries the version, so version 2.3, for example, is saved
                        // as smartEnterprise_2.3.apk in the external cache directory.
                        String savePath = AppApplication.getInstance().getExternalCacheDir() + "/smartEnterprise_" +companyConfigInfo.getApkVersion() + ".apk";
                        // Uses the application context rather than this activity, which finishes
                        // right after the thread starts.
                        BgUpdate.updateForNotification(getApplicationContext(), companyConfigInfo.getApkUrl(), savePath);
                    }
                }).start();
                finish();
                break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key without passing it on, so the back key cannot
        // dismiss this prompt.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
