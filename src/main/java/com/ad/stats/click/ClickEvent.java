/*
 * Click-event type that plugs into the StatsEvent contract through send().
 */
package com.ad.stats.click;

import com.ad.stats.StatsEvent;

/**
 * 用于上报点击事件
 */
public class ClickEvent implements StatsEvent {

    @Override
    public void send() {

    }
}
