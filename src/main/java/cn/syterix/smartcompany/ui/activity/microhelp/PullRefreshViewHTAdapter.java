/*
 * Binds LaborContract entries to rows in the same way as the image-group adapter: each row shows
 * the entry's name above a grid built from its comma-separated image URLs. Rows are reused through
 * a ViewHolder kept in the view tag, and tapping an image opens the image browser at that image.
 */
package cn.syterix.smartcompany.ui.activity.microhelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.syterix.smartcompany.R;
import cn.syterix.smartcompany.ui.activity.image.ImageBrowserActivity;
import cn.syterix.smartcompany.ui.activity.image.JiuGongGeImageView;

import java.util.ArrayList;
import java.util.List;

public class PullRefreshViewHTAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * A null list gives a count of 0; the other methods index into it without a null check.
     */
    private List<LaborContract> mData;

    public PullRefreshViewHTAdapter(Context context, List<LaborContract> data) {
        mContext = context;
        mData = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    /**
     * Uses the position as the id, so ids shift when entries are added or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the row root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.adapter_mater_item_view, null);
            viewHolder.tvImageType = (TextView) convertView.findViewById(R.id.tv_image_type);
            viewHolder.viewPics = (JiuGongGeImageView) convertView.findViewById(R.id.micro_material_escription_pics);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvImageType.setText(mData.get(i).getName());

        // "x.png,null" gives [x.png]: the literal text null is dropped. ",,y.png" keeps two empty
        // entries before y.png, because split drops only trailing empty strings.
        final String[] images = mData.get(i).getImgUrls().split(",");
        final ArrayList<String> imageArrray = new ArrayList<>();
        for (String image : images) {
            if (!image.equals("null")) {
                imageArrray.add(image);
            }

        }

        viewHolder.viewPics.setImages(imageArrray);
        viewHolder.viewPics.setContentHorizontalPadding(10);
        viewHolder.viewPics.setContentVerticalPadding(10);
        // Set again on every bind so a reused row's taps use this position's list. The i here is
        // the tapped image's index, not the row position.
        viewHolder.viewPics.setOnImageClickListener(new JiuGongGeImageView.OnImageClickListener() {
            @Override
            public void onImageClick(int i) {
                ImageBrowserActivity.startActivity(
                        mContext, imageArrray, i, true);
            }

            @Override
            public void onImageDelete(int i) {

            }

        });

        return convertView;
    }

    public static class ViewHolder {
        private TextView tvImageType;
        private JiuGongGeImageView viewPics;
    }

}
