/*
 * Robolectric tests of the staff study screens, run with the employee "e1" signed in. They check
 * three things: the home title shows the stored study seconds, a timed reading adds what the
 * chronometer shows to that store, and the exam tile is refused below two hours. Each expected
 * value comes from the base class's store helpers and is compared with what the activities show.
 * The one test that adds a long reading puts the employee's original record back in a finally
 * block, so later tests see the same starting time.
 */
package cn.syterix.smartcompany.staffstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Chronometer;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineStudyDoActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StudyTimeTest extends StudyTestBase {

    /**
     * Hours are not wrapped at 24, so the first field can grow past two digits; 3900 seconds gives
     * 3900/3600=1, 3900/60%60=5 and 3900%60=0, that is "01:05:00".
     */
    static String hms(long s) {
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    @Test
    public void titleShowsTheStoredStudyTime() {
        signInEmployee();
        StaffStudyActivity home = studyHome();
        assertEquals("员工在线学习[已学习时间：" + hms(learnedSeconds("e1")) + "]", title(home));
    }

    @Test
    public void readingOnTheClockAddsToTheStudyTime() {
        signInEmployee();
        ActivityController<StaffStudyActivity> home = Robolectric.buildActivity(StaffStudyActivity.class).setup();
        waitFor(() -> title(home.get()).contains("已学习时间"));
        long before = learnedSeconds("e1");

        // Reads for five minutes of clock time, then checks that the opened article is one of the
        // stored study-category articles.
        OnlineStudyDoActivity doing = study(home.get(), Duration.ofMinutes(5));
        String title = text(doing, R.id.article_detail_title);
        JSONArray articles = stored("articles");
        boolean studyArticle = false;
        for (int i = 0; i < articles.length(); i++)
            studyArticle |= STUDY_CATEGORY.equals(articles.optJSONObject(i).optString("category"))
                    && title.equals(articles.optJSONObject(i).optString("title"));
        assertTrue(title, studyArticle);
        assertTrue(text(doing, R.id.article_detail_content).startsWith(title));
        // The chronometer text is hh:mm:ss, so the parts are hours, minutes and seconds.
        String[] shown = ((Chronometer) doing.findViewById(R.id.timer)).getText().toString().split(":");
        long read = Integer.parseInt(shown[1]) * 60 + Integer.parseInt(shown[2]);
        // Hours must be "00" because read ignores them. Either 299 or 300 is accepted, so the
        // chronometer may show one second less than the five minutes.
        assertTrue(shown[0].equals("00") && read >= 299 && read <= 300);
        // The stored total grows by exactly the time shown, not by the clock time passed.
        assertEquals(before + read, learnedSeconds("e1"));
        assertTrue(doing.isFinishing());

        // Pausing and resuming the home screen makes it show the new total in its title.
        home.pause().resume();
        waitFor(() -> title(home.get()).equals("员工在线学习[已学习时间：" + hms(before + read) + "]"));
    }

    @Test
    public void anHourOfReadingShowsAndReportsHoursMinutesSeconds() throws Exception {
        signInEmployee();
        StaffStudyActivity home = studyHome();
        // Keeps the employee's record as JSON text, so the finally block can restore it after the
        // 65-minute reading.
        String kept = store("find", "conveLearnTimes", "userId", "e1").toString();
        try {
            OnlineStudyDoActivity doing = study(home, Duration.ofMinutes(65));
            String shown = ((Chronometer) doing.findViewById(R.id.timer)).getText().toString();
            // Here the time read comes from the growth of the store rather than from the
            // chronometer. This test then checks that the chronometer shows the same value, for
            // example "01:05:00" for 3900.
            long read = learnedSeconds("e1") - new JSONObject(kept).optLong("seconds");
            assertTrue(read >= 3899 && read <= 3900);
            assertEquals(hms(read), shown);
        } finally {
            // The changed record is removed before the kept text is put back, so only one record
            // for e1 stays.
            store("remove", "conveLearnTimes", store("find", "conveLearnTimes", "userId", "e1"));
            put("conveLearnTimes", kept);
        }
    }

    @Test
    public void examStaysClosedWhileStudyTimeIsShort() {
        signInEmployee();
        // Precondition: the seeded study time is under 7200 seconds.
        assertTrue(learnedSeconds("e1") < 2 * 3600);
        StaffStudyActivity home = studyHome();
        home.findViewById(R.id.staff_study_online_test).performClick();
        assertEquals("学习时间不满2小时", ShadowToast.getTextOfLatestToast());
        // A refused tap shows only a toast and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
