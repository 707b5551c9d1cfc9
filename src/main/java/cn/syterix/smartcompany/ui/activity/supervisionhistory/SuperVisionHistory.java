/*
 * Builds a two-page pager for food-safety records and risk ratings, creating both pages up front
 * with the same comName, and links it to the tab strip. ViewInjecter binds the view fields only
 * after setContentView, so they are null before that call. The action bar's right text chooses
 * which records activity to open based on comName.
 */
package cn.syterix.smartcompany.ui.activity.supervisionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.BaseActivity;
import cn.syterix.smartcompany.ui.activity.adminsupervision.AdminSupervisionActivity;
import cn.syterix.smartcompany.ui.activity.favorite.AdminSupervisionForFavoriteActivity;
import cn.syterix.smartcompany.ui.customview.MyActionBar;

/**
 * Supervision history: food-safety daily records and food risk ratings, for the company named by
 * the "comName" extra or, without it, for every company. The right text opens the daily
 * supervision records.
 */
public class SuperVisionHistory extends BaseActivity {
    @FindViewById(R.id.supervision_history_actionbar)
    private MyActionBar actionBar;
    @FindViewById(R.id.supervision_history_tablayout)
    private TabLayout tabLayout;
    @FindViewById(R.id.supervision_history_vp)
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_vision_history);
        ViewInjecter.inject(this);
        // May be null; both pages and the right-text handler receive it as it is.
        final String comName = getIntent().getStringExtra("comName");
        // The fragments are built once and kept in this array, and the adapter returns these same
        // instances by position.
        final Fragment[] pages = {FragmentFoodSafe.newInstance(comName), FragmentFoodRiskRating.newInstance(comName)};
        // The string array must hold at least as many titles as there are pages, or getPageTitle
        // goes out of bounds.
        final String[] titles = getResources().getStringArray(R.array.supervision_history_titles);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Called after setAdapter so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        actionBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty name opens the general records; otherwise the name is passed on
                // as the comName extra.
                if (TextUtils.isEmpty(comName)) {
                    startActivity(AdminSupervisionActivity.class);
                } else {
                    startActivity(new Intent(SuperVisionHistory.this, AdminSupervisionForFavoriteActivity.class).putExtra("comName", comName));
                }
            }
        });
    }
}
