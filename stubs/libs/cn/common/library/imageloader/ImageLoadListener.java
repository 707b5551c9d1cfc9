// Stand-in for cn.common.library's ImageLoadListener: result of an ImageLoader request, delivered on the main thread.
package cn.common.library.imageloader;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    /** Where the decoded picture came from. */
    enum BitmapSource {
        FILE, NETWORK
    }

    void onLoadSuccessful(BitmapSource bitmapSource, Bitmap bitmap);

    void onLoadFailed(String errorDesc);

    class SimpleImageLoadListener implements ImageLoadListener {
        @Override
        public void onLoadSuccessful(BitmapSource bitmapSource, Bitmap bitmap) {
        }

        @Override
        public void onLoadFailed(String errorDesc) {
        }
    }
}
