/*
 * Hosts the main screen, where a bottom navigation bar switches between a home fragment and an
 * enterprise fragment in one container. Both fragments are added once and toggled with hide and
 * show, so each keeps its state across tab changes. onCreate must run initMainFrame before
 * initBottomNavigation, because the listener uses the fragment fields that initMainFrame sets.
 */
package cn.syterix.smartcompany.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.flyexp.bgupdate.BgUpdate;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.app.AppApplication;
import cn.syterix.smartcompany.core.manager.user.VersionManager;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.BaseFragment;
import cn.syterix.smartcompany.ui.activity.main.FragmentEnterprise;
import cn.syterix.smartcompany.ui.activity.main.FragmentMain;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @FindViewById(R.id.navigation)
    private BottomNavigationView bottomNavigationView;
    @AppApplication.Manager
    private VersionManager versionManager;

    private FragmentManager fManger;

    private BaseFragment fragmentMain;
    private BaseFragment fragmentMy;


    @FindViewById(R.id.navigation)
    private BottomNavigationView navigationView;

    private static final String NAVIGATION_HOME = "首页";
    private static final String NAVIGATION_MY = "企业";

    private List<BaseFragment> fragmentAll = new ArrayList<>();

    private static final String TAG_FRAGMENT_MAIN = "fragment_main";
    private static final String TAG_FRAGMENT_MY = "fragment_my";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        fManger = getFragmentManager();

        if (savedInstanceState != null) {
            Log.d("MainActivity", "savedInstanceState:" + savedInstanceState);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewInjecter.inject(this);

        // These calls run after super.onCreate, which restores saved fragments, so initMainFrame
        // can find them by tag instead of adding new copies.
        initMainFrame();
        initBottomNavigation();
    }

    private long mBackKeyClickedTime;
    private static final long BACKKEY_PRESS_MAX_INTERVAL = 800;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // mBackKeyClickedTime starts at 0, so the first press always shows a hint, records the
            // time and consumes the event. A press within 800 ms of the recorded time finishes the
            // activity and then still passes to super. Example: presses at 1000 and 1500 ms differ
            // by 500, so the second press exits.
            if (System.currentTimeMillis() - mBackKeyClickedTime > BACKKEY_PRESS_MAX_INTERVAL) {
                showToast(R.string.main_press_again_back_home);
                mBackKeyClickedTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private  void initMainFrame(){
        fragmentMain= (BaseFragment) getFragmentManager().findFragmentByTag(TAG_FRAGMENT_MAIN);
        fragmentMy= (BaseFragment) getFragmentManager().findFragmentByTag(TAG_FRAGMENT_MY);
        // The fragments count as restored only when both tags are found; otherwise two new
        // instances are created and added.
        boolean restored = fragmentMain != null && fragmentMy != null;
        if (!restored) {
            fragmentMain= new FragmentMain();
            fragmentMy= new FragmentEnterprise();
        }


        fragmentAll.add(fragmentMain);
        fragmentAll.add(fragmentMy);

        FragmentTransaction trainsaction=getFragmentManager().beginTransaction();
        if (restored) {
            // Restored fragments are already attached, so they are only hidden or shown, with home
            // visible.
            trainsaction.hide(fragmentMy).show(fragmentMain).commit();
        } else {
            // Enterprise is added hidden first and home is added shown, each under its tag so that
            // a later recreation can find it.
            trainsaction.add(R.id.act_main_container,fragmentMy,TAG_FRAGMENT_MY).hide(fragmentMy)
                    .add(R.id.act_main_container,fragmentMain,TAG_FRAGMENT_MAIN).show(fragmentMain).commit();
        }
    }


    private void initBottomNavigation(){
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        transaction.hide(fragmentMy).show(fragmentMain);
                        break;
                    case R.id.navigation_my:
                        transaction.hide(fragmentMain).show(fragmentMy);
                        break;
                    default:
                        // Unknown menu items only show their title in a toast and return false,
                        // which leaves the selection unchanged.
                        showToast(item.getTitle().toString());
                        return false;
                }
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, but that change may be lost if the activity is then recreated.
                transaction.commitAllowingStateLoss();
                return true;
            }
        });
        bottomNavigationView.setItemIconTintList(getBaseContext().getResources().getColorStateList(R.color.nav_menu_text_color));
        // Checks the first menu item so the bar matches the home fragment shown at start.
        bottomNavigationView.getMenu().getItem(0).setChecked(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BgUpdate.closeService(this.getApplicationContext());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
