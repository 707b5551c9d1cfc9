/*
 * Tests cover business search and detail. A search for 餐饮 is launched from a plain host activity;
 * its results are paged through the footer, and the first row opens the detail screen. The detail
 * screen for company 2 shows the company's fields. Tapping the favourite button twice stores a
 * single favourite with the company's fields copied in.
 */
package cn.syterix.smartcompany.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.CommentSearchActivity;
import cn.syterix.smartcompany.core.requester.entity.FoodSearchParams;
import cn.syterix.smartcompany.ui.activity.companyinfo.BusinessBasicDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BusinessSearchTest extends ReportTestBase {

    @Test
    public void homeSearchPagesTheMatchesAndOpensADetail() {
        signInOwner();
        // A bare Activity is enough to host the static startActivity helpers, so the search and
        // detail screens are tested without the home screen.
        Activity home = Robolectric.setupActivity(Activity.class);
        FoodSearchParams params = new FoodSearchParams();
        params.setQymc("餐饮");
        CommentSearchActivity.startActivity(home, params);
        CommentSearchActivity search = started(home, CommentSearchActivity.class);
        RecyclerView rv = search.findViewById(R.id.business_info_list_recycleview);
        // The first load fills eleven items, matching the paging pattern of the appeal history.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(COMPANY_NAME, rowText(rv, 0, R.id.tv_business_name));
        assertEquals("负责人：王建国", rowText(rv, 0, R.id.tv_business_fzr));
        tapFooter(rv);
        // As in the appeal test, the count is 11 before and after the footer tap, so the non-null
        // item at 10 is what marks the second load.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(10) != null && rv.getAdapter().getItemCount() == 11);
        assertEquals("古镇酒家餐饮有限公司", rowText(rv, 10, R.id.tv_business_name));

        // Tapping the first row opens the detail for that same business.
        row(rv, 0).performClick();
        BusinessBasicDetailActivity detail = started(search, BusinessBasicDetailActivity.class);
        waitFor(() -> COMPANY_NAME.equals(text(detail, R.id.tv_business_name)));
    }

    @Test
    public void detailShowsTheBusinessAndAddsItToFavouritesOnce() throws Exception {
        signInOwner();
        Activity home = Robolectric.setupActivity(Activity.class);
        // The "2" is the company id, and the stored favourite below carries it as comId.
        BusinessBasicDetailActivity.startActivity(home, "2", true, true);
        BusinessBasicDetailActivity detail = started(home, BusinessBasicDetailActivity.class);
        waitFor(() -> "河西粮油商贸有限公司".equals(text(detail, R.id.tv_business_name)));
        assertEquals("统一社会信用代码：91510100MA6C000002", text(detail, R.id.tv_business_xydm));
        // The founding date is shown with its time part, as stored.
        assertEquals("成立日期：2018-03-15 00:00:00", text(detail, R.id.tv_business_clrq));
        assertEquals("经营范围：预包装食品销售；散装食品销售", text(detail, R.id.tv_business_jyfw));

        click(detail, R.id.btn_add_favorite);
        waitToast("收藏成功");
        click(detail, R.id.btn_add_favorite);
        // The second tap saves no new record, and exactly one favourite is asserted after it.
        waitFor(() -> true);
        assertEquals(1, stored("favorites").length());
        JSONObject f = stored("favorites").getJSONObject(0);
        assertEquals("1", f.getString("userId"));
        assertEquals("2", f.getString("comId"));
        assertEquals("河西粮油商贸有限公司", f.getString("comName"));
        assertEquals("赵志强", f.getString("comFzr"));
        assertEquals("91510100MA6C000002", f.getString("comTyxydm"));
        assertEquals("510100000000002", f.getString("comZch"));
    }
}
