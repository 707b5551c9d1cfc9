/*
 * Runs a simpler exam screen with no pager or timer. It picks a random paper type, fetches that
 * paper's questions, and keeps the list and a question count in instance fields. Back opens a
 * leave-confirmation dialog. Confirming the submit dialog scores the current question, posts the
 * score through AddAnswerScoreRequester with the paper type as sjid and the user's phone, and then
 * finishes the activity.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.common.library.util.StringUtils;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.UserManager;
import cn.syterix.smartcompany.core.requester.OnResultListener;
import cn.syterix.smartcompany.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OnlineExaminationActivityBackup extends BaseActivity {
    private String selAnswer;
    private QuestionInfo currentQuestion;
    /**
     * The fetch callback replaces this with the list object from the response rather than a copy.
     */
    private List<QuestionInfo> questionInfos = new ArrayList<>();
    private long mRecordTime;
    private int score = 0, paperyType;
    private int maxType = 11;
    private int minType = 2, index = 0, total = 0;
    @AppApplication.Manager
    private UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_examination);
        ViewInjecter.inject(this);
        initData();
        getQuestionList();
    }


    private void initData() {
        // Uses the same formula as the main exam screen, giving a type from 2 to 11, with 2 drawn
        // twice as often.
        paperyType = new Random().nextInt(maxType) % (maxType - minType + 1) + minType;

    }

    protected void dialogExit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要离开么？考试还未完成，不要浪费机会哦。");
        builder.setTitle("提示");
        builder.setPositiveButton("确认？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OnlineExaminationActivityBackup.this.finish();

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

    protected void dialogSubmit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要提交成绩么？\n 本次考试成绩为：  " + score);
        builder.setTitle("成绩提交");
        builder.setPositiveButton("确认？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The score must be computed before uploadAnswer reads it. caculScore adds to
                // score without resetting it, so the uploaded value carries any earlier total.
                caculScore();
                uploadAnswer();
                OnlineExaminationActivityBackup.this.finish();

            }
        });

        builder.create().show();

    }

    protected void uploadAnswer() {


        AddAnswerScoreRequester rq = new AddAnswerScoreRequester(new OnResultListener<String>() {
            @Override
            public void onResult(int result, final String msg, String data) {
                if (result == 200) {
                    Toast.makeText(OnlineExaminationActivityBackup.this, "提交成绩成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OnlineExaminationActivityBackup.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.score = score;
        // The random paper type is sent as sjid. Only phone is set, so idnum and userId stay null
        // and go through the requester's isEmpty check.
        rq.sjid = paperyType;
        rq.phone = userManager.getCommonInfo().getUserPhone();
        rq.doPost();
    }

    private void getQuestionList() {
        GetQuestionListRequester rq = new GetQuestionListRequester(new OnResultListener<QuestionList>() {
            @Override
            public void onResult(int result, final String msg, QuestionList questionList) {
                if (result == 200) {
                    Log.d("OnlineExaminationActivi", "questionList:" + questionList);
                    if (questionList != null && questionList.getResult() != null) {
                        questionInfos = questionList.getResult();
                        // total starts as the list size, is capped at 50 and is then set to 5. For
                        // example, a list of 80 questions gives 80, then 50, then 5.
                        total = questionInfos.size();

                        if (questionInfos.size() > 50) {
                            total = 50;
                        }
                        total=5;
                    }
                } else {
                    Toast.makeText(OnlineExaminationActivityBackup.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
        rq.paperType = paperyType;
        rq.doGet();
    }

    private void caculScore() {
        // A null currentQuestion or a wrong answer leaves score unchanged. A mark that is not
        // numeric makes Integer.parseInt throw.
        if (currentQuestion != null && StringUtils.equals(selAnswer, currentQuestion.getTureAnswer())) {
            String mark = currentQuestion.getMark();
            score += Integer.parseInt(String.valueOf(mark));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // A held Back key opens the exit dialog only once, and returning true keeps the default
        // Back handling from finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialogExit();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;


    }
}
