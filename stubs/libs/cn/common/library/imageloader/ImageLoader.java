// Stand-in for cn.common.library's ImageLoader: on a background thread decodes the local file (downloading it from
// the options' URL first when it is missing), scales it to the requested size and delivers on the main thread.
package cn.common.library.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(final ImageLoadOptions options, final ImageLoadListener listener) {
        executor.execute(() -> {
            Bitmap bitmap = null;
            ImageLoadListener.BitmapSource source = ImageLoadListener.BitmapSource.FILE;
            String error = null;
            try {
                File file = new File(options.path);
                if (!file.isFile() && options.url != null && !options.url.isEmpty()) {
                    download(options.url, file);
                    source = ImageLoadListener.BitmapSource.NETWORK;
                }
                if (!file.isFile()) error = "file not found: " + options.path;
                else if ((bitmap = decode(options)) == null) error = "cannot decode: " + options.path;
            } catch (Exception e) {
                error = String.valueOf(e);
            }
            final Bitmap b = bitmap;
            final ImageLoadListener.BitmapSource s = source;
            final String err = error;
            main.post(() -> {
                if (err == null) listener.onLoadSuccessful(s, b);
                else listener.onLoadFailed(err);
            });
        });
    }

    private static Bitmap decode(ImageLoadOptions options) {
        ImageLoadSize size = options.size;
        if (size == null || size.width <= 0 || size.height <= 0) return BitmapFactory.decodeFile(options.path);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(options.path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= size.width && o.outHeight / (o.inSampleSize * 2) >= size.height) {
            o.inSampleSize *= 2;
        }
        Bitmap b = BitmapFactory.decodeFile(options.path, o);
        if (b == null) return null;
        float scale = Math.min((float) size.width / b.getWidth(), (float) size.height / b.getHeight());
        if (scale >= 1f) return b; // CENTER_INSIDE: already fits
        return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * scale)),
                Math.max(1, Math.round(b.getHeight() * scale)), true);
    }

    private static void download(String url, File to) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (c.getResponseCode() != 200) throw new IllegalStateException("HTTP " + c.getResponseCode() + " for " + url);
            File parent = to.getParentFile();
            if (parent != null) parent.mkdirs();
            File tmp = new File(to.getPath() + ".part");
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            if (!tmp.renameTo(to)) throw new IllegalStateException("cannot write " + to);
        } finally {
            c.disconnect();
        }
    }
}
