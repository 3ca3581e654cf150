/*
 * Groups five public boolean switches that default to false; being Serializable, an instance can
 * be written out and read back whole with Java serialization.
 */
package com.base.config.multiapps.bean.config;

import java.io.Serializable;

/**
 * LogFeature<br>
 * 说明：控制用户行为日志的上报开关<br>
 */

public class LogFeature implements Serializable {

    public boolean enableDownload;           //是否开启文中选词、图中选词及自定义下载调用日志
    public boolean enablePopWindow;          //是否开启文中选词及图中选词搜素提示日志
    public boolean enableAd;                 //是否开启ad相关日志
    public boolean enableLock;               //是否开启移动屏及点击屏点击状态日志
    public boolean enableUnlockType;         //是否启用点击屏进入微站的方式桌面（1）还是通知栏（0）
}
