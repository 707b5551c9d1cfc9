/*
 * Shows a static investor page: the activity only inflates activity_micro_company_investor and
 * adds no behaviour of its own.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.syterix.smartcompany.R;

/**
 * 小微企业投资者页面
 */
public class MicroCompanyInvestorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_micro_company_investor);
    }
}
