/*
 * Runs a timed exam. It fetches a randomly chosen paper's questions, sorts them by question type
 * and pages through them in a ViewPager, while a Handler counts the elapsed time. Much of the exam
 * state is held in public static fields, so that other classes in the flow can read and write it
 * without a reference to this activity: the question list, the per-question answers in doneList,
 * score, rightCnt, the selected page and the user's id and phone. Pages are changed by local
 * broadcasts ("jumptonext", "jumptopage") as well as by swiping. calculScore turns doneList into a
 * score once answers are in.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import cn.syterix.smartcompany.ui.activity.staffstudy.adapter.ItemAdapter;
import cn.syterix.smartcompany.ui.activity.staffstudy.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * 在线考试界面
 */
public class OnlineExaminationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are bound by ViewInjecter.inject in onCreate and are null before that call.
     */
    @FindViewById(R.id.tv_back)
    private TextView tv_back;
    @FindViewById(R.id.tv_answercard)
    private TextView tv_answercard;
    @FindViewById(R.id.vp)
    private ViewPager vp;
    @FindViewById(R.id.tv_time)
    private TextView tv_time;
    View pager_item;

    /**
     * Shared, static question list. It is cleared and refilled on each successful fetch, and its
     * indexes line up with doneList and with the pager pages.
     */
    public static List<QuestionInfo> questionlist = new ArrayList<QuestionInfo>();
    private ItemAdapter pagerAdapter;
    /**
     * score and rightCnt are written only by calculScore. currentIndex follows the selected page,
     * and paperyType is the random paper picked in initArg.
     */
    public static int score = 0, rightCnt = 0, currentIndex = 0, paperyType;
    /**
     * Together with minType, this bounds the random paper type drawn in initArg.
     */
    private int maxType = 11;
    private int minType = 2, done = 0;
    @AppApplication.Manager
    private UserManager userManager;

    public static String userId, phone;
    /**
     * Holds one answer slot per question, all null at first, and is recreated after each
     * successful fetch. It is null until the first fetch, so calculScore must not run before then.
     */
    public static String[] doneList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestFeature before any content is added, so this call has to stay
        // ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_online_examination);
        // Views must be bound here before initView touches vp and before the timer writes to
        // tv_time.
        ViewInjecter.inject(this);
        initArg();
        // The fetch callback calls pagerAdapter.notifyDataSetChanged, which needs the adapter that
        // initView creates below. This works only because the result is delivered after onCreate
        // has finished.
        getQuestionList();
        startCounter();
        initView();

        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the activity.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("jumptonext");
        filter.addAction("jumptopage");
        lbm.registerReceiver(mMessageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Unregistering the receiver and clearing the Handler's queue stops broadcasts and timer
        // ticks from reaching a destroyed activity.
        localBroadcastManager.unregisterReceiver(mMessageReceiver);
        stopCounter();
        super.onDestroy();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // "jumptonext" moves one page forward. "jumptopage" moves to the "index" extra, which
            // falls back to page 0 when the extra is missing.
            if (intent.getAction().equals("jumptonext")) {
                jumpToNext();
            } else if (intent.getAction().equals("jumptopage")) {
                int index = intent.getIntExtra("index", 0);
                jumpToPage(index);

            }
        }
    };

    private void initArg() {
        // nextInt(11) gives 0–10, "% 10" maps that to 0–9, and adding 2 gives 2–11. Both 0 and 10
        // end up as 2, so type 2 is twice as likely as each of the others.
        paperyType = new Random().nextInt(maxType) % (maxType - minType + 1) + minType;
        phone = userManager.getCommonInfo().getUserPhone();
        userId = userManager.getCommonInfo().getUserId();
    }

    private void initView() {
        // This method runs in onCreate and again after every successful fetch. Each run installs a
        // new ItemAdapter and a new page listener on the pager.
        vp.setCurrentItem(0);
        pagerAdapter = new ItemAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex is a static mirror of the selected page that other classes can
                // read.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    @OnClick({R.id.tv_back, R.id.tv_answercard, R.id.tv_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                dialogExit();
                break;
            case R.id.tv_answercard:
                // The answer card sits at index questionlist.size(), one past the last question;
                // with 20 questions this is page 20.
                jumpToPage(questionlist.size());
                break;
            case R.id.tv_time:
                // The timer pauses while the dialog is up. The dialog cannot be cancelled, so only
                // doProceed dismisses it and restarts the counting.
                stopCounter();
                final ConfirmDialog confirmDialog = new ConfirmDialog(this, "共"+questionlist.size()+"道题，休息一下继续努力做题吧");
                confirmDialog.setCancelable(false);
                confirmDialog.show();
                confirmDialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                    @Override
                    public void doProceed() {
                        confirmDialog.dismiss();
                        startCounter();
                    }
                });
                break;
        }
    }

    public void jumpToNext() {
        // The position is read from the pager itself, not from the static currentIndex.
        int position = vp.getCurrentItem();
        Log.d("OnlineExaminationActivi", "position:" + position);
        vp.setCurrentItem(position + 1);
    }

    public void jumpToPage(int index) {
        vp.setCurrentItem(index);
    }

    private void getQuestionList() {
        GetQuestionListRequester rq = new GetQuestionListRequester(new OnResultListener<QuestionList>() {
            @Override
            public void onResult(int result, final String msg, QuestionList q) {
                if (result == 200) {
                    if (q != null && q.getResult() != null) {
                        questionlist.clear();
                        // The sort happens in place on the fetched list before it is copied.
                        // doneList indexes and page order therefore both follow ascending question
                        // type.
                        Collections.sort(q.getResult(), new Comparator<QuestionInfo>() {
                            @Override
                            public int compare(QuestionInfo o1, QuestionInfo o2) {
                                return o1.getQuestionType().compareTo(o2.getQuestionType());
                            }
                        });
                        questionlist.addAll(q.getResult());
                        pagerAdapter.notifyDataSetChanged();
                        // The array is sized only after the list is filled, so its length always
                        // equals questionlist.size(), which calculScore depends on.
                        doneList = new String[questionlist.size()];
                        initView();
                    }
                } else {
                    Toast.makeText(OnlineExaminationActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.paperType = paperyType;
        rq.doGet();
    }

    /**
     * time holds the elapsed seconds, and second and minute are derived from it on every tick.
     */
    int time = 0, second = 0, minute = 0;
    String timeStr = "00:00";
    /**
     * Holds the four displayed digits in the order m, m, s, s.
     */
    int[] iTime = {0, 0, 0, 0};
    // Ticks once a second and shows the elapsed time as mm:ss
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Example: at time 754, second is 34 and minute is 12, so the last branch
                    // fills 1, 2, 3, 4 and the display reads "12:34". Subtracting 48 turns an
                    // ASCII digit character into its numeric value.
                    time++;
                    second = time % 60;
                    minute = time / 60;
                    // Once minute passes 99 (time 6000), no tick is rescheduled, so the display
                    // stays at "99:59" and counting ends.
                    if (minute <= 99) {
                        if (second < 10 && minute < 10) {
                            iTime[0] = 0;
                            iTime[1] = minute;
                            iTime[2] = 0;
                            iTime[3] = second;
                        } else if (second >= 10 && minute < 10) {
                            iTime[0] = 0;
                            iTime[1] = minute;
                            iTime[2] = ("" + second).charAt(0) - 48;
                            iTime[3] = ("" + second).charAt(1) - 48;
                        } else if (second < 10 && minute >= 10) {
                            iTime[0] = ("" + minute).charAt(0) - 48;
                            iTime[1] = ("" + minute).charAt(1) - 48;
                            iTime[2] = 0;
                            iTime[3] = second;
                        } else if (second >= 10 && minute >= 10) {
                            iTime[0] = ("" + minute).charAt(0) - 48;
                            iTime[1] = ("" + minute).charAt(1) - 48;
                            iTime[2] = ("" + second).charAt(0) - 48;
                            iTime[3] = ("" + second).charAt(1) - 48;
                        }

                        tv_time.setText("" + iTime[0] + iTime[1] + ":" + iTime[2] + iTime[3]);
                        // Each tick schedules the next one, while startCounter only posts the
                        // first.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
            }
        }
    };

    public void startCounter() {
        // Every call starts its own chain of ticks, so it must only follow a stopCounter. Two
        // running chains would advance the clock twice per second.
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public void stopCounter() {
        // Passing null removes every pending message and callback, which ends the chain of ticks.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Checking for a repeat count of 0 makes a held Back key raise the dialog only once.
        // Returning true keeps the default Back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialogExit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void dialogExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要离开么？考试还未完成。");
        builder.setTitle("提示");
        builder.setPositiveButton("确认？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OnlineExaminationActivity.this.finish();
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

    public void dialogSubmit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog shows whatever score calculScore last computed. Confirming only closes the
        // activity; nothing is uploaded from here.
        builder.setMessage("确定要提交成绩么？\n 本次考试成绩为：  " + score);
        builder.setTitle("成绩提交");
        builder.setPositiveButton("确认？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OnlineExaminationActivity.this.finish();

            }
        });
        builder.create().show();
    }

    /**
     * Walks doneList in step with questionlist. For each question, StringUtils.equals compares the
     * given answer with getTureAnswer, and each match adds that question's mark to score and 1 to
     * rightCnt. Example: with marks "5", "5" and "10", and the first and third answers correct,
     * score is 15 and rightCnt is 2. A mark that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static void calculScore() {
        // Both totals are reset first, so repeated calls recompute from scratch instead of adding
        // up.
        score = 0;
        rightCnt = 0;
        for (int i = 0; i < doneList.length; i++) {
            if (StringUtils.equals(doneList[i], questionlist.get(i).getTureAnswer())) {
                String mark = questionlist.get(i).getMark();
                score += Integer.parseInt(String.valueOf(mark));
                rightCnt += 1;
            }
            // Only answered questions are logged, because unanswered slots stay null.
            if (doneList[i] != null) {
                Log.d("OnlineExaminationActivi", doneList[i]);
                Log.d("OnlineExaminationActivi", questionlist.get(i).getTureAnswer());
            }

        }
    }

}
