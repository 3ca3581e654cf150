/*
 * Plain state holder for one red packet entry: its order, the delay before it can be claimed
 * again, a reminder time, a state code, a coin amount and a singleLine flag, plus the
 * ItemTypeEntity item type. No method checks or derives values. Each getter returns what its
 * setter stored, or 0 or false before any call.
 */
package com.base.config.multiapps.bean.user;

import com.alpha.core.base.ItemTypeEntity;

public class RedPackBean implements ItemTypeEntity {
    private int redPackOrder;
    /**
     * Unlike the int fields this is a long; its unit is not fixed in this class.
     */
    private long interval;//红包再次可以领取的时间
    private long remindTime;//红包提醒时间
    private int itemType;
    /**
     * There are no named constants for state here, and the setter accepts any int.
     */
    private int state;
    private int coin;
    private boolean singleLine;

    public int getRedPackOrder() {
        return redPackOrder;
    }

    public void setRedPackOrder(int redPackOrder) {
        this.redPackOrder = redPackOrder;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
