/*
 * Holds the image URL, video URL and title of one ad creative, which AdSdkInfo carries as its
 * optional creativeInfo. Each setter passes its input through StringUtils.decode before storing
 * it.
 */
package com.ad.model.bean.ad;

import com.ad.utils.StringUtils;

import java.io.Serializable;

public class AdSdkCreativeInfo implements Serializable {

    /**
     * The fields are public, so assigning them directly skips the decode step that the setters
     * apply.
     */
    public String imgUrl;
    public String videoUrl;
    public String title;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = StringUtils.decode(imgUrl);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this so calls can be chained. setImgUrl returns void, so it cannot take part in such
     * a chain.
     */
    public AdSdkCreativeInfo setVideoUrl(String videoUrl) {
        this.videoUrl = StringUtils.decode(videoUrl);
        return this;
    }

    public AdSdkCreativeInfo setTitle(String title) {
        this.title = StringUtils.decode(title);
        return this;
    }
}
