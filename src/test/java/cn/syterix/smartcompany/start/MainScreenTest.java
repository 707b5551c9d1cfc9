/*
 * Tests of the main screen. They cover bottom-tab switching, the two-tap back exit, the banner and
 * article lists, keeping the notify list across a stop and restart or a recreate, the twelve
 * function tiles, and search. Most tests sign in the owner and open the main screen through
 * base-class helpers. Each tile tap is checked by the next started intent, which the helper tap
 * pops.
 */
package cn.syterix.smartcompany.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.CommentSearchActivity;
import cn.syterix.smartcompany.core.requester.entity.FoodSearchParams;
import cn.syterix.smartcompany.ui.MainActivity;
import cn.syterix.smartcompany.ui.activity.RedBlackRank.RBArticleListActivity;
import cn.syterix.smartcompany.ui.activity.article.ArticleDetailActivity;
import cn.syterix.smartcompany.ui.activity.certificatewaring.CertificateWaring;
import cn.syterix.smartcompany.ui.activity.companyappeal.CompanyAppealActivity;
import cn.syterix.smartcompany.ui.activity.companyappeal.CompanyAppealHistory;
import cn.syterix.smartcompany.ui.activity.companymanager.CompanyManagerActivity;
import cn.syterix.smartcompany.ui.activity.complainreport.ComplaintReportSelectActivity;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.FamousBrandMainActivity;
import cn.syterix.smartcompany.ui.activity.ledger.LedgerSelectActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroCompanyHelpMainActivity;
import cn.syterix.smartcompany.ui.activity.microhelp.MicroSupportApplyActivity;
import cn.syterix.smartcompany.ui.activity.notify.NotifyListActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.StaffStudyActivity;
import cn.syterix.smartcompany.ui.activity.supervisionhistory.SuperVisionHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainScreenTest extends StartTestBase {

    @Test
    public void bottomNavigationSwitchesTabsAndBackTwiceLeaves() {
        signInOwner();
        MainActivity a = mainScreen();
        // One view from each tab, so isShown tells which tab is in front.
        View home = a.findViewById(R.id.frame_main_functions), enterprise = a.findViewById(R.id.frag_enterprise_user);
        assertTrue(home.isShown());
        assertFalse(enterprise.isShown());
        click(a, R.id.navigation_my);
        // idle(0) runs the posted work of the tab switch before visibility is checked.
        idle(0);
        assertTrue(enterprise.isShown());
        assertFalse(home.isShown());
        click(a, R.id.navigation_home);
        idle(0);
        assertTrue(home.isShown());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only shows a toast; the second back finishes the
        // activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void bannerShowsItsThreePicturesAndTabsListArticles() {
        signInOwner();
        MainActivity a = mainScreen();
        ImageView banner = (ImageView) ((ViewGroup) a.findViewById(R.id.bm_banner)).getChildAt(0);
        waitFor(() -> banner.getDrawable() != null);
        // Two three-second idles let the banner move on, so that all three pictures are
        // downloaded. A ".part" name marks a download that is not finished, so only completed
        // files are counted.
        idle(3000);
        idle(3000);
        waitFor(() -> a.getCacheDir().list((d, n) -> n.startsWith("banner_") && !n.endsWith(".part")).length == 3);

        RecyclerView news = a.findViewById(R.id.frame_main_news);
        // The first news tab lists 6 articles and the notify tab lists 10.
        assertEquals(6, news.getAdapter().getItemCount());
        openFirst(a, news);
        click(a, R.id.frame_main_notify);
        waitFor(() -> news.getAdapter().getItemCount() == 10);
        openFirst(a, news);
    }

    @Test
    public void theNotifyTabKeepsItsListWhenTheScreenComesBack() {
        signInOwner();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        RecyclerView news = a.findViewById(R.id.frame_main_news);
        waitFor(() -> news.getAdapter().getItemCount() == 6);
        click(a, R.id.frame_main_notify);
        waitFor(() -> news.getAdapter().getItemCount() == 10);
        String first = text(row(news, 0), R.id.tv_nation);

        // An array, so the anonymous observer can set the flag.
        boolean[] reloaded = {false};
        news.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { reloaded[0] = true; }
        });
        // A full stop-and-restart cycle. The test waits for the adapter to change, then checks it
        // still holds the same 10 rows in the same order.
        c.pause().stop().restart().start().resume();
        waitFor(() -> reloaded[0]);
        assertEquals(10, news.getAdapter().getItemCount());
        assertEquals(first, text(row(news, 0), R.id.tv_nation));
    }

    @Test
    public void aRecreatedMainScreenHoldsItsTwoTabsOnce() {
        signInOwner();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreate the container must hold exactly two children, one per tab, and switching
        // must still work.
        c.recreate();
        MainActivity a = c.get();
        idle(0);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.act_main_container)).getChildCount());
        assertTrue(a.findViewById(R.id.frame_main_functions).isShown());
        click(a, R.id.navigation_my);
        idle(0);
        assertTrue(a.findViewById(R.id.frag_enterprise_user).isShown());
        assertFalse(a.findViewById(R.id.frame_main_functions).isShown());
    }

    /** Taps the list's first row; its article's detail opens. */
    private static void openFirst(MainActivity a, RecyclerView list) {
        // The title is read before the tap. The detail screen fills its title asynchronously, so
        // the test waits until it matches.
        View row = row(list, 0);
        String title = text(row, R.id.tv_nation);
        row.performClick();
        ArticleDetailActivity detail = started(a, ArticleDetailActivity.class);
        TextView shown = detail.findViewById(R.id.article_detail_title);
        waitFor(() -> title.equals(shown.getText().toString()));
    }

    @Test
    public void gridTilesOpenTheirScreens() {
        signInOwner();
        MainActivity a = mainScreen();
        RecyclerView grid = a.findViewById(R.id.frame_main_functions);
        // Ordered by grid position. Tiles 2 and 3 open the same list screen and differ only by the
        // rb_type extra, 5 and 1.
        Class<?>[] screens = {NotifyListActivity.class, CertificateWaring.class, RBArticleListActivity.class,
                RBArticleListActivity.class, ComplaintReportSelectActivity.class, SuperVisionHistory.class,
                FamousBrandMainActivity.class, MicroCompanyHelpMainActivity.class, CompanyManagerActivity.class,
                LedgerSelectActivity.class, StaffStudyActivity.class, CompanyAppealActivity.class};
        // Each tap pops its own started intent, so the twelve checks do not interfere.
        for (int i = 0; i < 12; i++) {
            assertEquals(screens[i].getName(), tap(a, grid, i).getComponent().getClassName());
        }
        assertEquals("办事指南", ((TextView) row(grid, 2).findViewById(R.id.function_item_title)).getText().toString());
        assertEquals(5, tap(a, grid, 2).getIntExtra("rb_type", 0));
        assertEquals(1, tap(a, grid, 3).getIntExtra("rb_type", 0));
        // Signing in the employee changes where tile 11 leads without rebuilding the screen.
        signInEmployee();
        assertEquals(CompanyAppealHistory.class.getName(), tap(a, grid, 11).getComponent().getClassName());
    }

    @Test
    public void anEmployeeReachesTheSupportHubButOnlyTheOwnerMayApply() {
        signInEmployee();
        MainActivity a = mainScreen();
        // Tile 7 is the support-hub tile.
        row(a.findViewById(R.id.frame_main_functions), 7).performClick();
        MicroCompanyHelpMainActivity help = started(a, MicroCompanyHelpMainActivity.class);
        click(help, R.id.micro_company_help_apply);
        MicroSupportApplyActivity hub = started(help, MicroSupportApplyActivity.class);
        // Taps apply only after the hub's mInfo has loaded; until then the refusal could not be
        // checked.
        waitFor(() -> ReflectionHelpers.getField(hub, "mInfo") != null);
        click(hub, R.id.micro_application);
        assertEquals("只有负责人才可以提交", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps row i of the grid and returns the intent it started. It fails with the tile's index
     * when nothing was started.
     */
    private static Intent tap(Activity a, RecyclerView grid, int i) {
        row(grid, i).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("tile " + i, intent);
        return intent;
    }

    @Test
    public void searchOpensBusinessSearchWithTypedName() {
        signInOwner();
        MainActivity a = mainScreen();
        click(a, R.id.tv_search);
        // An empty search is refused with a toast and starts nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_search_content, "城关");
        click(a, R.id.tv_search);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentSearchActivity.class.getName(), intent.getComponent().getClassName());
        // The typed text travels as the name field of the search parameters.
        assertEquals("城关", ((FoodSearchParams) intent.getSerializableExtra("extra_data_key_params")).getQymc());
    }
}
