/*
 * Keeps one root view, inflated once. It shows the root by adding it to the activity's content
 * frame and hides it by removing it after an out animation. isShowing reads whether the root has a
 * parent, so show and dismiss decide from the view tree, apart from the dismissing guard.
 */
package cn.syterix.smartcompany.ui.customview.picker.base;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.syterix.smartcompany.R;

/**
 * A panel that slides up over the bottom of the activity's content. Subclasses inflate their
 * views into contentContainer.
 */
public class BasePickerView {
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    protected ViewGroup contentContainer;
    private final Context context;
    private OnDismissListener onDismissListener;
    private boolean dismissing;

    public BasePickerView(Context context) {
        this.context = context;
        // The context must be an Activity, because any other context fails this cast.
        decorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        // Inflated against the content frame to get its layout params but not attached, because
        // show attaches it.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_basepickerview, decorView, false);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        // Adding a view that already has a parent throws, so a second show is ignored.
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        if (dismissing || !isShowing()) {
            return;
        }
        // The root stays attached for the whole out animation. Without this flag, a second dismiss
        // in that time would start another animation and schedule a second removal.
        dismissing = true;
        Animation out = AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        contentContainer.startAnimation(out);
        // The listener runs after the removal, so isShowing is already false inside it.
        decorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                dismissing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            }
        }, out.getDuration());
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
