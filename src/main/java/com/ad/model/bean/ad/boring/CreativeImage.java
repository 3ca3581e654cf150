package com.ad.model.bean.ad.boring;

import java.io.Serializable;

/**
 * One creative of an own ad; the first one's url is the ad's image.
 */
public class CreativeImage implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
