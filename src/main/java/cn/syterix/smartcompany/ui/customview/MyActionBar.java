/*
 * Inflates my_action_bar into itself, injects its four children, and sets the title and right text
 * from XML. The back arrow gets a default listener in the constructor. The two right-hand controls
 * get no listener until the matching setter both attaches one and makes the control visible.
 */
package cn.syterix.smartcompany.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

/**
 * Title bar: back arrow (closes the screen unless given another listener), title, and a right
 * button and right text that show once they get a listener.
 */
public class MyActionBar extends LinearLayout {
    @FindViewById(R.id.action_bar_left)
    private ImageView leftView;
    @FindViewById(R.id.action_bar_title)
    private TextView titleView;
    @FindViewById(R.id.action_bar_right_btn)
    private ImageView rightBtn;
    @FindViewById(R.id.action_bar_right_text)
    private TextView rightText;

    public MyActionBar(Context context) {
        this(context, null);
    }

    public MyActionBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewInjecter.inject(this, View.inflate(context, R.layout.my_action_bar, this));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyActionBar);
        titleView.setText(a.getString(R.styleable.MyActionBar_barTitle));
        // The right text is filled here, but its visibility stays as the layout has it until
        // setRightTextOnClickListener runs.
        rightText.setText(a.getString(R.styleable.MyActionBar_barRightText));
        a.recycle();
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a context that is not an Activity, the default back arrow does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Replaces the default listener, so a listener set here must close the screen itself if that
     * is wanted.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightBtnOnClickListener(OnClickListener listener) {
        // Nothing in this class hides the button again once it is shown.
        rightBtn.setOnClickListener(listener);
        rightBtn.setVisibility(VISIBLE);
    }

    public void setRightTextOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
        rightText.setVisibility(VISIBLE);
    }
}
