/*
 * Holds two integer settings that start at 30,000 milliseconds (30 seconds) for the interval and
 * 20 for the count, until setters replace them.
 */
package com.base.config.multiapps.bean.config;

/**
 * 文件描述：ScanApp
 */

public class ScanApp {
    private  int interval=30_000;//unit millis
    private  int count=20;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
