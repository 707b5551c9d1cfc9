// Stand-in for the landptf banner library's BannerM: shows the entries' pictures one at a time (through the image
// loader, cached under the cache dir), moves on every few seconds while attached, and reports clicks on the entry shown.
package com.landptf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landptf.bean.BannerBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.common.library.imageloader.ImageLoadListener;
import cn.common.library.imageloader.ImageLoadOptions;
import cn.common.library.imageloader.ImageLoader;

public class BannerM extends FrameLayout {
    private static final long INTERVAL_MS = 3000;
    private final ImageView imageView;
    private final List<BannerBean> beans = new ArrayList<>();
    private OnItemClickListener listener;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (beans.size() < 2) return;
            display((position + 1) % beans.size());
            postDelayed(this, INTERVAL_MS);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BannerM(Context context) {
        this(context, null);
    }

    public BannerM(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null && !beans.isEmpty()) listener.onItemClick(position);
        });
    }

    public BannerM setBannerBeanList(List<BannerBean> list) {
        beans.clear();
        beans.addAll(list);
        return this;
    }

    public BannerM setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        removeCallbacks(next);
        if (beans.isEmpty()) return;
        display(0);
        if (beans.size() > 1 && isAttachedToWindow()) postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (beans.size() > 1) postDelayed(next, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void display(final int index) {
        position = index;
        String url = beans.get(index).getImageUrl();
        File cache = new File(getContext().getCacheDir(), "banner_" + Integer.toHexString(url.hashCode()));
        ImageLoader.getInstance().loadImage(new ImageLoadOptions.Builder(cache.getPath()).setUrl(url).build(),
                new ImageLoadListener.SimpleImageLoadListener() {
                    @Override
                    public void onLoadSuccessful(BitmapSource bitmapSource, Bitmap bitmap) {
                        if (position == index) imageView.setImageBitmap(bitmap);
                    }
                });
    }
}
