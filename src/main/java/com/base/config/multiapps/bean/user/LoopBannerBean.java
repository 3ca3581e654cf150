/*
 * Gson target for a banner carousel payload: a rotation interval, a takeEffect flag, and three
 * LoopBannerData lists read from the JSON keys data, banners and bigBanners. None of the lists has
 * an initializer, so each stays null when its key is absent.
 */
package com.base.config.multiapps.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 轮播图数据
 */
public class LoopBannerBean {

    /**
     * The value is stored exactly as sent, with no unit fixed here, and it is 0 when the key is
     * missing.
     */
    @SerializedName("interval")
    private int interval;

    @SerializedName("data")
    private ArrayList<LoopBannerData> data;

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setData(ArrayList<LoopBannerData> data) {
        this.data = data;
    }

    /**
     * Returns the list bound to the banners key, which is a different field from the data list
     * that getData returns.
     */
    public ArrayList<LoopBannerData> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<LoopBannerData> banner) {
        this.banner = banner;
    }

    public ArrayList<LoopBannerData> getData() {
        return data;
    }

    @SerializedName("takeEffect")
    private boolean takeEffect; // 是否立刻生效

    @SerializedName("banners")
    private ArrayList<LoopBannerData> banner;

    /**
     * The bigBanners list is kept in its own field, apart from banners and data.
     */
    @SerializedName("bigBanners")
    private ArrayList<LoopBannerData> bigBanner;

    public boolean isTakeEffect() {
        return takeEffect;
    }

    public void setTakeEffect(boolean takeEffect) {
        this.takeEffect = takeEffect;
    }


    public ArrayList<LoopBannerData> getBigBanner() {
        return bigBanner;
    }

    public void setBigBanner(ArrayList<LoopBannerData> bigBanner) {
        this.bigBanner = bigBanner;
    }

}
