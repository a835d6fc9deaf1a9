/*
 * Holds one banner's image address and link target, with accessors and a toString for logs.
 */
package com.galvonor.screenrecorder.http.entity.bean;

public class BannerInfosBean {
    private String imageUrl;
    private String adLink;

    public String getAdLink() {
        return adLink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example imageUrl='null'.
        return "BannerInfosBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", adLink='" + adLink + '\'' +
                '}';
    }
}
