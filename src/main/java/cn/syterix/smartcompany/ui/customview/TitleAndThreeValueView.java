/*
 * A LinearLayout holding one title and three value slots, each pairing a TextView with an
 * EditText, where the mode hides one side of every pair. The one- and two-argument constructors
 * delegate to the three-argument one. That constructor inflates the layout into this view, binds
 * the fields, then reads the title, texts and mode from XML. Getters return the current text of
 * any slot, and isAllEtInputed checks the three edit fields.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

/**
 * 默认MODE为MODE_EDIT
 */
public class TitleAndThreeValueView extends LinearLayout {

    /**
     * 均为EditText
     */
    public static final int MODE_EDIT = 1;
    /**
     * 均为TextView
     */
    public static final int MODE_TV = 2;

    @FindViewById(R.id.title)
    private TextView tvTitle;
    @FindViewById(R.id.tv1)
    private TextView tv1;
    @FindViewById(R.id.tv2)
    private TextView tv2;
    @FindViewById(R.id.tv3)
    private TextView tv3;
    @FindViewById(R.id.value1)
    private EditText etValue1;
    @FindViewById(R.id.value2)
    private EditText etValue2;
    @FindViewById(R.id.value3)
    private EditText etValue3;

    private Context mContext;

    public TitleAndThreeValueView(Context context) {
        this(context, null);
    }

    public TitleAndThreeValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleAndThreeValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as the root, the layout is attached here and the returned view is this view,
        // which inject then searches.
        View rootView = View.inflate(context, R.layout.layout_title_and_three_value, this);
        initView(context, rootView);
        initData(attrs);
    }

    public TitleAndThreeValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must run before initData, which uses mContext to read attributes and writes into the bound
     * views.
     */
    private void initView(Context context, View root) {
        mContext = context;
        ViewInjecter.inject(this, root);
    }

    /**
     * Attribute positions in R.styleable.TitleAndThreeValueView: 0 is the mode, 1 the title, 2 to
     * 4 the TextViews and 5 to 7 the edit fields. These must follow that styleable array's order.
     * Strings that are not set arrive as null.
     */
    private void initData(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleAndThreeValueView);
        String title = typedArray.getString(1);
        setTitle(title);
        String value1 = typedArray.getString(5);
        setValue1(value1);
        String value2 = typedArray.getString(6);
        setValue2(value2);
        String value3 = typedArray.getString(7);
        setValue3(value3);
        String tv1 = typedArray.getString(2);
        setTv1(tv1);
        String tv2 = typedArray.getString(3);
        setTv2(tv2);
        String tv3 = typedArray.getString(4);
        setTv3(tv3);

        // Defaults to MODE_EDIT (1) when no mode is set. It is read before recycle because the
        // array must not be used afterwards.
        int mode = typedArray.getInt(0, MODE_EDIT);
        typedArray.recycle();
        setMode(mode);
    }

    /**
     * This only hides views and never makes any visible, so the side that shows relies on the
     * layout's own visibility. MODE_EDIT (1) hides the three TextViews and MODE_TV (2) hides the
     * three edit fields. Any other value hides neither side.
     */
    private void setMode(int mode) {
        switch (mode) {
            case MODE_EDIT: {
                tv1.setVisibility(GONE);
                tv2.setVisibility(GONE);
                tv3.setVisibility(GONE);
                break;
            }
            case MODE_TV: {
                etValue1.setVisibility(View.GONE);
                etValue2.setVisibility(View.GONE);
                etValue3.setVisibility(View.GONE);
                break;
            }
        }
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    private void setTitle(String title) {
        tvTitle.setText(title);
    }

    public String getValue1() {
        return etValue1.getText().toString();
    }

    public void setValue1(String value) {
        etValue1.setText(value);
    }

    public String getValue2() {
        return etValue2.getText().toString();
    }

    public void setValue2(String value) {
        etValue2.setText(value);
    }

    public String getValue3() {
        return etValue3.getText().toString();
    }

    public void setValue3(String value) {
        etValue3.setText(value);
    }

    public String getTv1() {
        return tv1.getText().toString();
    }

    private void setTv1(String tv1) {
        this.tv1.setText(tv1);
    }

    public String getTv2() {
        return tv2.getText().toString();
    }

    private void setTv2(String tv2) {
        this.tv2.setText(tv2);
    }

    public String getTv3() {
        return tv3.getText().toString();
    }

    private void setTv3(String tv3) {
        this.tv3.setText(tv3);
    }

    /**
     * Checks all three edit fields even in MODE_TV, where they are hidden. A zero-length text in
     * any one of them gives false, while whitespace counts as input.
     */
    public boolean isAllEtInputed() {
        if (TextUtils.isEmpty(etValue1.getText().toString()) || TextUtils.isEmpty(etValue2.getText().toString() ) || TextUtils.isEmpty(etValue3.getText().toString()) ) {
            return false;
        } else {
            return true;
        }
    }
}
