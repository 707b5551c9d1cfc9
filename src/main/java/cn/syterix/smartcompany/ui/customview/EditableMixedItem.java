/*
 * Inflates view_editable_mixed_item into the item, injects the title and edit box, then applies
 * the title, hint, input type and editable flag from XML. Every setter and getter goes straight to
 * one of the two child views. getCenterEditText hands out the edit box itself, so callers may
 * change it directly.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

/**
 * A title and an input. With mixedEditable="false" the input only shows text and taps go to the
 * item's own click listener.
 */
public class EditableMixedItem extends LinearLayout {
    @FindViewById(R.id.mixed_item_title)
    private TextView titleView;
    @FindViewById(R.id.mixed_item_content)
    private EditText contentView;

    public EditableMixedItem(Context context) {
        this(context, null);
    }

    public EditableMixedItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewInjecter.inject(this, View.inflate(context, R.layout.view_editable_mixed_item, this));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditableMixedItem);
        titleView.setText(a.getString(R.styleable.EditableMixedItem_mixedTitle));
        contentView.setHint(a.getString(R.styleable.EditableMixedItem_android_hint));
        // Without android:inputType the box takes plain text, and any given value is passed
        // through unchecked.
        contentView.setInputType(a.getInt(R.styleable.EditableMixedItem_android_inputType, InputType.TYPE_CLASS_TEXT));
        // Clearing focusable keeps the keyboard from opening, and the two clickable flags stop the
        // box from consuming touches. Hiding the cursor keeps the box looking like plain text, and
        // setContent can still fill it.
        if (!a.getBoolean(R.styleable.EditableMixedItem_mixedEditable, true)) {
            contentView.setFocusable(false);
            contentView.setClickable(false);
            contentView.setLongClickable(false);
            contentView.setCursorVisible(false);
        }
        a.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    public void setMaxLines(int lines) {
        contentView.setMaxLines(lines);
    }

    public void setEditBackground(Drawable drawable) {
        contentView.setBackground(drawable);
    }

    /**
     * Returns the live box itself, so anything callers change on it, such as listeners or a new
     * input type, acts on this item.
     */
    public EditText getCenterEditText() {
        return contentView;
    }
}
