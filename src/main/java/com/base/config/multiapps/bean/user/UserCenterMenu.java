/*
 * One entry of the user center's common-services menu: an icon, a title, a stats string and a
 * TargetPage target, plus the ItemTypeEntity item type. All accessors store and return values
 * unchanged, and each field is null or 0 until it is set.
 */
package com.base.config.multiapps.bean.user;

import com.alpha.core.base.ItemTypeEntity;
import com.base.config.multiapps.bean.TargetPage;

/**
 * 个人中心页面的常用服务菜单
 */
public class UserCenterMenu implements ItemTypeEntity {
    private String icon;
    private String title;
    private String stats;
    /**
     * This is held by reference, so getTarget returns the same TargetPage object and changes made
     * through it show up here.
     */
    private TargetPage target;

    private int itemType;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public TargetPage getTarget() {
        return target;
    }

    public void setTarget(TargetPage target) {
        this.target = target;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
