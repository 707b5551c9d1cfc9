// Stand-in for cn.common.library's ImageLoadOptions: the local file to decode, the URL it is downloaded from when
// the file is missing, and the target size.
package cn.common.library.imageloader;

public class ImageLoadOptions {
    final String path;
    final String url;
    final ImageLoadSize size;

    private ImageLoadOptions(Builder b) {
        path = b.path;
        url = b.url;
        size = b.size;
    }

    public static class Builder {
        private final String path;
        private String url;
        private ImageLoadSize size;

        public Builder(String path) {
            this.path = path;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setImageLoadSize(ImageLoadSize size) {
            this.size = size;
            return this;
        }

        public ImageLoadOptions build() {
            return new ImageLoadOptions(this);
        }
    }
}
