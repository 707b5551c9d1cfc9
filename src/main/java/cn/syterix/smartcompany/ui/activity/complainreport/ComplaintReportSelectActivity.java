/*
 * Opens the complaint screens. After the views are injected in onCreate, the first button opens
 * the complaint form, ComplaintReportActivity. The my-report text and the btn_wdjb button both
 * open MyReportActivity. No extras are passed and no result is awaited, so each target screen
 * starts fresh and this screen only dispatches.
 */
package cn.syterix.smartcompany.ui.activity.complainreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

/**
 * 投诉首页
 */
public class ComplaintReportSelectActivity extends BaseActivity {


    /**
     * Bound by ViewInjecter.inject in onCreate. Clicks reach the OnClick-annotated method by view
     * id, not through these fields.
     */
    @FindViewById(R.id.btn_ptjb)
    private Button mBtnPtjb;      //普通举报
    @FindViewById(R.id.btn_wdjb)
    private Button mBtnWdjb;      //我的举报


    @AppApplication.Manager
    private UserManager userManager;

    public static final int REQUEST_CODE_SELECT_IMAGE = 107;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report_select);
        ViewInjecter.inject(this);
    }


    /**
     * R.id.my_report_tv and R.id.btn_wdjb lead to the same screen, so either one can be removed
     * from the layout without losing that path.
     */
    @OnClick({R.id.btn_ptjb, R.id.my_report_tv, R.id.btn_wdjb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ptjb:       //普通举报
                startActivity(new Intent(getActivity(),ComplaintReportActivity.class));
                break;
            case R.id.my_report_tv:    //我的举报
                startActivity(new Intent(getActivity(),MyReportActivity.class));
                break;
            case R.id.btn_wdjb:
                startActivity(new Intent(getActivity(),MyReportActivity.class));
                break;
        }
    }

}
