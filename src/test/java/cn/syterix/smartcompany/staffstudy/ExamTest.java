/*
 * Drives the online exam. openExam makes sure two hours of study are recorded, then loads the
 * questions into a pager whose last page is the answer card, and answer taps a right or wrong
 * option on the current page. Score, right count, paper type and the question list live in static
 * fields of OnlineExaminationActivity. The tests read those fields after submitting, and one test
 * sets them directly to drive the result screen alone. The result screen posts the score and, on a
 * pass, marks the user certified.
 */
package cn.syterix.smartcompany.staffstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineExaminationActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.QuestionInfo;
import cn.syterix.smartcompany.ui.activity.staffstudy.ResultReportActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StudyCertification;
import cn.syterix.smartcompany.ui.activity.staffstudy.adapter.QuestionFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ExamTest extends StudyTestBase {
    /**
     * The activity's static question list, shared by reference; StudyTestBase clears it before
     * each test, so the wait in openExam sees only this test's load.
     */
    static final List<QuestionInfo> questions = OnlineExaminationActivity.questionlist;

    /** The owner, with the required two hours studied, opens the exam from the study screen. */
    static OnlineExaminationActivity openExam() {
        signInOwner();
        StaffStudyActivity home = studyHome();
        // Studies two hours and five seconds, just over the 7200 seconds checked, then rebuilds
        // home so it reads the new total.
        if (learnedSeconds("1") < 2 * 3600) {
            study(home, Duration.ofHours(2).plusSeconds(5));
            home = studyHome();
        }
        home.findViewById(R.id.staff_study_online_test).performClick();
        OnlineExaminationActivity exam = started(home, OnlineExaminationActivity.class);
        ViewPager vp = exam.findViewById(R.id.vp);
        // The pager holds one page per question plus the answer card.
        waitFor(() -> !questions.isEmpty() && vp.getAdapter().getCount() == questions.size() + 1);
        return exam;
    }

    /** Taps question i's right option, or a wrong one, on its page. */
    static void answer(OnlineExaminationActivity exam, int i, boolean right) {
        ViewPager vp = exam.findViewById(R.id.vp);
        assertEquals(i, vp.getCurrentItem());
        // The fragment manager also holds neighbouring pages, so the fragment is picked by its
        // index argument.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof QuestionFragment) || f.getArguments().getInt("index") != i) continue;
            RadioGroup options = f.getView().findViewById(R.id.rg_options);
            for (int k = 0; k < options.getChildCount(); k++) {
                RadioButton b = (RadioButton) options.getChildAt(k);
                // Options read as a letter, a dot and text; comparing the match with right picks
                // the first option with the right letter, or else the first without it.
                if (b.getText().toString().startsWith(questions.get(i).getTureAnswer() + ".") == right) {
                    b.performClick();
                    break;
                }
            }
        }
        // Answering moves the pager on, and waiting here keeps the next call's page check valid.
        waitFor(() -> vp.getCurrentItem() == i + 1);
    }

    static int mark(int i) {
        return Integer.parseInt(questions.get(i).getMark());
    }

    /** Answers every question, the last `wrong` ones wrongly, and submits from the answer card. */
    static ResultReportActivity takeExam(int wrong) {
        OnlineExaminationActivity exam = openExam();
        // Question i is answered right unless it is among the last `wrong` ones; after the last
        // answer the pager sits on the answer card, where the submit button is.
        for (int i = 0; i < questions.size(); i++) answer(exam, i, i < questions.size() - wrong);
        exam.findViewById(R.id.btn_submit).performClick();
        return started(exam, ResultReportActivity.class);
    }

    static JSONObject record(String collection, String userId) {
        JSONArray a = stored(collection);
        // Returns the first record with that userId, or null when there is none.
        for (int i = 0; i < a.length(); i++) if (userId.equals(a.optJSONObject(i).optString("userId"))) return a.optJSONObject(i);
        return null;
    }

    static String today() {
        // Today's local date in the same year-month-day form as the stored certificateDate.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void answeringMovesOnAndTheAnswerCardJumpsAndSubmits() {
        OnlineExaminationActivity exam = openExam();
        ViewPager vp = exam.findViewById(R.id.vp);
        int n = questions.size();
        assertTrue(OnlineExaminationActivity.paperyType >= 2 && OnlineExaminationActivity.paperyType <= 11);
        for (int i = 0; i < n - 1; i++) answer(exam, i, true);
        assertEquals(n - 1, OnlineExaminationActivity.currentIndex);

        exam.findViewById(R.id.tv_answercard).performClick();
        assertEquals(n, vp.getCurrentItem());
        GridView card = exam.findViewById(R.id.gv_answer_card);
        assertEquals(n, card.getAdapter().getCount());
        // Tapping the last cell jumps back to question n-1, which is still unanswered.
        card.performItemClick(null, n - 1, n - 1);
        waitFor(() -> vp.getCurrentItem() == n - 1);
        answer(exam, n - 1, false);

        exam.findViewById(R.id.btn_submit).performClick();
        // All answers right score 100, so missing only the last question scores 100 minus its
        // mark; for example, a 5-mark question gives 95.
        assertEquals(100 - mark(n - 1), OnlineExaminationActivity.score);
        assertEquals(n - 1, OnlineExaminationActivity.rightCnt);
        assertEquals(ResultReportActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void resultPostsAndShowsTheScore() {
        int records = stored("conveAnswers").length();
        ResultReportActivity result = takeExam(0);
        waitFor(() -> stored("conveAnswers").length() == records + 1);
        JSONObject r = stored("conveAnswers").optJSONObject(records);
        assertEquals("100", r.optString("score"));
        assertEquals(String.valueOf(OnlineExaminationActivity.paperyType), r.optString("sjid"));
        assertEquals(OWNER_PHONE, r.optString("phone"));
        assertEquals("1", r.optString("userId"));
        assertEquals("100", text(result, R.id.score));
        assertEquals("答对" + questions.size() + "/" + questions.size() + "道",
                text(result, R.id.tv_report_total_question));
        assertTrue(text(result, R.id.tv_submit_time).startsWith("提交时间：" + today()));
    }

    @Test
    public void passingScoreGeneratesTheCertificate() {
        ResultReportActivity result = takeExam(2);
        // Getting the last two questions wrong is expected to score 60, which is 100 minus their
        // combined 40 marks.
        assertEquals(60, OnlineExaminationActivity.score);
        result.findViewById(R.id.iv_result).performClick();
        // The certificate date is written to the server's user record before the certificate
        // screen opens.
        waitFor(() -> today().equals(record("users", "1").optString("certificateDate")));
        assertEquals("1", record("users", "1").optString("isCertificated"));
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals(StudyCertification.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Signing in again reloads the user info, so the cached profile now carries the
        // certificate date.
        signInOwner();
        assertEquals(today(), userManager().getCommonInfo().getCertificateDate());
    }

    @Test
    public void scoreCountsOnlyRightAnswersByTheirMark() {
        OnlineExaminationActivity exam = openExam();
        int n = questions.size();
        // Question 0 is answered wrongly and the last question is left unanswered, so only
        // questions 1 to n-2 add their marks.
        answer(exam, 0, false);
        int expected = 0;
        for (int i = 1; i < n - 1; i++) {
            answer(exam, i, true);
            expected += mark(i);
        }
        // The last question has no answer, so the answer card is opened to reach the submit
        // button.
        exam.findViewById(R.id.tv_answercard).performClick();
        exam.findViewById(R.id.btn_submit).performClick();
        assertEquals(expected, OnlineExaminationActivity.score);
        assertEquals(n - 2, OnlineExaminationActivity.rightCnt);
    }

    @Test
    public void scoreOf59GivesNoCertificate() {
        signInEmployee();
        // Sets the statics the result screen reads, skipping the exam, to test a score one point
        // below 60.
        OnlineExaminationActivity.userId = "e1";
        OnlineExaminationActivity.phone = EMPLOYEE_PHONE;
        OnlineExaminationActivity.paperyType = 2;
        OnlineExaminationActivity.score = 59;
        ResultReportActivity result = Robolectric.setupActivity(ResultReportActivity.class);
        result.findViewById(R.id.iv_result).performClick();
        assertEquals("考试未通过，无法生成证书", ShadowToast.getTextOfLatestToast());
        // Idles a second so that any delayed navigation would have started before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(result).getNextStartedActivity());
        // The employee's record stays uncertified.
        assertEquals("0", record("employees", "e1").optString("isCertificated"));
    }
}
