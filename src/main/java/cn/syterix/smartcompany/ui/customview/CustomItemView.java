/*
 * Builds a form row from view_custom_item, injects its three child views, then applies the XML
 * title, hint and mode. The edit box and the plain text are two separate views that share one
 * hint. The mode only toggles which of them is visible, and each getter reads its own view
 * whatever is showing.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

/**
 * A title with either an input (contentText) or a plain text (tvContent) that the item's click
 * listener fills, e.g. from a date dialog. customMode="tv", or a call to setTvContent, shows the
 * plain text.
 */
public class CustomItemView extends LinearLayout {
    private static final int MODE_TV = 2;
    @FindViewById(R.id.custom_item_title)
    private TextView titleView;
    @FindViewById(R.id.custom_item_edit)
    private EditText contentEdit;
    @FindViewById(R.id.custom_item_tv)
    private TextView contentTv;

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout to the item. The inject call must run
        // before the fields below are touched, since they stay null until then.
        ViewInjecter.inject(this, View.inflate(context, R.layout.view_custom_item, this));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        titleView.setText(a.getString(R.styleable.CustomItemView_customTitle));
        contentEdit.setHint(a.getString(R.styleable.CustomItemView_android_hint));
        contentTv.setHint(a.getString(R.styleable.CustomItemView_android_hint));
        // An absent mode falls back to 1, as does any value other than 2, and either keeps the
        // edit box.
        if (a.getInt(R.styleable.CustomItemView_customMode, 1) == MODE_TV) {
            showTv();
        }
        a.recycle();
    }

    private void showTv() {
        contentEdit.setVisibility(GONE);
        contentTv.setVisibility(VISIBLE);
    }

    public void setContentText(String text) {
        contentEdit.setText(text);
    }

    public String getContentText() {
        return contentEdit.getText().toString();
    }

    /**
     * Switches to the plain text for good, since nothing in this class shows the edit box again.
     */
    public void setTvContent(String text) {
        showTv();
        contentTv.setText(text);
    }

    public String getTvContent() {
        return contentTv.getText().toString();
    }
}
