/*
 * Supplies the tab pages of the famous-brand application. getItem creates a new fragment for a
 * position and hands each one the same application serial number. getCount and getPageTitle both
 * come from the titles array, so the number of tabs follows that array and not the six cases in
 * getItem.
 */
package cn.syterix.smartcompany.ui.activity.famousbrandapply;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandBaseInfoFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandMaterialUploadFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandReportStatusFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandSummaryDescFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandSummaryRateFragment;
import cn.syterix.smartcompany.ui.activity.famousbrandapply.frag.FragmentFamousBrandSummaryTotalFragment;

public class FamousBrandApplyFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;

    private String serialNum;

    public FamousBrandApplyFragmentPagerAdapter(FragmentManager fm, String[] titles, String serialNum) {
        super(fm);
        mTitles = titles;
        this.serialNum = serialNum;
        Log.d("adapter", "FamousBrandApplyFragmentPagerAdapter: " + serialNum);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = FragmentFamousBrandBaseInfoFragment.newInstance(serialNum);
                break;
            case 1:
                fragment = FragmentFamousBrandSummaryDescFragment.newInstance(serialNum);
                break;
            case 2:
                fragment = FragmentFamousBrandSummaryRateFragment.newInstance(serialNum);
                break;
            case 3:
                fragment = FragmentFamousBrandSummaryTotalFragment.newInstance(serialNum);
                break;
            case 4:
                fragment = FragmentFamousBrandMaterialUploadFragment.newInstance(serialNum);
                break;
            case 5:
                fragment = FragmentFamousBrandReportStatusFragment.newInstance(serialNum);
                break;
            default:
                fragment = FragmentFamousBrandReportStatusFragment.newInstance(serialNum);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // With fewer than six titles, the later fragments are never requested.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the array directly, so the pager must only ask for positions below getCount.
        return mTitles[position];
    }
}
