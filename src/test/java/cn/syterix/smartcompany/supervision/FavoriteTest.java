/*
 * Checks the favourites screen against the stub server's stored favourites. addFavorite posts an
 * AddFavoriteRequester for a seeded business, copying its fields the way the detail screen does.
 * storedComNames reads back the signed-in user's favourites from the server store, and the tests
 * compare those names with the rows MyFavoriteCompanyActivity shows. The store may already hold
 * favourites from other tests, so rows are found by company name, never by a fixed position.
 */
package cn.syterix.smartcompany.supervision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.favorite.AddFavoriteRequester;
import cn.syterix.smartcompany.ui.activity.favorite.MyFavoriteCompanyActivity;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.SuperVisionHistory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FavoriteTest extends SupervisionTestBase {

    /** Favourites a seeded business as the business-detail screen does. */
    private static void addFavorite(String comId) {
        JSONObject b = null;
        // Scans the seeded businesses in order until it reaches the record whose id equals comId.
        for (int i = 0; b == null || !b.optString("id").equals(comId); i++) b = stored("businesses").optJSONObject(i);
        // A one-element array lets the callback lambda store the result code, since a lambda can
        // only capture effectively final locals.
        final int[] done = {0};
        AddFavoriteRequester rq = new AddFavoriteRequester((code, msg, data) -> done[0] = code);
        rq.userId = userManager().getCommonInfo().getUserId();
        rq.comId = comId;
        rq.comName = b.optString("qymc");
        rq.comFzr = b.optString("fzr");
        rq.comTyxydm = b.optString("xydm");
        rq.comZch = b.optString("zch");
        rq.doPost();
        // done stays 0 until the callback runs; 200 means the server accepted the favourite.
        waitFor(() -> done[0] == 200);
    }

    private static List<String> storedComNames() {
        List<String> l = new ArrayList<>();
        JSONArray a = stored("favorites");
        for (int i = 0; i < a.length(); i++) {
            JSONObject f = a.optJSONObject(i);
            // Only the signed-in user's favourites count, since the store can hold other users'
            // entries as well.
            if (f.optString("userId").equals(userManager().getCommonInfo().getUserId())) l.add(f.optString("comName"));
        }
        return l;
    }

    private static List<String> shown(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Each title starts with the label 企业名称：; cutting it off leaves the bare name to compare
        // with the stored ones.
        for (String t : texts(rv, R.id.tv_title)) l.add(t.substring("企业名称：".length()));
        return l;
    }

    @Test
    public void favouritesListAndOpenTheirHistory() {
        signInOwner();
        addFavorite("2");
        MyFavoriteCompanyActivity a = Robolectric.setupActivity(MyFavoriteCompanyActivity.class);
        RecyclerView rv = a.findViewById(R.id.favorite_activity_container);
        // The expected count comes from the server store, so favourites added by earlier tests are
        // included.
        waitFor(() -> rows(rv) == storedComNames().size());
        int at = shown(rv).indexOf("河西粮油商贸有限公司");
        assertEquals("负责人：赵志强", texts(rv, R.id.tv_fzr).get(at));
        assertEquals("信用代码：91510100MA6C000002", texts(rv, R.id.tv_xydm).get(at));

        // Tapping the title opens the history screen, passing the company's name and id as extras.
        row(rv, at).findViewById(R.id.tv_title).performClick();
        Intent history = started(a, SuperVisionHistory.class).getIntent();
        assertEquals("河西粮油商贸有限公司", history.getStringExtra("comName"));
        assertEquals("2", history.getStringExtra("comId"));
    }

    @Test
    public void aDeletedFavouriteIsGoneOnTheServerAndAfterResume() {
        signInOwner();
        addFavorite("3");
        ActivityController<MyFavoriteCompanyActivity> c = Robolectric.buildActivity(MyFavoriteCompanyActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.favorite_activity_container);
        waitFor(() -> rows(rv) == storedComNames().size());
        int before = rows(rv);
        row(rv, shown(rv).indexOf("城南老味道餐饮店")).findViewById(R.id.btn_del_favorite).performClick();
        // The row disappears at once on tap; the next wait checks the server side separately.
        assertEquals(before - 1, rows(rv));
        waitFor(() -> !storedComNames().contains("城南老味道餐饮店"));

        // Pausing and resuming the screen must not bring the deleted favourite back.
        c.pause().resume();
        waitFor(() -> rows(rv) == before - 1);
        assertFalse(shown(rv).contains("城南老味道餐饮店"));
    }
}
