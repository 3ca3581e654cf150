package com.ad.model.bean.ad.boring;

import java.io.Serializable;

/**
 * The size, in dp, an SDK template ad is to be laid out at.
 */
public class Resolution implements Serializable {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
