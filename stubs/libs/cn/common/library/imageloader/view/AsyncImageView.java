// Stand-in for cn.common.library's AsyncImageView: an ImageView that shows the picture at a local path, downloading
// it from the URL into that path first when the file is missing.
package cn.common.library.imageloader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.common.library.imageloader.ImageLoadListener;
import cn.common.library.imageloader.ImageLoadOptions;
import cn.common.library.imageloader.ImageLoadSize;
import cn.common.library.imageloader.ImageLoader;
import cn.common.library.imageloader.ImageScaleType;

public class AsyncImageView extends ImageView {
    private String current;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(final String path, String url) {
        current = path;
        setImageDrawable(null);
        int side = getResources().getDisplayMetrics().widthPixels / 2;
        ImageLoadOptions options = new ImageLoadOptions.Builder(path).setUrl(url)
                .setImageLoadSize(new ImageLoadSize(side, side, ImageScaleType.CENTER_INSIDE)).build();
        ImageLoader.getInstance().loadImage(options, new ImageLoadListener.SimpleImageLoadListener() {
            @Override
            public void onLoadSuccessful(BitmapSource bitmapSource, Bitmap bitmap) {
                if (path.equals(current)) setImageBitmap(bitmap); // the view may have been rebound meanwhile
            }
        });
    }
}
