/*
 * Lets the user pick one dictionary entry by its label on a single non-cyclic wheel and returns
 * the whole entry to a callback. The constructor wires the submit and cancel buttons, keeps the
 * entry list, builds the label list from it and then sets up the wheel. A selection listener
 * records the current index. On submit, the entry at that same index in the original list is
 * passed on, and then the picker is dismissed.
 */
package cn.syterix.smartcompany.ui.customview.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.core.requester.entity.DictEntryInfo;
import cn.syterix.smartcompany.ui.customview.picker.base.ArrayWheelAdapter;
import cn.syterix.smartcompany.ui.customview.picker.base.BasePickerView;
import cn.syterix.smartcompany.ui.customview.picker.base.OnItemSelectedListener;
import cn.syterix.smartcompany.ui.customview.picker.base.WheelView;

import java.util.ArrayList;
import java.util.List;

public class DictValueLablePicker extends BasePickerView implements View.OnClickListener {

    private WheelView departmentWheel;
    private int selectedItem;
    private OnDepartmentPickerClickListener onDepartmentPickerClickListener;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private View btnSubmit;
    private View btnCancel;
    /**
     * Source entries. The wheel shows their labels, and their order is what maps a wheel index
     * back to an entry.
     */
    private List<DictEntryInfo> baseAreaInfosList;

    /**
     * Labels in the same order as baseAreaInfosList, so row i on the wheel is entry i.
     */
    private ArrayList<String> numItems;

    public DictValueLablePicker(Context context, List<DictEntryInfo> baseAreaInfos,
                                OnDepartmentPickerClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_department_picker,
                this.contentContainer);
        btnSubmit = this.findViewById(R.id.btnSubmit);
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = this.findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        departmentWheel = (WheelView) this
                .findViewById(R.id.department_picker_wheelview);
        baseAreaInfosList = baseAreaInfos;
        this.onDepartmentPickerClickListener = listener;
        // initData must run before display, because display builds the adapter from numItems,
        // which initData creates.
        initData();
        display();
    }


    private void initData() {
        numItems = new ArrayList<>();
        // A null list leaves numItems empty instead of throwing here.
        if (baseAreaInfosList != null) {
            for (DictEntryInfo officeInfo : baseAreaInfosList) {
                numItems.add(officeInfo.getLabel());
            }
        }
    }

    private void display() {
        departmentWheel.setAdapter(new ArrayWheelAdapter(numItems, 4));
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
            if (onDepartmentPickerClickListener != null) {
                // This works because initData copied the labels in list order. With entries [x, y,
                // z] and the wheel on row 1, entry y is returned.
                onDepartmentPickerClickListener.onSureClicked(baseAreaInfosList.get(selectedItem));
            }
            dismiss();
        }
    }

    public interface OnDepartmentPickerClickListener {
        public void onSureClicked(DictEntryInfo department);
    }

}
