/*
 * A LinearLayout row with a title and a right-hand image that starts hidden. Both constructors
 * inflate the layout without attaching it, bind the fields against that detached tree, add it as
 * the only child, and then apply the title and drawable from XML. The image becomes visible only
 * after a caller passes true to setRightImageView.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

public class ItemAndFlagImageView extends LinearLayout {

    private static final String TAG = ItemAndFlagImageView.class.getSimpleName();
    @FindViewById(R.id.title)
    private TextView tvTitle;
    @FindViewById(R.id.right_imageView)
    private ImageView rightImageView;


    public ItemAndFlagImageView(Context context) {
        this(context, null);
    }

    public ItemAndFlagImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false, so rootView is the inflated layout itself, which is what inject
        // searches; addView then places it under this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_item_and_flag_image, this, false);
        ViewInjecter.inject(this,rootView);
        addView(rootView);
        PraseAttrs(context, attrs);
    }

    public ItemAndFlagImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_item_and_flag_image, this, false);
        ViewInjecter.inject(this,rootView);
        addView(rootView);
        PraseAttrs(context, attrs);
    }

    /**
     * Position 1 holds the title and position 0 the drawable in R.styleable.ItemAndFlagImageView.
     * If the drawable is not set, the result is null and the image is cleared.
     */
    private void PraseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ItemAndFlagImageView);
        String title = typedArray.getString(1);
        setTitle(title);
        setRightImageDrawable(typedArray.getDrawable(0));
        typedArray.recycle();
    }

    /**
     * Setting a drawable always hides the image again. INVISIBLE keeps the space the image takes
     * up, so call setRightImageView(true) after this if the image must show.
     */
    public void setRightImageDrawable(Drawable drawable) {
        rightImageView.setImageDrawable(drawable);
        setRightImageView(false);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setRightImageView(boolean isInvaild){
        if (isInvaild) {
            rightImageView.setVisibility(VISIBLE);
        } else {
            rightImageView.setVisibility(INVISIBLE);
        }
    }
}
