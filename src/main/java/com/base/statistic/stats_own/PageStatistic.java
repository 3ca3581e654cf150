package com.base.statistic.stats_own;

import android.text.TextUtils;

/**
 * Reports a page view (type "page"). Empty fields are sent as empty strings.
 */
public class PageStatistic extends AbstractStatistic {

    private String pType;
    private String newsId;
    private String ref;
    private String ext;
    private String tag;

    public PageStatistic(Builder builder) {
        this.pType = builder.pType;
        this.newsId = builder.newsId;
        this.ref = builder.ref;
        this.ext = builder.ext;
        this.tag = builder.tag;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        if (TextUtils.isEmpty(pType)) {
            pType = "";
        }
        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
        }
        if (TextUtils.isEmpty(ref)) {
            ref = "";
        }
        if (TextUtils.isEmpty(ext)) {
            ext = "";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }

        sCommonParams.put("type", TYPE_PAGE);
        sCommonParams.put("pType", pType);
        sCommonParams.put("newsId", newsId);
        sCommonParams.put("ref", ref);
        sCommonParams.put("ext", ext);
        sCommonParams.put("tag", tag);

        send(sCommonParams);
    }

    public static class Builder {
        private String pType;
        private String newsId;
        private String ref;
        private String ext;
        private String tag;

        public Builder setPType(String pType) {
            this.pType = pType;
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

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PageStatistic build() {
            return new PageStatistic(this);
        }
    }
}
