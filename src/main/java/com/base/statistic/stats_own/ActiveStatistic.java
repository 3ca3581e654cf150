/*
 * Sends the activation report: sendStatistic fills the common device fields, adds type "active"
 * and posts them through send.
 */
package com.base.statistic.stats_own;

public class ActiveStatistic extends AbstractStatistic{

    public ActiveStatistic(Builder builder) {
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();
        sCommonParams.put("type", "active");
        this.send(sCommonParams);
    }

    public static class Builder {
        public ActiveStatistic build() {
            ActiveStatistic activeStatistic = new ActiveStatistic(this);
            return activeStatistic;
        }
    }
}
