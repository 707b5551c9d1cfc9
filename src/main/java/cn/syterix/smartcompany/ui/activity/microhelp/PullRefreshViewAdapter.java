/*
 * Binds a list of image groups to rows that each show a type description above a tappable image
 * grid. getView reuses rows through a ViewHolder stored as the view's tag. It splits the group's
 * comma-separated URL string into a list, dropping the literal "null" entries, and opens the image
 * browser on the tapped image.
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

/**
 * ListView 适配器
 */

public class PullRefreshViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * May be null, in which case getCount reports 0; getItem and getView index into it without a
     * null check.
     */
    private List<ImageList> mcroMaterialInfos;

    public PullRefreshViewAdapter(Context context, List<ImageList> data) {
        mContext = context;
        mcroMaterialInfos = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mcroMaterialInfos == null?0:mcroMaterialInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return mcroMaterialInfos.get(i);
    }

    /**
     * Ids are positions, so they change whenever the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with no parent means the row root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.adapter_mater_item_view, null);
            viewHolder.tvImageType = (TextView) convertView.findViewById(R.id.tv_image_type);
            viewHolder.viewPics = (JiuGongGeImageView) convertView.findViewById(R.id.micro_material_escription_pics);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvImageType.setText(mcroMaterialInfos.get(i).getTypeDesc());

        // For example, "a.jpg,null,b.jpg" yields [a.jpg, b.jpg]. An empty string yields one empty
        // entry, which is kept because it is not "null", and trailing empty entries are dropped by
        // split.
        final String[] images = mcroMaterialInfos.get(i).getUrl().split(",");
        final ArrayList<String> imageArrray = new ArrayList<>();
        for(String image:images){
            if(!image.equals("null")){
                imageArrray.add(image);
            }

        }

        viewHolder.viewPics.setImages(imageArrray);
        viewHolder.viewPics.setContentHorizontalPadding(10);
        viewHolder.viewPics.setContentVerticalPadding(10);
        // The listener is replaced on every bind so a reused row opens the images of its current
        // position. The i inside it is the tapped image's index in the grid and shadows the row
        // position.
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

    public static class ViewHolder{
        private TextView tvImageType;
        private JiuGongGeImageView viewPics;
    }

}
