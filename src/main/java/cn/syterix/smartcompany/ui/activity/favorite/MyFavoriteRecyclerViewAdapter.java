/*
 * An alternative favorites adapter with a custom holder that looks up the three TextViews once
 * when it is created. convert writes the company name, the responsible person and the credit code
 * as raw values, without label prefixes.
 */
package cn.syterix.smartcompany.ui.activity.favorite;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The second type argument tells BaseQuickAdapter to hand convert a MyFavoriteViewHolder instead
 * of a plain BaseViewHolder.
 */
public class MyFavoriteRecyclerViewAdapter extends BaseQuickAdapter<MyFavoriteInfo,MyFavoriteRecyclerViewAdapter.MyFavoriteViewHolder> {


    public MyFavoriteRecyclerViewAdapter(int layoutResId, @Nullable List<MyFavoriteInfo> data) {
        super(layoutResId, data);
    }

    public MyFavoriteRecyclerViewAdapter(@Nullable List<MyFavoriteInfo> data) {
        super(data);
    }

    public MyFavoriteRecyclerViewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyFavoriteViewHolder helper, MyFavoriteInfo item) {

        helper.tv_comname.setText(item.getComName());
        helper.tv_fzr.setText(item.getComFzr());

        // The credit code is set only when non-empty; otherwise tv_xydm is cleared.
        if(!TextUtils.isEmpty(item.getComTyxydm())) {
            helper.tv_xydm.setText(item.getComTyxydm());
        } else {
            // Clearing matters because holders are recycled. Without it, a row lacking a code
            // would show the previous row's code.
            helper.tv_xydm.setText("");
        }
    }


    /**
     * Caches the title, person and code TextViews found by id, so binding a row does not search
     * the view tree again.
     */
    class MyFavoriteViewHolder extends BaseViewHolder {

        private TextView tv_comname;

        private TextView tv_fzr;

        private TextView tv_xydm;

        public MyFavoriteViewHolder(View view) {
            super(view);

            tv_comname = (TextView) view.findViewById(R.id.tv_title);
            tv_fzr = (TextView) view.findViewById(R.id.tv_fzr);
            tv_xydm = (TextView) view.findViewById(R.id.tv_xydm);

        }
    }
}
