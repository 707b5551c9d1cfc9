/*
 * A LinearLayout that inflates a two-column form row: each column has a title and a content slot
 * that holds both a ClearEditText and a TextView, and the mode keeps one of each pair visible. The
 * one- and two-argument constructors chain into the three-argument one. That constructor inflates
 * the layout into this view, binds the annotated fields, then reads the XML attributes and applies
 * them through the setters. Callers can then read or write either slot pair, set hints and click
 * listeners on the TextViews, or check that both edit fields are filled.
 */
package cn.syterix.smartcompany.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.common.library.viewinject.FindViewById;
import cn.common.library.viewinject.ViewInjecter;
import cn.syterix.smartcompany.R;

/**
 * 默认MODE为MODE_ALLEDIT
 */
public class FourColumView extends LinearLayout{

    /**
     * 均为EditText
     */
    public static final int MODE_ALLEDIT = 1;
    /**
     * 均为TextView
     */
    public static final int MODE_ALLTV = 2;
    /**
     * 第一个为EditText,第二个为TextView
     */
    public static final int MODE_LEFT_EDIT_RIGHT_TV = 3;
    /**
     * 第一个为TextView,第二个为EditText
     */
    public static final int MODE_LEFT_TV_RIGHT_EDIT = 4;

    /**
     * Bound by ViewInjecter from the inflated layout; every setter and getter here dereferences
     * these fields, so they must be bound before any of them runs.
     */
    @FindViewById(R.id.title1)
    private TextView tvTitle1;
    @FindViewById(R.id.title2)
    private TextView tvTitle2;
    @FindViewById(R.id.content1)
    private ClearEditText etContent1;
    @FindViewById(R.id.content2)
    private ClearEditText etContent2;
    @FindViewById(R.id.tvcontent1)
    private TextView tvContent1;
    @FindViewById(R.id.tvcontent2)
    private TextView tvContent2;
    /**
     * Kept from the constructor so that initData can call obtainStyledAttributes; it has to be set
     * before initData runs.
     */
    private Context mContext;

    public FourColumView(Context context) {
        this(context,null);
    }

    public FourColumView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The order is inflate, then inject, then read attributes: the setters called from initData
     * write into the injected views, so reading attributes first would reach unbound fields.
     */
    public FourColumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout here, so the returned rootView is
        // this view itself and injection searches its children.
        View rootView = View.inflate(context, R.layout.layout_four_colum_view, this);
        initView(context,rootView);
        initData(attrs);
    }

    public FourColumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context,View root){
        mContext = context;
        ViewInjecter.inject(this,root);
    }

    /**
     * Reads by position in R.styleable.FourColumView: 2 and 3 are the titles, 0 and 1 the edit
     * fields, 5 and 6 the TextViews, 7 and 8 their hints, and 4 the mode. These positions must
     * follow the order of that styleable array. A string attribute that is not set arrives as null
     * and is passed on unchanged to setText or setHint.
     */
    private void initData(AttributeSet attrs){
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FourColumView);
        String title1 = typedArray.getString(2);
        setTitle1(title1);
        String title2 = typedArray.getString(3);
        setTitle2(title2);
        String content1 = typedArray.getString(0);
        setEtContent1(content1);
        String content2 = typedArray.getString(1);
        setEtContent2(content2);
        String tvContent1 = typedArray.getString(5);
        setTvContent1(tvContent1);
        String tvContent2 = typedArray.getString(6);
        setTvContent2(tvContent2);
        String tvHint1 = typedArray.getString(7);
        setTvHint1(tvHint1);
        String tvHint2 = typedArray.getString(8);
        setTvHint2(tvHint2);
        // When no mode is set it falls back to MODE_ALLEDIT (1). The value is read before recycle
        // because the TypedArray must not be used after it is recycled.
        int mode = typedArray.getInt(4, MODE_ALLEDIT);
        typedArray.recycle();
        setMode(mode);
    }

    /**
     * Each known mode sets all four content views and shows exactly one of each edit/text pair.
     * For example, MODE_LEFT_TV_RIGHT_EDIT (4) shows tvContent1 and etContent2. A value outside 1
     * to 4 matches no case and leaves the visibilities from the layout file as they are.
     */
    private void setMode(int mode){
        switch (mode){
            case MODE_ALLEDIT:{
                etContent1.setVisibility(View.VISIBLE);
                tvContent1.setVisibility(View.GONE);
                etContent2.setVisibility(View.VISIBLE);
                tvContent2.setVisibility(View.GONE);
                break;
            }
            case MODE_ALLTV:{
                etContent1.setVisibility(View.GONE);
                tvContent1.setVisibility(View.VISIBLE);
                etContent2.setVisibility(View.GONE);
                tvContent2.setVisibility(View.VISIBLE);
                break;
            }
            case MODE_LEFT_EDIT_RIGHT_TV:{
                etContent1.setVisibility(View.VISIBLE);
                tvContent1.setVisibility(View.GONE);
                etContent2.setVisibility(View.GONE);
                tvContent2.setVisibility(View.VISIBLE);
                break;
            }
            case MODE_LEFT_TV_RIGHT_EDIT:{
                etContent1.setVisibility(View.GONE);
                tvContent1.setVisibility(View.VISIBLE);
                etContent2.setVisibility(View.VISIBLE);
                tvContent2.setVisibility(View.GONE);
                break;
            }
        }
    }

    private String getTitle1(){
        return tvTitle1.getText().toString();
    }

    private void setTitle1(String title1){
        tvTitle1.setText(title1);
    }

    private String getTitle2(){
        return tvTitle2.getText().toString();
    }

    private void setTitle2(String title2){
        tvTitle2.setText(title2);
    }

    /**
     * Hints go on the TextView slots, so they appear only in modes that show that slot; hint 1,
     * for example, shows only in modes 2 and 4.
     */
    public void setTvHint1(String hint1){
        tvContent1.setHint(hint1);
    }

    public void setTvHint2(String hint2){
        tvContent2.setHint(hint2);
    }

    /**
     * Checks both edit fields whatever the mode, so a hidden field still counts. TextUtils.isEmpty
     * treats only a zero-length string as empty, so a field holding a single space passes.
     */
    public boolean isAllEtInputed(){
        if(TextUtils.isEmpty(etContent1.getText().toString()) || TextUtils.isEmpty(etContent2.getText().toString())){
            return false;
        }else{
            return true;
        }
    }

    public String getEtContent1(){
        return etContent1.getText().toString();
    }

    public void setEtContent1(String content){
        etContent1.setText(content);
    }

    public String getEtContent2(){
        return etContent2.getText().toString();
    }

    public void setEtContent2(String content){
        etContent2.setText(content);
    }

    public String getTvContent1(){
        return tvContent1.getText().toString();
    }

    public void setTvContent1(String content){
        tvContent1.setText(content);
    }

    public String getTvContent2(){
        return tvContent2.getText().toString();
    }

    public void setTvContent2(String content){
        tvContent2.setText(content);
    }

    /**
     * These listeners attach to the TextView slots only; the edit fields get no listener from this
     * class.
     */
    public void setTvContent1OnClickListener(OnClickListener onClickListener){
        tvContent1.setOnClickListener(onClickListener);
    }

    public void setTvContent2OnClickListener(OnClickListener onClickListener){
        tvContent2.setOnClickListener(onClickListener);
    }
}
