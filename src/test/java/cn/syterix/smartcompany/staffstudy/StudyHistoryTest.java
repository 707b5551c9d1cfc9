/*
 * Checks the study history list. Exam scores are posted through AddAnswerScoreRequester, and the
 * history screen must then show the owner's records newest first, ten per page. Each row carries
 * paper type, remarks, name, score and time. Expected rows are built from the stored conveAnswers
 * records, so any earlier scores of the owner are included as well.
 */
package cn.syterix.smartcompany.staffstudy;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.staffstudy.AddAnswerScoreRequester;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StudyHistoryActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StudyHistoryInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class StudyHistoryTest extends StudyTestBase {

    @Test
    public void pastExamsArePagedWithPaperRemarksNameScoreAndTime() {
        signInOwner();
        int[] posted = {0};
        for (int i = 0; i < 11; i++) {
            // The callback only counts replies, and the wait below holds until all eleven have
            // arrived.
            AddAnswerScoreRequester rq = new AddAnswerScoreRequester((state, msg, data) -> posted[0]++);
            // Paper types cycle from 2 to 11 and back to 2 for the eleventh post, while scores run
            // from 40 to 50.
            rq.sjid = 2 + i % 10;
            rq.score = 40 + i;
            rq.phone = OWNER_PHONE;
            rq.userId = "1";
            rq.doPost();
        }
        waitFor(() -> posted[0] == 11);
        List<String> expected = new ArrayList<>();
        JSONArray all = stored("conveAnswers");
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.optJSONObject(i);
            // Each owner record becomes a paperType/score key, the same key that shown() builds
            // from the list.
            if (OWNER_PHONE.equals(o.optString("phone"))) expected.add(o.optString("paperType") + "/" + o.optString("score"));
        }
        // Stored records run oldest first, so reversing them matches the list's newest-first
        // order.
        Collections.reverse(expected);

        StaffStudyActivity home = studyHome();
        home.findViewById(R.id.staff_study_history_query).performClick();
        StudyHistoryActivity history = started(home, StudyHistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.staff_study_history_rv);
        BaseQuickAdapter<?, ?> a = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        waitFor(() -> a.getItem(0) != null);
        assertEquals(expected.subList(0, 10), shown(a));
        // Ten rows plus the load-more footer.
        assertEquals(11, a.getItemCount());

        tapFooter(rv);
        // A second page adds up to ten more, so at most 20 records are loaded.
        int more = Math.min(20, expected.size());
        waitFor(() -> a.getItem(more - 1) != null);
        assertEquals(expected.subList(0, more), shown(a));

        View row = row(rv, 0);
        JSONObject newest = null;
        // The last owner record in stored order is the newest, so it must head the list.
        for (int i = 0; i < all.length(); i++) if (OWNER_PHONE.equals(all.optJSONObject(i).optString("phone"))) newest = all.optJSONObject(i);
        assertEquals(newest.optString("paperType"), text(row, R.id.dailysupervision_store_name));
        assertEquals(newest.optString("remarks"), text(row, R.id.dailysupervision_task_name));
        assertEquals("姓名：王建国", text(row, R.id.dailysupervision_user_name));
        assertEquals("分数：" + newest.optString("score"), text(row, R.id.dailysupervision_task_type));
        assertEquals("考试时间：" + newest.optString("createDate"), text(row, R.id.dailysupervision_task_create_date));
    }

    static List<String> shown(BaseQuickAdapter<?, ?> a) {
        List<String> l = new ArrayList<>();
        // Collects data items until getItem gives null past the loaded data, so the footer is left
        // out.
        for (int i = 0; a.getItem(i) != null; i++)
            l.add(((StudyHistoryInfo) a.getItem(i)).getPaperType() + "/" + ((StudyHistoryInfo) a.getItem(i)).getScore());
        return l;
    }
}
