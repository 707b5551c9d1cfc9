/*
 * Renders the question at the index stored in its arguments, taken from the static
 * OnlineExaminationActivity.questionlist, with one RadioButton per option. Picking an option
 * writes its key into the shared doneList slot for that index, then broadcasts jumptonext locally.
 * Create instances through newInstance so the index survives when the fragment is rebuilt.
 */
package cn.syterix.smartcompany.ui.activity.staffstudy.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.staffstudy.OnlineExaminationActivity;
import cn.syterix.smartcompany.ui.activity.staffstudy.QuestionInfo;
import cn.syterix.smartcompany.ui.activity.staffstudy.bean.QuestionOptionBean;

/**
 * 一道题：选中一个选项即记入 doneList 并跳到下一页
 */
public class QuestionFragment extends Fragment {

    public static QuestionFragment newInstance(int index) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_question, container, false);
        // The index must lie inside questionlist, or get throws.
        final int index = getArguments().getInt("index");
        QuestionInfo info = OnlineExaminationActivity.questionlist.get(index);
        ((TextView) view.findViewById(R.id.tv_question)).setText(
                getString(R.string.study_question_title, index + 1, info.getPaperType(), info.getQuestion()));
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_options);
        for (QuestionOptionBean option : info.getOptionList()) {
            RadioButton button = new RadioButton(getContext());
            button.setText(option.getKey() + ". " + option.getValue());
            // The key goes into the tag so the listener can read it back from the checked view.
            button.setTag(option.getKey());
            // 题目先于 doneList 到达时 doneList 还是空的
            if (OnlineExaminationActivity.doneList != null && index < OnlineExaminationActivity.doneList.length) {
                // A null slot never equals a key, so an unanswered question starts with nothing
                // checked.
                button.setChecked(option.getKey().equals(OnlineExaminationActivity.doneList[index]));
            }
            group.addView(button);
        }
        // The listener is attached only after the restored check states, so rebuilding the page
        // neither rewrites doneList nor jumps ahead.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (OnlineExaminationActivity.doneList == null) {
                    // Created on the first answer with one slot per question; for example, 10
                    // questions give slots 0 to 9.
                    OnlineExaminationActivity.doneList = new String[OnlineExaminationActivity.questionlist.size()];
                }
                OnlineExaminationActivity.doneList[index] = (String) group.findViewById(checkedId).getTag();
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("jumptonext"));
            }
        });
        return view;
    }
}
