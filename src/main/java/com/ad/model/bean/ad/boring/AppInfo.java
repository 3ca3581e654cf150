/*
 * A serializable bean holding one ad's app and deep-link data. It has a getter for every private
 * field and a setter for most of them. deepLinkPkg and dlpul have getters only, so nothing shown
 * here can change them once the object is filled. Every field starts as null or 0 until it is set.
 */
package com.ad.model.bean.ad.boring;

import java.io.Serializable;
import java.util.List;

/**
 * The app of a download or deep-link ad, with its tracker lists: dpul deep link opened, dlpul
 * deep-linked package started, dsul download started, dful download finished, sful installed,
 * suul app started. retryDelay is in seconds; currentRetryCount counts the install retries made.
 */
public class AppInfo implements Serializable {
    private String deeplink;
    /**
     * Getter only, like dlpul.
     */
    private String deepLinkPkg;
    /**
     * Each tracker list stays null until it is set, so callers need to check for null before
     * iterating.
     */
    private List<String> dpul;
    private List<String> dlpul;
    private List<String> dsul;
    private List<String> dful;
    private List<String> sful;
    private List<String> suul;
    private String name;
    private String pkgName;
    private int retry;
    private int retryDelay;

    /**
     * Public with no accessor, so callers update it directly. It starts at 0 and, not being
     * transient, keeps its count when the object is serialized.
     */
    public int currentRetryCount;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getDeepLinkPkg() {
        return deepLinkPkg;
    }

    public List<String> getDpul() {
        return dpul;
    }

    public void setDpul(List<String> dpul) {
        this.dpul = dpul;
    }

    public List<String> getDlpul() {
        return dlpul;
    }

    public List<String> getDsul() {
        return dsul;
    }

    public void setDsul(List<String> dsul) {
        this.dsul = dsul;
    }

    public List<String> getDful() {
        return dful;
    }

    public void setDful(List<String> dful) {
        this.dful = dful;
    }

    public List<String> getSful() {
        return sful;
    }

    public void setSful(List<String> sful) {
        this.sful = sful;
    }

    public List<String> getSuul() {
        return suul;
    }

    public void setSuul(List<String> suul) {
        this.suul = suul;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getRetry() {
        return retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    /**
     * In seconds, so it must be multiplied by 1000 for a millisecond delay; for example, 5 becomes
     * 5000.
     */
    public int getRetryDelay() {
        return retryDelay;
    }

    public void setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
    }
}
