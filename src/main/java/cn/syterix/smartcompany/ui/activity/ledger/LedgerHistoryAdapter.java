/*
 * Binds each LedgerInfo to a row showing its upload date and a grid of its images, with the row's
 * views held in the nested ViewHolder. The comma-separated imgUrl string is split into the URL
 * list given to the grid. Tapping an image opens ImageBrowserActivity on that list at the tapped
 * index.
 */
package cn.syterix.smartcompany.ui.activity.ledger;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class LedgerHistoryAdapter extends BaseQuickAdapter<LedgerInfo, LedgerHistoryAdapter.ViewHolder> {


    /**
     * Context used to start the image browser; each constructor stores the one it receives.
     */
    private Context mCtx;

    public LedgerHistoryAdapter(int layoutResId, @Nullable List<LedgerInfo> data, Context ctx) {
        super(layoutResId, data);
        this.mCtx = ctx;
    }

    public LedgerHistoryAdapter(@Nullable List<LedgerInfo> data, Context ctx) {
        super(data);
        this.mCtx = ctx;
    }

    public LedgerHistoryAdapter(int layoutResId, Context ctx) {
        super(layoutResId);
        this.mCtx = ctx;
    }

    @Override
    protected void convert(ViewHolder helper, LedgerInfo item) {
        helper.itemText.setText("上传时间：" + item.getImgDate());
        // imgUrl must be non-null; "a.jpg,b.jpg" gives two URLs, and the list is fixed-size
        // because Arrays.asList is backed by the split array.
        final List<String> urls = Arrays.asList(item.getImgUrl().split(","));

        helper.imgsV.setImages(urls);
        helper.imgsV.setContentHorizontalPadding(10);
        helper.imgsV.setContentVerticalPadding(10);
        // The listener captures this row's URL list, so the browser opens on the images of the
        // tapped row; onImageDelete does nothing here.
        helper.imgsV.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
            @Override
            public void onImageClick(int index) {
                ImageBrowserActivity.startActivity(mCtx, urls, index);
            }

            @Override
            public void onImageDelete(int index) {
            }
        });
    }

   /**
    * Looks up the image grid and the date text once per row view, so convert can use them
    * directly.
    */
   public class ViewHolder extends BaseViewHolder {


        public JiuGongGeImageView imgsV;
        public TextView itemText;


        public ViewHolder(View view) {
            super(view);

            imgsV = (JiuGongGeImageView) view.findViewById(R.id.ledger_history_images);
            itemText = (TextView)  view.findViewById(R.id.ledger_history_date);
        }
    }

}
