/*
 * Serializable bean with two optional strings, h5 and apk, each stored and returned as is; AdData
 * keeps one in its tips field.
 */
package com.ad.model.bean.ad.boring;

import java.io.Serializable;

public class Tips implements Serializable {
    private String h5;

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getApk() {
        return apk;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    private String apk;
}
