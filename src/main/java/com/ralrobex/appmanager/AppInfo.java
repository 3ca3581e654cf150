/*
 * Mutable holder for one installed package's label, package name, version name and icon, filled
 * through setters by AppInfoActivity's loader and read by AppInfoAdapter when binding a row.
 */
package com.ralrobex.appmanager;

import android.graphics.drawable.Drawable;

public class AppInfo {
    /**
     * The three strings start empty rather than null, so a row bound before a setter runs shows
     * blank text; the icon stays null until set.
     */
    private String appName = "";    //程序名称
    private String packageName = "";//应用程序包名
    private String versionName = ""; //版本号
    private Drawable icon; //应用程序图标

    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getVersionName() {
        return versionName;
    }
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    public Drawable getIcon() {
        return icon;
    }
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }



}
