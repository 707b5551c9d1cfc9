// Stand-in for cn.common.library's ImageLoadSize: the target size a picture is decoded to.
package cn.common.library.imageloader;

public class ImageLoadSize {
    final int width;
    final int height;
    final ImageScaleType scaleType;

    public ImageLoadSize(int width, int height, ImageScaleType scaleType) {
        this.width = width;
        this.height = height;
        this.scaleType = scaleType;
    }
}
