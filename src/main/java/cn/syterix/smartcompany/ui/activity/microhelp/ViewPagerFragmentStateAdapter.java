/*
 * Supplies one FragmentItem page per staff slot for the pager used to add or edit staff. getCount
 * is fixed at needNum, and each page receives its position, the mode in type, and, when data is
 * present, the staff entry at that position.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 微企添加人员时，适配器
 */

public class ViewPagerFragmentStateAdapter extends FragmentPagerAdapter {
    private List<MicroStaffInfo> data;
    private int type;//1 新增 2修改
    private int needNum;

    /**
     * Leaves needNum at 0, so the pager shows no pages.
     */
    public ViewPagerFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerFragmentStateAdapter(FragmentManager fm, int type, List<MicroStaffInfo> data, int needNum) {
        super(fm);
        this.data = data;
        this.type = type;
        this.needNum = needNum;
    }

    @Override
    public Fragment getItem(int position) {
        // data must hold at least needNum entries, because every position from 0 to needNum − 1 is
        // read here.
        if (data != null) {
            // 有已有人员数据时，带上对应人员
            return FragmentItem.newInstance(position, type, data.get(position));
        } else {
            // 没有人员数据时，只传位置和类型
            return FragmentItem.newInstance(position, type);
        }
    }

    @Override
    public int getCount() {
        // FragmentPagerAdapter calls getItem only for positions that have no existing fragment, so
        // later changes to data do not reach pages that were already created.
        return needNum;
    }
}
