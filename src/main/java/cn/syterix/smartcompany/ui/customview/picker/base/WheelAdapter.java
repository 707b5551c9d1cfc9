/*
 * Generic item source contract: item count, item by index, and reverse lookup of an item's index.
 */
package cn.syterix.smartcompany.ui.customview.picker.base;

/**
 * 通用的Picker 适配器
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
