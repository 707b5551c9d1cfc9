/*
 * Binds each MyFavoriteInfo to a row showing the company name, the responsible person and one
 * identifying code. It registers the delete button and the title as child-click targets, and the
 * hosting activity handles both through its item-child-click listener.
 */
package cn.syterix.smartcompany.ui.activity.favorite;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyFavoriteAdapter extends BaseQuickAdapter<MyFavoriteInfo, BaseViewHolder> {


    private Context context;

    public MyFavoriteAdapter(Context context, int layoutResId, @NonNull List<MyFavoriteInfo> data) {
        super(layoutResId, data);

        this.context = context;
    }

    /**
     * This constructor leaves context null.
     */
    public MyFavoriteAdapter(int layoutResId, @Nullable List<MyFavoriteInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoriteInfo item) {

        helper.setBackgroundRes(R.id.btn_del_favorite, R.drawable.bg_delete);

        // 0xFF0066FF is an ARGB value with full alpha, so the title text is opaque.
        helper.setText(R.id.tv_title, String.format("企业名称：%s", item.getComName()))
                .setTextColor(R.id.tv_title, 0xFF0066FF);

        helper.setText(R.id.tv_fzr, String.format("负责人：%s", item.getComFzr()));

        // The unified credit code takes priority, and the registration number is the fallback.
        // When both are empty, the label reads "registration no./credit code" followed by the
        // "none" placeholder. For example, an empty comTyxydm with comZch "123" shows the
        // registration-number label followed by 123.
        if(!TextUtils.isEmpty(item.getComTyxydm())) {
            helper.setText(R.id.tv_xydm, String.format("信用代码：%s", item.getComTyxydm()));
        } else if(!TextUtils.isEmpty(item.getComZch())) {
            helper.setText(R.id.tv_xydm, String.format("注册号：%s", item.getComZch()));
        } else {
            helper.setText(R.id.tv_xydm, String.format("注册号/信用代码：%s", "无"));
        }

        // Without these registrations, taps on the delete button or the title would never reach
        // onItemChildClick.
        helper.addOnClickListener(R.id.btn_del_favorite)
                .addOnClickListener(R.id.tv_title);
    }
}
