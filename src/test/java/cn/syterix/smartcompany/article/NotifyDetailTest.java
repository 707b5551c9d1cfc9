/*
 * Signs in as the owner, opens the notice detail screen for the first stored notice, and checks
 * its header, title, publisher, date and content. It then opens the screen again with a blank id
 * and expects a "parameter error" toast and the activity finishing.
 */
package cn.syterix.smartcompany.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.notify.NotifyDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NotifyDetailTest extends ArticleTestBase {

    @Test
    public void showsTheNoticeAndRefusesABlankId() {
        signInOwner();
        JSONObject n = stored("notifies").optJSONObject(0);
        Activity from = Robolectric.setupActivity(Activity.class);
        NotifyDetailActivity.startActivity(from, n.optString("id"));
        NotifyDetailActivity a = started(from, NotifyDetailActivity.class);
        // The field checks wait until the title view has text, so none of them reads an unfilled
        // screen.
        waitFor(() -> text(a, R.id.tv_nation).length() > 0);
        assertEquals(n.optString("type"), text(a, R.id.action_bar_title));
        assertEquals(n.optString("title"), text(a, R.id.tv_nation));
        assertEquals("发布者:" + n.optString("createName"), text(a, R.id.tv_create_user));
        assertEquals("发布时间:" + n.optString("createDate"), text(a, R.id.tv_date));
        // The expected content has four tab characters before the stored text, which the screen
        // adds.
        assertEquals("\t\t\t\t" + n.optString("content"), text(a, R.id.tv_content));

        // The id is a single space rather than an empty string, so the screen must treat a
        // whitespace-only id as invalid.
        NotifyDetailActivity.startActivity(from, " ");
        NotifyDetailActivity blank = started(from, NotifyDetailActivity.class);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(blank.isFinishing());
    }
}
