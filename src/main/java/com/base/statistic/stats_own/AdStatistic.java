/*
 * Holds the five ad fields copied from a Builder. On sendStatistic it runs the parent's step,
 * writes the fields into the inherited sCommonParams map and hands that map to sendAd. Only the
 * Builder's constructor takes the type; the other fields are optional and may stay null until
 * sending.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

/**
 * Reports an ad event (adclick, adinview, adstate, ...) to the ad log server. Empty fields are
 * sent as empty strings.
 */
public class AdStatistic extends AbstractStatistic {

    private String type;
    private String adId;
    private String adPosId;
    private String adPosType;
    private String from;

    public AdStatistic(Builder builder) {
        this.type = builder.type;
        this.adId = builder.adId;
        this.adPosId = builder.adPosId;
        this.adPosType = builder.adPosType;
        this.from = builder.from;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        // TextUtils.isEmpty is true for null and for "", so a field never set is sent as "". The
        // field itself is replaced, so later sends see the same value.
        if (TextUtils.isEmpty(adId)) {
            adId = "";
        }
        if (TextUtils.isEmpty(adPosId)) {
            adPosId = "";
        }
        if (TextUtils.isEmpty(adPosType)) {
            adPosType = "";
        }
        if (TextUtils.isEmpty(from)) {
            from = "";
        }

        // The type is put as the Builder gave it, with no empty check.
        sCommonParams.put("type", type);
        sCommonParams.put("adId", adId);
        sCommonParams.put("adPosId", adPosId);
        sCommonParams.put("adPosType", adPosType);
        sCommonParams.put("from", from);

        sendAd(sCommonParams);
    }

    public static class Builder {
        private String type;
        private String adId;
        private String adPosId;
        private String adPosType;
        private String from;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public Builder setAdPosType(String adPosType) {
            this.adPosType = adPosType;
            return this;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public AdStatistic build() {
            return new AdStatistic(this);
        }
    }
}
