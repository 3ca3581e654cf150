/*
 * Copies a type and six timing fields from a Builder. sendStatistic runs the parent's step, puts
 * the fields into the inherited sCommonParams map and hands the map to send. The duration is put
 * as a long number, the only field here that is not text.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

/**
 * Reports how long something was seen, in ms (type as given, "duration" by default). Empty
 * fields are sent as empty strings.
 */
public class DurationStatistic extends AbstractStatistic {

    private String type;
    private String pType;
    /**
     * Zero when setDuration was never called; it is sent as it stands.
     */
    private long duration;
    private String tag;
    private String channelId;
    private String newsId;
    private String ref;

    public DurationStatistic(Builder builder) {
        this.type = builder.type;
        this.pType = builder.pType;
        this.duration = builder.duration;
        this.tag = builder.tag;
        this.channelId = builder.channelId;
        this.newsId = builder.newsId;
        this.ref = builder.ref;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        // Null or "" text fields are replaced by "" in place; duration has no such check.
        if (TextUtils.isEmpty(pType)) {
            pType = "";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }
        if (TextUtils.isEmpty(channelId)) {
            channelId = "";
        }
        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
        }
        if (TextUtils.isEmpty(ref)) {
            ref = "";
        }

        // The type field is not overwritten: an empty or null type sends TYPE_DURATION on each
        // call, e.g. new Builder(null) reports TYPE_DURATION.
        sCommonParams.put("type", TextUtils.isEmpty(type) ? TYPE_DURATION : type);
        sCommonParams.put("pType", pType);
        sCommonParams.put("duration", duration);
        sCommonParams.put("tag", tag);
        sCommonParams.put("channelId", channelId);
        sCommonParams.put("newsId", newsId);
        sCommonParams.put("ref", ref);

        send(sCommonParams);
    }

    public static class Builder {
        private String type;
        private String pType;
        private long duration;
        private String tag;
        private String channelId;
        private String newsId;
        private String ref;

        public Builder(String type) {
            this.type = type;
        }

        /**
         * Stored as pType and sent under the key "pType".
         */
        public Builder setPageType(String pType) {
            this.pType = pType;
            return this;
        }

        /**
         * Any long is kept, negatives included.
         */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public Builder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public DurationStatistic build() {
            return new DurationStatistic(this);
        }
    }
}
