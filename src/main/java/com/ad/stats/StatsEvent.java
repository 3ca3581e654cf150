/*
 * Statistics event contract: one send() call dispatches the event.
 */
package com.ad.stats;

/**
 * 统计接口
 */
public interface StatsEvent {

    void send();

}
