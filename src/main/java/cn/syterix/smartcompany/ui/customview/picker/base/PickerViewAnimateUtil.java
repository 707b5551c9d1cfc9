package cn.syterix.smartcompany.ui.customview.picker.base;

import android.view.Gravity;

import cn.syterix.smartcompany.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animation resource when not defined by the user
     *
     * @param gravity       the gravity of the dialog
     * @param isInAnimation animation in or not
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only BOTTOM gravity has slide animations. Any other gravity returns INVALID (-1), which
        // callers must check.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        return INVALID;
    }

}
