/*
 * Holds an ad's title, package name, download flag and URL as mutable fields that start as empty
 * strings and false, so the getters return non-null values unless a setter stores null.
 */
package com.base.statistic.stats_own.bean;

import android.text.TextUtils;

import java.net.URLEncoder;

public class AdSdkInfo {
    private String title = "";
    private String pkg = "";
    private boolean download = false;
    private String url = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public String getUrl() {
        // A non-empty URL is URL-encoded on every call while the stored field stays raw, so
        // passing getUrl() back into setUrl() would encode it a second time.
        if (!TextUtils.isEmpty(url)) {
            return URLEncoder.encode(url);
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
