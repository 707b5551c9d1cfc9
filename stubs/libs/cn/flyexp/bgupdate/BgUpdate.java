// Stand-in for the flyexp BgUpdate library: downloads an update file to savePath on a background thread;
// closeService stops a download still running (its partial file is deleted).
package cn.flyexp.bgupdate;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BgUpdate {
    private static volatile Thread worker;

    private BgUpdate() {
    }

    public static void updateForNotification(Context context, final String url, final String savePath) {
        Thread t = new Thread(() -> download(url, savePath), "BgUpdate");
        worker = t;
        t.start();
    }

    public static void closeService(Context context) {
        Thread t = worker;
        worker = null;
        if (t != null) t.interrupt();
    }

    private static void download(String url, String savePath) {
        File part = new File(savePath + ".part");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (c.getResponseCode() != 200) throw new IllegalStateException("HTTP " + c.getResponseCode());
                File parent = part.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (Thread.currentThread().isInterrupted()) throw new InterruptedException("closed");
                        out.write(buf, 0, n);
                    }
                }
            } finally {
                c.disconnect();
            }
            if (!part.renameTo(new File(savePath))) throw new IllegalStateException("cannot write " + savePath);
            Log.i("BgUpdate", "downloaded " + url + " to " + savePath);
        } catch (Exception e) {
            part.delete();
            Log.w("BgUpdate", "download of " + url + " failed: " + e);
        }
    }
}
