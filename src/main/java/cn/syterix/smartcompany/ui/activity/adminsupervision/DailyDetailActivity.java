/*
 * Shows one supervision record. The static startActivity puts the record id into the intent.
 * onCreate inflates the layout, binds the annotated views and sends GetJugeCommonInfoRequester
 * with that id. The callback fills every text view on a 200 reply that has data, and otherwise
 * only shows the reply message as a toast.
 */
package cn.syterix.smartcompany.ui.activity.adminsupervision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

/**
 * One supervision record, loaded by the id passed through startActivity.
 */
public class DailyDetailActivity extends BaseActivity {
    /**
     * Intent key shared by startActivity and onCreate; both sides must use the same value.
     */
    private static final String EXTRA_ID = "extra_id";

    @FindViewById(R.id.tv_company_name)
    private TextView companyNameTv;
    @FindViewById(R.id.tv_task_name)
    private TextView taskNameTv;
    @FindViewById(R.id.tv_task_type)
    private TextView taskTypeTv;
    @FindViewById(R.id.tv_task_time)
    private TextView taskTimeTv;
    @FindViewById(R.id.tv_task_address)
    private TextView taskAddressTv;
    @FindViewById(R.id.tv_participants)
    private TextView participantsTv;
    @FindViewById(R.id.tv_task_report)
    private TextView taskReportTv;
    @FindViewById(R.id.tv_doc_infos)
    private TextView docInfosTv;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, DailyDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super comes first so that BaseActivity injects the managers before anything else runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail);
        // Must follow setContentView, because the @FindViewById fields are looked up in the
        // inflated layout.
        ViewInjecter.inject(this);
        GetJugeCommonInfoRequester requester = new GetJugeCommonInfoRequester(new OnResultListener<JugeInfo>() {
            @Override
            public void onResult(int result, String message, JugeInfo info) {
                // Needs both a 200 result and non-null data; a 200 reply without data shows the
                // message instead.
                if (result == 200 && info != null) {
                    showInfo(info);
                } else {
                    showToast(message);
                }
            }
        });
        // Null when the screen is opened without the extra, and the request then sends a null id.
        requester.id = getIntent().getStringExtra(EXTRA_ID);
        requester.doGet();
    }

    private void showInfo(JugeInfo info) {
        companyNameTv.setText(info.getCompanyName());
        taskNameTv.setText(getString(R.string.daily_task_name_title, info.getTaskName()));
        // Some labels come from string resources and others are inline format strings; each one
        // wraps a single value.
        taskTypeTv.setText(String.format("监管类别:%s", info.getDayJudgeType()));
        taskTimeTv.setText(getString(R.string.daily_task_create_date, info.getTaskTime()));
        taskAddressTv.setText(String.format("经营地址:%s", info.getTaskAddress()));
        participantsTv.setText(String.format("检查人员:%s", info.getParticipantsName()));
        taskReportTv.setText(String.format("检查结果:%s", info.getTaskReport()));
        StringBuilder docs = new StringBuilder();
        if (info.getDocInfos() != null) {
            for (DailyDetailDocInfo doc : info.getDocInfos()) {
                // Each item becomes "name:result" on its own line, and a null part prints as
                // "null". Two items A/合格 and B/不合格 give "A:合格\nB:不合格\n".
                docs.append(doc.getDocName()).append(":").append(doc.getDocResult()).append("\n");
            }
        }
        // trim removes the last newline; a null list leaves the view empty.
        docInfosTv.setText(docs.toString().trim());
    }
}
