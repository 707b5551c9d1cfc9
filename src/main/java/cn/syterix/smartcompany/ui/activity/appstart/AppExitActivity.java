/*
 * Shows a layout and then closes itself as soon as it resumes, because onResume calls finish.
 */
package cn.syterix.smartcompany.ui.activity.appstart;

import android.os.Bundle;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

/**
 * 退出程序
 */
public class AppExitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_exit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        finish();
    }

}
