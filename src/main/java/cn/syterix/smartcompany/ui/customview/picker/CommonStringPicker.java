/*
 * Shows a list of strings on one non-cyclic wheel inside the base picker view and passes the
 * chosen string to a callback. The constructor inflates the shared picker layout, tags the submit
 * and cancel buttons and routes both to onClick, stores the list and listener, then calls display
 * to attach the adapter and a selection listener. That listener keeps the latest wheel index in
 * selectedItem, and onClick reads the index to fetch the string before dismissing.
 */
package cn.syterix.smartcompany.ui.customview.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.customview.picker.base.ArrayWheelAdapter;
import cn.syterix.smartcompany.ui.customview.picker.base.BasePickerView;
import cn.syterix.smartcompany.ui.customview.picker.base.OnItemSelectedListener;
import cn.syterix.smartcompany.ui.customview.picker.base.WheelView;

import java.util.ArrayList;

public class CommonStringPicker extends BasePickerView implements View.OnClickListener {

    private WheelView departmentWheel;
    /**
     * Index of the row the wheel last reported. It starts at 0, matching setCurrentItem(0), so
     * submitting without scrolling returns the first string.
     */
    private int selectedItem;
    private OnCommonStringPickerClickListener listener;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View btnSubmit;
    private View btnCancel;

    private ArrayList<String> numItems;

    public CommonStringPicker(Context context, ArrayList<String> titles,
                              OnCommonStringPickerClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_department_picker,
                contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        // The tags let the single onClick tell the buttons apart. Cancel is matched by its tag,
        // and any other tag is treated as submit.
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        departmentWheel = (WheelView) this
                .findViewById(R.id.department_picker_wheelview);
        // Holds the caller's list itself. onClick indexes into it with selectedItem, so its order
        // must match the rows shown.
        numItems = titles;
        this.listener = listener;
        display();
    }

    private void display() {
        departmentWheel.setAdapter(new ArrayWheelAdapter(numItems, numItems.size()));
        departmentWheel.setCurrentItem(0);
        departmentWheel.setTextSize(16);
        // 循环滚动
        departmentWheel.setCyclic(false);
        departmentWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedItem = index;
            }
        });
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
            return;
        } else {
            if (listener != null) {
                listener.onSureClicked(numItems.get(selectedItem));
            }
            dismiss();
        }
    }

    public interface OnCommonStringPickerClickListener {
        public void onSureClicked(String num);
    }

}
