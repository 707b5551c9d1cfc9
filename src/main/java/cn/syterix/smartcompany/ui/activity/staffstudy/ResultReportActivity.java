/*
 * Shows the result of an online exam and lets a passing user request a certificate. On creation it
 * posts the exam score, read from static fields of OnlineExaminationActivity, then shows the
 * score, the submission time and the count of right answers. Tapping the result image sends a
 * certificate update when the score is at least 60. On success it marks the cached user info as
 * certificated with today's date and opens StudyCertification, which reads those values. MyAdapter
 * renders one numbered cell per question, styled by whether the stored answer matches the correct
 * one.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.OnClick;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultReportActivity extends BaseActivity {
    /**
     * Captured when the activity object is constructed, before onCreate, so it holds the size of
     * the question list at that moment; mIds is sized from it.
     */
    int count = OnlineExaminationActivity.questionlist.size();
    /**
     * Holds the 1-based question numbers filled by initData, e.g. a count of 3 gives {1, 2, 3}.
     */
    int mIds[] = new int[count];
    @FindViewById(R.id.score)
    private TextView score;
    @FindViewById(R.id.tv_submit_time)
    private TextView tv_submit_time;
    @AppApplication.Manager
    private UserManager userManager;
    LocalBroadcastManager mLocalBroadcastManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report);
        ViewInjecter.inject(this);
        /**上传做题结果*/
        uploadAnswer();
        initData();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        TextView tv_report_total_question = (TextView) findViewById(R.id.tv_report_total_question);
        RelativeLayout rl_result_panel = (RelativeLayout) findViewById(R.id.rl_result_panel);
        // Making the panel focusable and requesting focus here makes focus start on the panel
        // rather than on one of its child views.
        rl_result_panel.setFocusable(true);
        rl_result_panel.setFocusableInTouchMode(true);
        rl_result_panel.requestFocus();
        score.setText(String.format("%d", OnlineExaminationActivity.score));
        Date d = new Date();
        // The submission time is the device clock when this screen opens, not a time returned by
        // the server.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        tv_submit_time.setText("提交时间：" + simpleDateFormat.format(d));
        // Shows right answers over the count captured at construction, e.g. 7 right out of 10
        // gives 答对7/10道.
        tv_report_total_question.setText("答对"
                + OnlineExaminationActivity.rightCnt + "/" + count + "道");
    }

    private void initData() {
        for (int i = 0; i < count; i++) {
            mIds[i] = i + 1;
        }
    }

    /**
     * 上传成绩
     */
    private void uploadAnswer() {
        // Only result code 200 is treated as success; any other code shows the server's msg as a
        // toast.
        AddAnswerScoreRequester rq = new AddAnswerScoreRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String Data) {
                if (result == 200) {
                    Toast.makeText(ResultReportActivity.this, "提交成绩成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ResultReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // All four request fields come from OnlineExaminationActivity statics and are assigned
        // before doPost sends the request.
        rq.score = OnlineExaminationActivity.score;
        rq.sjid = OnlineExaminationActivity.paperyType;
        rq.phone = OnlineExaminationActivity.phone;
        rq.userId = OnlineExaminationActivity.userId;
        rq.doPost();
    }

    /**
     * 上传证书
     */
    private void uploadCertification() {
        SetCertificationRequester rq = new SetCertificationRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, String msg, String Data) {
                // The cached user info is updated locally, so StaffStudyActivity and
                // StudyCertification see the certificate without fetching it again.
                if (result == 200) {
                    Toast.makeText(ResultReportActivity.this, "生成成功", Toast.LENGTH_SHORT).show();
                    userManager.getCommonInfo().setIsCertificated("1");
                    userManager.getCommonInfo().setCertificateDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date()));
                    startActivity(new Intent(getActivity(), StudyCertification.class));
                } else {
                    Toast.makeText(ResultReportActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The date uses the same yyyy-MM-dd pattern that StudyCertification later splits on dashes
        // into year, month and day.
        rq.date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date());
        rq.userId = userManager.getCommonInfo().getUserId();
        rq.doPost();
    }


    @OnClick(R.id.iv_result)
    public void OnClick(View view) {
        // 60 is the pass mark: a score of 60 requests the certificate, while 59 only shows the
        // toast.
        if (OnlineExaminationActivity.score >= 60) {
            //考试通过
            uploadCertification();
        } else {
            Toast.makeText(this, "考试未通过，无法生成证书", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Produces one 70 by 70 pixel cell for each entry of mIds, showing that question's number.
     */
    private class MyAdapter extends BaseAdapter {
        private Context mContext;

        public MyAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mIds.length;
        }

        @Override
        public Object getItem(int i) {
            return mIds[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(70,
                    70);
            tv.setLayoutParams(param);
            tv.setPadding(8, 8, 8, 8);
            tv.setText(mIds[i] + "");
            // Index i lines up mIds, questionlist and doneList. A cell gets the checked background
            // only when the recorded answer equals the correct answer under StringUtils.equals.
            if (StringUtils.equals(OnlineExaminationActivity.questionlist.get(i).getTureAnswer(), OnlineExaminationActivity.doneList[i])) {
                tv.setBackgroundResource(R.drawable.option_btn_single_checked);
            } else {
                tv.setBackgroundResource(R.drawable.option_btn_single_excluded);
            }
            return tv;
        }
    }
}
