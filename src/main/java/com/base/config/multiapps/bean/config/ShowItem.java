/*
 * Holds feature switches as nullable strings such as "true" or "false", and turns each into a
 * boolean through an is... method. Most of those methods let the stored string decide when it is
 * non-empty and fall back to a caller-supplied key only when it is null or empty, treating only a
 * case-insensitive "true" as on. Two fields start with values, so their key is ignored until a
 * setter clears them. isAutoShowOnekeyLogin takes no key, and isSupportMiniGame ORs field and key
 * instead of giving the field precedence.
 */
package com.base.config.multiapps.bean.config;

import android.text.TextUtils;

/**
 * description：Show Item
 */

public class ShowItem {
    private String virus;                   //扫描病毒
    private String sms;                     //短信管理
    /**
     * Starts as "true", so isNotification returns true whatever key is passed, until a setter
     * stores another value or an empty one.
     */
    private String notification = "true";   //通知栏
    /**
     * Starts as "false", so isLockScreenGuide returns false for any key until a setter stores
     * "true", null or an empty string.
     */
    private String lockScreenGuide = "false";//锁屏引导
    private String lockScreen;
    private String cleanDailyInfo;
    private String callPhone;
    private String shopProtect;             //双十一节奏保护
    private String autoShowOnekeyLogin;// 是否自动拉起onekey登录页面
    private String stepRecord; // 是否支持步数记录功能
    private String miniGame;// 是否支持小游戏

    public String getVirus() {
        return virus;
    }

    public void setVirus(String virus) {
        this.virus = virus;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getLockScreenGuide() {
        return lockScreenGuide;
    }

    public void setLockScreenGuide(String lockScreenGuide) {
        this.lockScreenGuide = lockScreenGuide;
    }

    public String getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(String lockScreen) {
        this.lockScreen = lockScreen;
    }

    public String getCleanDailyInfo() {
        return cleanDailyInfo;
    }

    public void setCleanDailyInfo(String cleanDailyInfo) {
        this.cleanDailyInfo = cleanDailyInfo;
    }

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public String getShopProtect() {
        return shopProtect;
    }

    public void setShopProtect(String shopProtect) {
        this.shopProtect = shopProtect;
    }

    /**
     * Pattern shared by the flag checks below: a non-empty shopProtect decides alone, so
     * shopProtect "no" with key "true" gives false. Only when shopProtect is null or empty does
     * key "TRUE" give true.
     */
    public boolean isShopProtect(String key) {
        if (!TextUtils.isEmpty(shopProtect)) {
            if ("true".equalsIgnoreCase(shopProtect)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCallPhone(String key) {
        if (!TextUtils.isEmpty(callPhone)) {
            if ("true".equalsIgnoreCase(callPhone)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    //短信管理，默认false
    public boolean isSms(String key) {
        // The false default holds only while key is not "true": sms null with key "true" gives
        // true.
        if (!TextUtils.isEmpty(sms)) {
            if ("true".equalsIgnoreCase(sms)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    //通知栏,默认true
    public boolean isNotification(String key) {
        if (!TextUtils.isEmpty(notification)) {
            if ("true".equalsIgnoreCase(notification)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }


    //锁屏引导
    public boolean isLockScreenGuide(String key) {
        if (!TextUtils.isEmpty(lockScreenGuide)) {
            if ("true".equalsIgnoreCase(lockScreenGuide)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean isLockScreen(String key) {
        if (!TextUtils.isEmpty(lockScreen)) {
            if ("true".equalsIgnoreCase(lockScreen)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean isVirus(String key) {
        if (!TextUtils.isEmpty(virus)) {
            if ("true".equalsIgnoreCase(virus)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCleanDailyInfo(String key) {
        if (!TextUtils.isEmpty(cleanDailyInfo)) {
            if ("true".equalsIgnoreCase(cleanDailyInfo)) {
                return true;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public String getAutoShowOnekeyLogin() {
        return autoShowOnekeyLogin;
    }

    public void setAutoShowOnekeyLogin(String autoShowOnekeyLogin) {
        this.autoShowOnekeyLogin = autoShowOnekeyLogin;
    }

    /**
     * Needs no key: a case-insensitive "true" gives true and every other value, null included,
     * gives false, so the "false" branch gives the same result as the final return.
     */
    public boolean isAutoShowOnekeyLogin(){
        if ("true".equalsIgnoreCase(autoShowOnekeyLogin)) {
            return true;
        }else if ("false".equalsIgnoreCase(autoShowOnekeyLogin)) {
            return false;
        }
        return false;
    }

    public String getStepRecord() {
        return stepRecord;
    }

    public void setStepRecord(String stepRecord) {
        this.stepRecord = stepRecord;
    }

    /**
     * The outcome matches the shared pattern: the explicit "false" branches return what the final
     * return would, so a non-empty stepRecord other than "true" gives false without consulting
     * key.
     */
    public boolean isSupportStepRecord(String key) {
        if (!TextUtils.isEmpty(stepRecord)) {
            if ("true".equalsIgnoreCase(stepRecord)) {
                return true;
            }else if ("false".equalsIgnoreCase(stepRecord)) {
                return false;
            }
        } else if (!TextUtils.isEmpty(key)) {
            if ("true".equalsIgnoreCase(key)) {
                return true;
            }else if ("false".equalsIgnoreCase(key)) {
                return false;
            }
        }
        return false;
    }

    public String getMiniGame() {
        return miniGame;
    }

    public void setMiniGame(String miniGame) {
        this.miniGame = miniGame;
    }

    /**
     * Either source can turn this on: miniGame "false" with key "true" gives true, unlike isSms,
     * where a non-empty field overrides key. Boolean.TRUE.toString() yields "true", and
     * equalsIgnoreCase returns false for null, so null in both gives false.
     */
    public boolean isSupportMiniGame(String key) {
        String trueString = Boolean.TRUE.toString();
        return trueString.equalsIgnoreCase(miniGame) || trueString.equalsIgnoreCase(key);
    }
}
