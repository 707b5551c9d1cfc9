package cn.syterix.smartcompany.ui.customview.picker.base;

import java.util.ArrayList;

/**
 * Wheel adapter over a list. The length argument is the longest label the caller expects; the
 * wheel sizes itself from the items, so it is only kept.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final ArrayList<T> items;
    private final int length;

    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
