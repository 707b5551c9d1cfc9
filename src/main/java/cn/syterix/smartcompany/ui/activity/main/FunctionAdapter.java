/*
 * Binds each FunctionAdapterInfo to one grid tile, setting its icon and title and storing its
 * function code. The holder looks up its image and text views once when it is created, and convert
 * fills them for whichever item the tile currently shows.
 */
package cn.syterix.smartcompany.ui.activity.main;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.syterix.smartcompany.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<FunctionAdapterInfo, FunctionAdapter.FunctionViewHolder> {

    private Context context;

    public FunctionAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FunctionAdapterInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(FunctionViewHolder helper, FunctionAdapterInfo item) {
        helper.itemImg.setImageResource(item.getIcon());
        helper.itemText.setText(item.getTitle());
        // The code is kept on the holder, while the fragment's click handler reads the code from
        // the list by position.
        helper.itemFunction = item.getFunction();
    }

    public class FunctionViewHolder extends BaseViewHolder {
        public ImageView itemImg;
        public TextView itemText;
        public int itemFunction;

        /**
         * Views are found once per holder, so binding a reused tile only sets new values.
         */
        public FunctionViewHolder(View view) {
            super(view);
            itemImg = (ImageView) view.findViewById(R.id.function_item_img);
            itemText = (TextView) view.findViewById(R.id.function_item_title);
        }
    }
}
