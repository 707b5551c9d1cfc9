/*
 * Exam pages come from the static OnlineExaminationActivity.questionlist: positions below its size
 * are QuestionFragments, and the position equal to its size is the answer card. With 10 questions,
 * getCount gives 11 and position 10 yields AnswerCardFragment.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineExaminationActivity;

/**
 * 考试页：每道题一页，最后一页是答题卡
 */
public class ItemAdapter extends FragmentPagerAdapter {

    public ItemAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == OnlineExaminationActivity.questionlist.size()) {
            return new AnswerCardFragment();
        }
        return QuestionFragment.newInstance(position);
    }

    @Override
    public long getItemId(int position) {
        // 答题卡另用一个 id，题目变多时不会把它当成题目页复用
        return position == OnlineExaminationActivity.questionlist.size() ? -1 : position;
    }

    @Override
    public int getCount() {
        // No questions means no pages at all, not a lone answer card.
        return OnlineExaminationActivity.questionlist.isEmpty() ? 0 : OnlineExaminationActivity.questionlist.size() + 1;
    }
}
