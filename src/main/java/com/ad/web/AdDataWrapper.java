/*
 * Carries one ad's data and an optional click event into the ad web page, and fires that ad's
 * click-tracking URLs. Instances are made only through the nested Builder, which copies its fields
 * into the private constructor. The web client calls reportClickTrackers when a page finishes
 * loading. Each tracker URL has its macros filled from the click event, if there is one, and is
 * sent as an asynchronous GET through the statistics manager under its own unique id.
 */
package com.ad.web;

import android.text.TextUtils;

import com.ad.BoAdManager;
import com.ad.ClickEventTracker;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.stats.AdStatisticsManager;
import com.base.clog.Logger;

import java.util.List;
import java.util.UUID;

public class AdDataWrapper {

    private AdData adData;
    private String title;
    private String adTitle;
    private boolean download;
    private ClickEventTracker.ClickEvent clickEvent;

    private AdDataWrapper(Builder builder) {
        adData = builder.adData;
        title = builder.title;
        adTitle = builder.adTitle;
        download = builder.download;
        clickEvent = builder.clickEvent;
    }

    /**
     * Does nothing when there is no ad data or no tracker list. Trackers are sent in list order,
     * with one request each.
     */
    void reportClickTrackers() {
        if (adData != null) {
            AdSdkInfo adSdkInfo = adData.getAdSdkInfo();
            List<String> clickTrackers = adData.getClickTrackers();
            if (clickTrackers != null) {
                for (int i = 0; i < clickTrackers.size(); i++) {
                    AdData adData = this.adData;
                    if (adData == null) {
                        continue;
                    }
                    // An ad without an id gets a random UUID, so the keys built below never carry
                    // an empty id.
                    if (TextUtils.isEmpty(adData.getAdId())) {
                        this.adData.setAdId(UUID.randomUUID().toString());
                    }
                    // Each tracker gets its own key from its index plus the ad id. For example,
                    // the second tracker of ad "42" gets "click142".
                    String uniqId = "click" + i + adData.getAdId();
                    String clickTracker = clickTrackers.get(i);
                    if (clickEvent != null) {
                        // Without a click event, the tracker URL is sent exactly as stored.
                        clickTracker = ClickEventTracker.ClickEvent.replaseMacro(clickTracker, clickEvent);
                    }
                    // The boolean result only decides the debug log below. A false result is not
                    // retried here.
                    boolean result = AdStatisticsManager.getInstance().sendAyncHttpGetRequest(clickTracker, false,
                            uniqId, adSdkInfo);
                    if (result && BoAdManager.getGlobalConfig().isDebuggable) {
                        Logger.i("uniqId====" + uniqId);
                    }
                }
            }
        }
    }

    public static final class Builder {

        private AdData adData;
        private String title;
        private String adTitle;
        private boolean download;
        private ClickEventTracker.ClickEvent clickEvent;

        public Builder adData(AdData adData) {
            this.adData = adData;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder adTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        public Builder isDownload(boolean download) {
            this.download = download;
            return this;
        }

        public Builder clickEvent(ClickEventTracker.ClickEvent clickEvent) {
            this.clickEvent = clickEvent;
            return this;
        }

        public AdDataWrapper build() {
            return new AdDataWrapper(this);
        }
    }
}
