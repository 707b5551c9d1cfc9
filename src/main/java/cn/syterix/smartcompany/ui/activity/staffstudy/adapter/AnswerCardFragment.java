/*
 * Shows the answer card as the last exam page and reads the shared static
 * OnlineExaminationActivity.doneList to see which questions are answered. A tap on a number
 * broadcasts jumptopage locally with the zero-based index. The submit button scores the exam,
 * opens ResultReportActivity and closes the exam activity. The grid is redrawn each time the page
 * becomes visible, because answers change on other pages while this one stays cached.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineExaminationActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.ResultReportActivity;

/**
 * 答题卡：已答的题号带底色，点题号跳到该题，交卷后算分并打开成绩页
 */
public class AnswerCardFragment extends Fragment {
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_answer_card, container, false);
        GridView grid = (GridView) view.findViewById(R.id.gv_answer_card);
        adapter = new ArrayAdapter<String>(getContext(), R.layout.item_study_answer_card) {
            @Override
            public int getCount() {
                // While doneList is null the grid is empty; otherwise it has one cell per slot.
                return OnlineExaminationActivity.doneList == null ? 0 : OnlineExaminationActivity.doneList.length;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The item layout's root must be a TextView, because both recycled and new views
                // are cast to it.
                TextView tv = (TextView) (convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_study_answer_card, parent, false));
                tv.setText(String.valueOf(position + 1));
                // A null slot means the question is unanswered. Resource 0 removes the background,
                // so a recycled cell loses an earlier highlight.
                tv.setBackgroundResource(OnlineExaminationActivity.doneList[position] != null
                        ? R.drawable.option_btn_single_checked : 0);
                return tv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position is sent zero-based, matching the question page indexes of the
                // pager.
                LocalBroadcastManager.getInstance(getContext())
                        .sendBroadcast(new Intent("jumptopage").putExtra("index", position));
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scoring runs first, then the result page opens, and finish then removes the exam
                // activity from the back stack.
                OnlineExaminationActivity.calculScore();
                startActivity(new Intent(getContext(), ResultReportActivity.class));
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is still null when the hint arrives before onCreateView.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
