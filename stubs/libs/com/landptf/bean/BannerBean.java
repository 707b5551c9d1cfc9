// Stand-in for the landptf banner library's BannerBean: one banner entry (title, picture URL, link).
package com.landptf.bean;

public class BannerBean {
    private final String title;
    private final String imageUrl;
    private final String linkUrl;

    public BannerBean(String title, String imageUrl, String linkUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
