/*
 * A LinearLayout label row with a title TextView and a value TextView. The one- and two-argument
 * constructors delegate to the three-argument one. That constructor inflates the layout detached,
 * binds the two fields, adds the layout as a child, then applies the title, value and colours from
 * XML. Callers can later change the text or the value colour, or shrink the title to fit its
 * content.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

public class TitleAndValueItem extends LinearLayout {
    @FindViewById(R.id.title_and_value_item_title)
    private TextView titleView;

    @FindViewById(R.id.title_and_value_item_value)
    private TextView valueView;

    public TitleAndValueItem(Context context) {
        this(context, null);
    }

    public TitleAndValueItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleAndValueItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.view_title_and_value_item, this, false);
        ViewInjecter.inject(this, rootView);
        addView(rootView);

        // Positions in R.styleable.TittleAndValueItem: 0 is the title, 1 the value, 2 the title
        // colour and 3 the value colour. Either colour falls back to color_757575 when it is not
        // given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TittleAndValueItem);
        String title = typedArray.getString(0);
        setTitle(title);
        String value = typedArray.getString(1);
        setValue(value);
        // default color for title and value
        int defColor = getResources().getColor(R.color.color_757575);
        int titleColor = typedArray.getColor(2, defColor);
        setTitleColor(titleColor);
        int valueColor = typedArray.getColor(3, defColor);
        setValueLabelColor(valueColor);
        typedArray.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(String value) {
        valueView.setText(value);
    }

    private void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    /**
     * Has the same effect as the private setValueLabelColor; this is the public way to change the
     * value colour after construction.
     */
    public void setValueColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    private void setValueLabelColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    /**
     * The cast to LinearLayout.LayoutParams requires the title's parent in the layout to be a
     * LinearLayout. setLayoutParams is called again so that the changed size is applied.
     */
    public void setTitleWrapContent() {
        LayoutParams params = (LayoutParams) titleView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleView.setLayoutParams(params);
    }
}
