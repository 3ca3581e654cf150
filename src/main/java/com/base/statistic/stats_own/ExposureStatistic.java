/*
 * Carries nine optional exposure fields from a Builder. sendStatistic runs the parent's step,
 * writes the fields into the inherited sCommonParams map with type set to TYPE_EXPOSURE, and
 * passes the map to send. Every field is text, num included, so a count must be turned into a
 * string before setNum.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

/**
 * Reports an exposure (type "inview"). Empty fields are sent as empty strings.
 */
public class ExposureStatistic extends AbstractStatistic {

    private String eType;
    private String pageId;
    private String ext;
    private String newsId;
    private String content;
    private String ldp;
    private String source;
    private String tag;
    /**
     * A String, so the Builder takes whatever text the caller formats, e.g. "3".
     */
    private String num;

    public ExposureStatistic(Builder builder) {
        this.eType = builder.eType;
        this.pageId = builder.pageId;
        this.ext = builder.ext;
        this.newsId = builder.newsId;
        this.content = builder.content;
        this.ldp = builder.ldp;
        this.source = builder.source;
        this.tag = builder.tag;
        this.num = builder.num;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        // TextUtils.isEmpty is true for null and "", so each field not set becomes "", and the
        // change stays on the object for later sends.
        if (TextUtils.isEmpty(eType)) {
            eType = "";
        }
        if (TextUtils.isEmpty(pageId)) {
            pageId = "";
        }
        if (TextUtils.isEmpty(ext)) {
            ext = "";
        }
        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(ldp)) {
            ldp = "";
        }
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }
        if (TextUtils.isEmpty(num)) {
            num = "";
        }

        // The type is always the constant; no Builder setter can change it.
        sCommonParams.put("type", TYPE_EXPOSURE);
        sCommonParams.put("eType", eType);
        sCommonParams.put("pageId", pageId);
        sCommonParams.put("ext", ext);
        sCommonParams.put("newsId", newsId);
        sCommonParams.put("content", content);
        sCommonParams.put("ldp", ldp);
        sCommonParams.put("source", source);
        sCommonParams.put("tag", tag);
        sCommonParams.put("num", num);

        send(sCommonParams);
    }

    /**
     * Takes no constructor argument: unlike the ad and duration builders it needs nothing up
     * front. Each setter returns the same Builder for chaining.
     */
    public static class Builder {
        private String eType;
        private String pageId;
        private String ext;
        private String newsId;
        private String content;
        private String ldp;
        private String source;
        private String tag;
        private String num;

        public Builder setEType(String eType) {
            this.eType = eType;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLdp(String ldp) {
            this.ldp = ldp;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setNum(String num) {
            this.num = num;
            return this;
        }

        public ExposureStatistic build() {
            // Copies the Builder's current values, so later setter calls do not change an object
            // already built.
            return new ExposureStatistic(this);
        }
    }
}
