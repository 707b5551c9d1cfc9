/*
 * Shows one study article and times how long the user stays on it, then reports that time when
 * they leave. startActivity passes the article id as the "id" extra. onCreate injects the views,
 * initData reads the id and starts the chronometer, and getArticleDetail fetches the article and
 * fills the header and HTML body. onPause and onResume carry the elapsed time in mRecordTime, so
 * time spent in the background is not counted. The back key and the action bar's left button both
 * open the same confirm dialog, whose confirm button posts the chronometer text as the learned
 * time and closes the screen.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailInfo;
import cn.syterix.smartcompany.ui.activity.article.GetArticleInfoRequester;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 描述: 线上学习
 */

public class OnlineStudyDoActivity extends BaseActivity {

    @FindViewById(R.id.article_detail_actionbar)
    private MyActionBar actionBar;
    @FindViewById(R.id.article_detail_title)
    private TextView titleTv;
    @FindViewById(R.id.article_detail_creater)
    private TextView createrTv;
    @FindViewById(R.id.article_detail_createdt)
    private TextView createDtTv;
    @FindViewById(R.id.article_detail_content)
    private HtmlTextView contentTv;
    @AppApplication.Manager
    private UserManager userManager;
    /**
     * Milliseconds already counted when the screen paused; it is zero while the timer is running.
     */
    private long mRecordTime;
    @FindViewById(R.id.timer)
    private Chronometer tv;
    /**
     * Article id taken from the launching intent and sent with the detail request.
     */
    private String id;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, OnlineStudyDoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_online_study_do);
        ViewInjecter.inject(this);

        initData();
        getArticleDetail();
    }

    @Override
    protected void onPause() {
        // Stopping first and then measuring from the base records how far the timer got: base 1000
        // and now 61000 store 60000 ms.
        tv.stop();
        super.onPause();
        mRecordTime = SystemClock.elapsedRealtime() - tv.getBase();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moving the base back by the stored amount resumes the count where it stopped. With 60000
        // stored and now at 90000, the base becomes 30000, so the display continues from one
        // minute. On the first resume mRecordTime is still zero, so the base is simply now.
        // Clearing it afterward keeps a later resume from applying it again.
        tv.setBase(SystemClock.elapsedRealtime() - mRecordTime);
        mRecordTime = 0L;
        tv.start();
    }
    //返回键先弹出确认离开的对话框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event is intercepted; repeated events from a held key fall
                // through to the default handling.
                if (event.getRepeatCount() == 0) {
                    dialog();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the user's id and the chronometer's current text, which the tick listener formats as
     * HH:MM:SS, as the learned time. A 200 response is only logged; any other code shows the
     * server message as a toast.
     */
    private void updateLearnTime(){

        AddMyLearnTimeRequester rq = new AddMyLearnTimeRequester(new OnResultListener<PktLearnTime>() {
            @Override
            public void onResult(int code, String msg, PktLearnTime bean) {

                if (code == 200) {

                    if(bean!=null && bean.getXxsj()!=null){
                        Log.d("OnlineStudyDoActivity", "pktLearnTime:"+bean);

                    }

                } else {

                    Toast.makeText(OnlineStudyDoActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        rq.userId = userManager.getCommonInfo().getUserId();
        rq.xxsj = tv.getText().toString();
        rq.doPost();
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("本次学习时间：" + tv.getText().toString() + "\n确定要离开么？");
        builder.setTitle("提示");
        // Confirming sends the time, then dismisses the dialog and finishes the screen. Cancelling
        // only dismisses, so the timer keeps running.
        builder.setPositiveButton("确认？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateLearnTime();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");

        tv.setBase(SystemClock.elapsedRealtime());
        tv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Splits the seconds since the base into hours, minutes and seconds: 3725 s shows
                // 01:02:05. Hours are not wrapped, so past 99 hours that field simply grows wider.
                long seconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                chronometer.setText(String.format(Locale.US, "%02d:%02d:%02d",
                        seconds / 3600, seconds / 60 % 60, seconds % 60));
            }
        });
        tv.start();
        actionBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }

    private void getArticleDetail() {
        GetArticleInfoRequester requester = new GetArticleInfoRequester(new OnResultListener<ArticleDetailInfo>() {
            @Override
            public void onResult(int code, String msg, ArticleDetailInfo bean) {

                // A 200 code fills the views from the bean; any other code shows the message as a
                // toast.
                if (code == 200) {

                    displayAriticle(bean);

                } else {

                    showToast(msg);
                }
            }
        });

        requester.articleId = id;
        requester.doGet();
    }

    private void displayAriticle(ArticleDetailInfo bean) {
        titleTv.setText(bean.getTitle());
        createrTv.setText(bean.getCreateUser());
        createDtTv.setText(bean.getCreateDate());
        // The body is rendered as HTML by the HtmlTextView rather than shown as plain text.
        String htmlContent = bean.getContent();
        contentTv.setHtml(htmlContent);

    }
}
