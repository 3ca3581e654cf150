/*
 * Holds one app's name, icon and package, and orders apps by name with the default-locale Collator
 * so that sorting follows language rules rather than raw character codes.
 */
package com.ralrobex.notificationmodule.bean;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.text.Collator;

/**
 * 已安装应用：名称、图标、包名；按应用名称排序
 */
public class InstalledAppInfo implements Comparable<InstalledAppInfo> {

    private String appName;
    private Drawable appIcon;
    private String packageName;

    public InstalledAppInfo(String appName, Drawable appIcon, String packageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int compareTo(@NonNull InstalledAppInfo o) {
        // String.valueOf turns a null name into "null", so such an entry sorts as that word
        // instead of throwing.
        return Collator.getInstance().compare(String.valueOf(appName), String.valueOf(o.appName));
    }
}
