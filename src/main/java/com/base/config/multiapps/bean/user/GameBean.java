/*
 * Holds one game entry as plain mutable data: an id, name and icon, a launch URL and a detail URL,
 * a type tag, a secret and an activity id, and a total reward kept as text. It also carries the
 * integer item type that ItemTypeEntity asks for, which is stored and returned unchanged.
 */
package com.base.config.multiapps.bean.user;

import com.alpha.core.base.ItemTypeEntity;

/**
 * 游戏详情Bean
 */
public class GameBean implements ItemTypeEntity {
    /**
     * These are the three accepted values for type, but setType does not check against them, so
     * any other string is stored as given.
     */
    public static final String GAME_TYPE_CPL = "cpl";

    public static final String GAME_TYPE_MGC = "mgc";

    public static final String GAME_TYPE_H5 = "h5";

    private String secret;

    private String activityId;

    private String detailUrl;

    private String id;

    private String name;

    private String icon;

    private String type; // cpl, mgc 或 h5

    private String url;

    /**
     * The reward is a String, so no numeric parsing or range check happens here.
     */
    private String totalReward;//任务总收益

    /**
     * This is 0 until setItemType is called.
     */
    private int itemType;

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(String totalReward) {
        this.totalReward = totalReward;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
