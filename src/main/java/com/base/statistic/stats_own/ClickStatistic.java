/*
 * Carries nine optional click fields from a Builder. sendStatistic runs the parent's step first,
 * writes the fields into the inherited sCommonParams map under their own names with type set to
 * TYPE_CLICK, and hands the map to send. No field is required, so a Builder with no setter called
 * still builds, and it sends all nine keys as empty strings.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

/**
 * Reports a click (type "click"). Empty fields are sent as empty strings.
 */
public class ClickStatistic extends AbstractStatistic {

    private String cType;
    private String pageId;
    private String op;
    private String ext;
    private String newsId;
    private String ref;
    private String content;
    private String ldp;
    private String tag;

    public ClickStatistic(Builder builder) {
        this.cType = builder.cType;
        this.pageId = builder.pageId;
        this.op = builder.op;
        this.ext = builder.ext;
        this.newsId = builder.newsId;
        this.ref = builder.ref;
        this.content = builder.content;
        this.ldp = builder.ldp;
        this.tag = builder.tag;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        // TextUtils.isEmpty treats null and "" alike, so any unset field ends as "". The fields
        // are overwritten in place, so a second send of the same object puts the same values.
        if (TextUtils.isEmpty(cType)) {
            cType = "";
        }
        if (TextUtils.isEmpty(pageId)) {
            pageId = "";
        }
        if (TextUtils.isEmpty(op)) {
            op = "";
        }
        if (TextUtils.isEmpty(ext)) {
            ext = "";
        }
        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
        }
        if (TextUtils.isEmpty(ref)) {
            ref = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (TextUtils.isEmpty(ldp)) {
            ldp = "";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }

        // The type comes from the constant rather than a field, so a click object cannot report
        // another type.
        sCommonParams.put("type", TYPE_CLICK);
        sCommonParams.put("cType", cType);
        sCommonParams.put("pageId", pageId);
        sCommonParams.put("op", op);
        sCommonParams.put("ext", ext);
        sCommonParams.put("newsId", newsId);
        sCommonParams.put("ref", ref);
        sCommonParams.put("content", content);
        sCommonParams.put("ldp", ldp);
        sCommonParams.put("tag", tag);

        // Click, duration and exposure events go through send; ad events use sendAd instead.
        send(sCommonParams);
    }

    public static class Builder {
        private String cType;
        private String pageId;
        private String op;
        private String ext;
        private String newsId;
        private String ref;
        private String content;
        private String ldp;
        private String tag;

        /**
         * Each setter stores its value as given and returns the same Builder for chaining; the
         * empty checks wait until sending.
         */
        public Builder setCType(String cType) {
            this.cType = cType;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setOp(String op) {
            this.op = op;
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

        public Builder setRef(String ref) {
            this.ref = ref;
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

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ClickStatistic build() {
            return new ClickStatistic(this);
        }
    }
}
