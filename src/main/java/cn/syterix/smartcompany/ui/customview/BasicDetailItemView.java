/*
 * Inflates its layout into itself, binds the title and content views, and takes the title once
 * from the detailTitle XML attribute. The content is set later through setContentText.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

/**
 * A read-only line of a detail page: title and content.
 */
public class BasicDetailItemView extends LinearLayout {
    @FindViewById(R.id.detail_item_title)
    private TextView titleView;
    @FindViewById(R.id.detail_item_content)
    private TextView contentView;

    public BasicDetailItemView(Context context) {
        // With null attributes, no title is read from XML.
        this(context, null);
    }

    public BasicDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection searches the freshly inflated root, so both fields exist before the attributes
        // are read.
        ViewInjecter.inject(this, View.inflate(context, R.layout.view_basic_detail_item, this));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasicDetailItemView);
        titleView.setText(a.getString(R.styleable.BasicDetailItemView_detailTitle));
        // Recycled right after the single read, as TypedArray requires.
        a.recycle();
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }
}
