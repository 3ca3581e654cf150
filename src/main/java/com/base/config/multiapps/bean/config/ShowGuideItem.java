/*
 * Holds guide settings as strings plus a tab index and a tab name. The two is...Pre methods turn a
 * string flag into a boolean, and they let a caller-supplied key decide only when the stored flag
 * is null or empty.
 */
package com.base.config.multiapps.bean.config;

import android.text.TextUtils;

/**
 * 文件描述：ShowGuideItem
 */

public class ShowGuideItem {
    private String smsGuidePre;         //是否为不触发短信引导 string "true":不触发; "false":弹窗引导
    private String loginGuide;          //是否执行登录引导;内部：string "true":不触发; "false":执行
    private int defaultMainTabIndex=0;  //设置默认打开的主界面的tab
    private String defaultLoginTab;     //设置默认打开的登录界面的tab
    public String getSmsGuidePre() {
        return smsGuidePre;
    }

    public void setSmsGuidePre(String smsGuidePre) {
        this.smsGuidePre = smsGuidePre;
    }

    public String getLoginGuide() {
        return loginGuide;
    }

    public void setLoginGuide(String loginGuide) {
        this.loginGuide = loginGuide;
    }


    public int getDefaultMainTabIndex() {
        return defaultMainTabIndex;
    }

    public void setDefaultMainTabIndex(int defaultMainTabIndex) {
        this.defaultMainTabIndex = defaultMainTabIndex;
    }

    public String getDefaultLoginTab() {
        return defaultLoginTab;
    }

    public void setDefaultLoginTab(String defaultLoginTab) {
        this.defaultLoginTab = defaultLoginTab;
    }

    /**
     * The stored flag wins whenever it is non-empty, and only a case-insensitive "true" counts:
     * smsGuidePre "FALSE" with key "true" gives false, while smsGuidePre null with key "True"
     * gives true.
     */
    public boolean isSmsGuidePre(String key) {
        if (!TextUtils.isEmpty(smsGuidePre)) {
            if ("true".equalsIgnoreCase(smsGuidePre)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    //登录引导，内部使用
    public boolean isLoginGuidePre(String key) {
        if (!TextUtils.isEmpty(loginGuide)) {
            if ("true".equalsIgnoreCase(loginGuide)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }
}
