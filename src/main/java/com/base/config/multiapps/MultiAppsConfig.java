package com.base.config.multiapps;

import android.content.Context;

import com.base.config.multiapps.bean.AppConfigResult;

import java.util.Map;

/**
 * Supplies the per-app values. MultiConfigManager loads one implementation by class name.
 */
public interface MultiAppsConfig {

    /**
     * 显示锁屏界面
     * @return
     */
    boolean showLockScreen();

    /**
     * 获取图标id
     * @return
     */
    int getAppIconResId();

    /**
     * 获取微信id
     * @return
     */
    String getWeixinAppId();

    /**
     * Secret paired with getWeixinAppId.
     */
    String getWeixinAppSrcret();

    String getTalkingDataAppId();

    /**
     * 获取启动的activity
     * @param context
     * @return
     */
    String getLauncherClass(Context context);

    String getUmengAppKey();
    String getBuglyId();
    String getAppScheme();
    String getPackageName();
    String getSimpleAppName();
    String getStatsAppType();
    /**
     * 展示中间tabactivity
     * @return
     */
    boolean showMiddleTabView();

    // 锁屏新闻启动的activity
    Class<?> getLockScreenNewsClass();

    // 锁屏工具启动的activity
    Class<?> getLockScreenToolsClass();

    /**
     * feed流请求渠道数据
     * @return
     */
    public boolean needFeedsChannelLoaded();

    /**
     * 获取反馈地址配置
     * @return
     */
    String getUserFeedbackUrl();

    /**
     * 获取用户feed频道地址
     * @return
     */
    public String getFeedChannelUserUrl();

    /**
     * 获取feed频道同步地址
     * @return
     */
    public String getFeedChannelUrl();

    /**
     * 获取统计地址
     * @return
     */
    public String getStatsUrl();

    /**
     * 获取app replace服务器信息
     * @return
     */
    Map<String,String> getAppReplaceHost();

    /**
     * 获取检查版本更新地址
     * @return
     */
    String getCheckVersionUpgradeUrl();

    /**
     * 初始化前配置服务器地址
     */
    void setConfigServerUrls();

    /**
     * 是否初始广告
     * @return
     */
    boolean isInitAd();

    /**
     * 获取应用配置结果
     * @return
     */
    AppConfigResult getAppConfigResult();


}
