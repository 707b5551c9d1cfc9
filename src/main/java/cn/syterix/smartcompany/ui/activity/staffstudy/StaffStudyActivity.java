/*
 * Acts as the hub for staff study: it shows the hours already studied and routes taps to the
 * history, study, certificate and exam screens. Each onResume fetches the study time again, which
 * refreshes the title and the two time strings that gate the exam button. The certificate button
 * relies on the isCertificated flag in the user manager's cached info, which ResultReportActivity
 * sets after a successful certificate request.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.Intent;
import android.os.Bundle;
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
import cn.syterix.smartcompany.ui.customview.EditableMixedItem;

import com.blankj.utilcode.util.StringUtils;

public class StaffStudyActivity extends BaseActivity {
    /**
     * Both stay null until a time request succeeds, and until then a tap on the exam button does
     * nothing.
     */
    private String learnTime;
    private String mustLearnTime;
    @FindViewById(R.id.staff_study_online_study) private EditableMixedItem studyTitle;
    @AppApplication.Manager private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_study);
        ViewInjecter.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume rather than onCreate refreshes the studied time each time the
        // screen returns to the front.
        initData();
    }

    private void initData() {

        GetMyLearnTimeRequester rq = new GetMyLearnTimeRequester(new OnResultListener<PktLearnTime>() {
            @Override
            public void onResult(int result, String msg, PktLearnTime pktLearnTime) {
                if (result == 200) {
                    learnTime = pktLearnTime.getXxsj();
                    mustLearnTime = pktLearnTime.getMustsj();
                    studyTitle.setTitle("员工在线学习[已学习时间："+pktLearnTime.getXxsj()+"]");
                } else {
                    Toast.makeText(StaffStudyActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doGet();
    }

    @OnClick({R.id.staff_study_history_query,R.id.staff_study_online_study,R.id.staff_study_certificationery,R.id.staff_study_online_test})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.staff_study_certificationery:
                // The flag is compared with "1", the value ResultReportActivity writes after a
                // certificate is generated.
                if(StringUtils.equals(userManager.getCommonInfo().getIsCertificated(),"1")){
                    startActivity(new Intent(getActivity(),StudyCertification.class));
                }else{
                    Toast.makeText(this,"请先通过考试才会拥有合格证",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.staff_study_history_query:
                startActivity(new Intent(getActivity(), StudyHistoryActivity.class));
                break;
            case R.id.staff_study_online_study:
                startActivity(new Intent(getActivity(), OnlineStudySelectActivity.class));
                break;
            case R.id.staff_study_online_test:
                if (learnTime == null || mustLearnTime == null) {
                    break;
                }
                // Only the part before the first colon is compared, as a whole number. A learned
                // time of 12:30 against a required 10 gives 12 >= 10, so the exam opens; 9:59
                // gives 9, so the toast is shown instead.
                String arr[] = learnTime.split(":");
                String mustarr[] = mustLearnTime.split(":");
                if(Integer.valueOf(arr[0]) >= Integer.valueOf(mustarr[0])){
                    startActivity(new Intent(getActivity(), OnlineExaminationActivity.class));
                }else{
                    Toast.makeText(this,"学习时间不满"+mustLearnTime+"小时",Toast.LENGTH_SHORT).show();
                }

                break;

        }
    }
}
