package cn.syterix.smartcompany.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.syterix.smartcompany.core.app.AppApplication;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a picture off the main thread and hands it to the listener on the main thread. Nothing
 * is called back when it cannot be loaded.
 */
public class ImgUtils {

    public static void onLoadImage(final URL url, final OnLoadImageListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = url.openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        AppApplication.HANDLER.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.OnLoadImage(bitmap, url.toString());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public interface OnLoadImageListener {
        void OnLoadImage(Bitmap bitmap, String bitmapPath);
    }
}
