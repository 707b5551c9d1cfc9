/*
 * Declares a dismissal callback that hands the listener an arbitrary Object.
 */
package cn.syterix.smartcompany.ui.customview.picker.base;

public interface OnDismissListener {
    public void onDismiss(Object o);
}
