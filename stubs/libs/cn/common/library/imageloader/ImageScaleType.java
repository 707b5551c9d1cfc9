// Stand-in for cn.common.library's image scale type: CENTER_INSIDE fits the whole picture inside the target size.
package cn.common.library.imageloader;

public enum ImageScaleType {
    CENTER_INSIDE
}
