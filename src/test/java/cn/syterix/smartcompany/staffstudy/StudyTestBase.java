/*
 * Shared steps for the staff-study tests. It opens the study home once the study-time title has
 * loaded, and reads a user's study seconds from the server's conveLearnTimes collection. It can
 * also study an article for a set time so that total grows. Before each test it clears the exam's
 * static question and done lists, which otherwise carry over between tests in the same process.
 */
package cn.syterix.smartcompany.staffstudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.AppTestBase;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineExaminationActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineStudyDoActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineStudySelectActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screen helpers shared by the staff-study tests. */
abstract class StudyTestBase extends AppTestBase {
    static final String STUDY_CATEGORY = "6078f9e6af8347ac914a6accda1416e7";

    @Before
    public void forgetLastExam() {
        // Static fields outlive each activity, so without this step openExam could see the
        // previous test's questions and stop waiting too early.
        OnlineExaminationActivity.questionlist.clear();
        OnlineExaminationActivity.doneList = null;
    }

    /** StaffStudyActivity once its study-time title has arrived. */
    static StaffStudyActivity studyHome() {
        StaffStudyActivity a = Robolectric.setupActivity(StaffStudyActivity.class);
        // The study-time label appears only after the server replies, so this wait lets later
        // clicks see loaded data.
        waitFor(() -> title(a).contains("已学习时间"));
        return a;
    }

    static String title(Activity a) {
        // Reads the title text from inside the online-study item's layout.
        return text(a.findViewById(R.id.staff_study_online_study), R.id.mixed_item_title);
    }

    /** The server's study time of a user, in seconds. */
    static long learnedSeconds(String userId) {
        JSONArray a = stored("conveLearnTimes");
        for (int i = 0; i < a.length(); i++)
            if (userId.equals(a.optJSONObject(i).optString("userId"))) return a.optJSONObject(i).optLong("seconds");
        // Returns 0 when the user has no study record yet.
        return 0;
    }

    /** Reads the first study article on the clock for `time`, then leaves and confirms; returns the reading screen. */
    static OnlineStudyDoActivity study(Activity home, Duration time) {
        home.findViewById(R.id.staff_study_online_study).performClick();
        Activity select = started(home, OnlineStudySelectActivity.class);
        RecyclerView rv = select.findViewById(R.id.online_study_select_container);
        // Waits for the article list before tapping its first row.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        row(rv, 0).performClick();
        OnlineStudyDoActivity doing = started(select, OnlineStudyDoActivity.class);
        // Robolectric leaves the window GONE; shown, as on a device, the chronometer ticks
        doing.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // Waits for the article to load before running the clock.
        waitFor(() -> ((TextView) doing.findViewById(R.id.article_detail_title)).length() > 0);
        // Advancing the main looper by `time` moves the chronometer on by the same amount.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        String userId = userManager().getCommonInfo().getUserId();
        // Records the total before leaving, so the wait below sees the saved increase.
        long before = learnedSeconds(userId);
        // Back opens a confirmation dialog; accepting it leaves the screen and posts the time
        // studied.
        doing.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> learnedSeconds(userId) > before);
        return doing;
    }
}
