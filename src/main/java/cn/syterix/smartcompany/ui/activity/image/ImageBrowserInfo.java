/*
 * One picture for the browser, set from either a local path or a URL by the two factories. The
 * browser loads the path when it is non-empty and the URL otherwise.
 */
package cn.syterix.smartcompany.ui.activity.image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One picture for ImageBrowserActivity: a local file path or a URL.
 */
public class ImageBrowserInfo implements Serializable {
    /**
     * Package-private, and read directly by the browser in the same package.
     */
    String path;
    private String url;

    public static ImageBrowserInfo createFromPath(String path) {
        ImageBrowserInfo info = new ImageBrowserInfo();
        info.path = path;
        return info;
    }

    /**
     * Keeps the order of urls, so an index into urls is also the page index.
     */
    public static ArrayList<ImageBrowserInfo> createFromUrlList(List<String> urls) {
        ArrayList<ImageBrowserInfo> infos = new ArrayList<>();
        for (String url : urls) {
            ImageBrowserInfo info = new ImageBrowserInfo();
            info.url = url;
            infos.add(info);
        }
        return infos;
    }

    public String getUrl() {
        return url;
    }
}
