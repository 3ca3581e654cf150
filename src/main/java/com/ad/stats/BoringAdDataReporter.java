/*
 * Base for ad reporters that send exposure using a shared AdData.
 */
package com.ad.stats;

import com.ad.model.bean.ad.boring.AdData;

/**
 * 广告数据上报
 */
abstract public class BoringAdDataReporter {
    protected AdData adData;

    public abstract void sendExposure();

}
