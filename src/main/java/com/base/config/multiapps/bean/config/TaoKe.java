/*
 * Holds three string settings, appKey, pid and subPid, that start as null; the class only stores
 * and returns them, with no checks or defaults.
 */
package com.base.config.multiapps.bean.config;

/**
 * 文件描述：TaoKe
 */

public class TaoKe {
    private String appKey;
    private String pid;
    private String subPid;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSubPid() {
        return subPid;
    }

    public void setSubPid(String subPid) {
        this.subPid = subPid;
    }
}
