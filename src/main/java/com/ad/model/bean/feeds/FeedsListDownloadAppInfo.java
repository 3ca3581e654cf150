package com.ad.model.bean.feeds;

import java.io.Serializable;
import java.util.List;

/**
 * The app of a feeds download ad: the same trackers as boring.AppInfo (dpul deep link opened, dsul
 * download started, dful finished, sful installed, suul started), plus the APK size in bytes as
 * text. retryDelay is in seconds.
 */
public class FeedsListDownloadAppInfo implements Serializable {
    private String deepLink;
    private List<String> dpul;
    private List<String> dsul;
    private List<String> dful;
    private List<String> sful;
    private List<String> suul;
    private String name;
    private String pkgName;
    private int retry;
    private int retryDelay;
    private String size;

    public String getDeepLink() {
        return deepLink;
    }

    public List<String> getDpul() {
        return dpul;
    }

    public List<String> getDsul() {
        return dsul;
    }

    public List<String> getDful() {
        return dful;
    }

    public List<String> getSful() {
        return sful;
    }

    public List<String> getSuul() {
        return suul;
    }

    public String getName() {
        return name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getRetry() {
        return retry;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public String getSize() {
        return size;
    }
}
