/*
 * Callback through which the wheel pickers learn the index of the newly selected row.
 */
package cn.syterix.smartcompany.ui.customview.picker.base;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
