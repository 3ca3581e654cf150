/*
 * Builds and sends a share statistic. A Builder takes the type, and chained setters add the
 * optional fields. build() copies them into a ShareStatistic. sendStatistic() calls the inherited
 * sendStatistic, sets null or empty fields to "", and writes them into the inherited sCommonParams
 * map before passing it to send. No value is URL-encoded here, unlike the title in the push
 * statistic.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

public class ShareStatistic extends AbstractStatistic {

    public static final String SHARE_NEWS = "news";
    public static final String SHARE_VIDEO = "video";
    public static final String SHARE_H5 = "h5";
    public static final String SHARE_SHORT_VIDEO = "shortvideo";
    public static final String SHARE_BBS_AUDIO = "bbsaudio";
    public static final String SHARE_BBS_VIDEO = "bbsvideo";
    public static final String SHARE_BBS_GIF = "bbsgif";
    public static final String SHARE_BBS_TEXT_IMG = "bbstextimg";
    public static final String SHARE_BBS_LINK = "bbslink";
    public static final String SHARE_SIGN_IN = "signin";

    public static final String SHARE_TYPE_WECHAT = "wx";
    public static final String SHARE_TYPE_WECHAT_MOMENT = "wxfc";
    public static final String SHARE_TYPE_WECHAT_MINI= "wxmini";
    public static final String SHARE_TYPE_WECHAT_MOMENT_MINI= "wxmini_moment";        // 分享到朋友圈小程序
    public static final String SHARE_TYPE_QQ = "qq";
    public static final String SHARE_TYPE_OTHER = "other";
    public static final String SHARE_TYPE_COPY_LINK = "copy_link";
    public static final String SHARE_SHAKE_TO_SHAKE = "shaketoshake";

    private String type;
    private String newsId;
    private String dest;
    private String shareType;
    private String h5Type;
    private String tag;
    private String miniId;
    private String miniPath;
    private String ext;

    /**
     * Copies the builder's references. Defaulting in sendStatistic changes only this object's
     * fields, never the builder's.
     */
    public ShareStatistic(Builder builder) {
        this.type = builder.type;
        this.newsId = builder.newsId;
        this.dest = builder.dest;
        this.shareType = builder.shareType;
        this.h5Type = builder.h5Type;
        this.tag = builder.tag;
        this.miniId = builder.miniId;
        this.miniPath = builder.miniPath;
        this.ext = builder.ext;
    }

    /**
     * Every string field except type is sent, and each one is set to "" when null or empty, so no
     * key carries null.
     */
    @Override
    public void sendStatistic() {
        super.sendStatistic();

        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
        }
        if (TextUtils.isEmpty(dest)) {
            dest = "";
        }
        if (TextUtils.isEmpty(shareType)) {
            shareType = "";
        }
        if (TextUtils.isEmpty(h5Type)) {
            h5Type = "";
        }
        // tag 默认为空
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }
        if (TextUtils.isEmpty(miniId)) {
            miniId = "";
        }
        if (TextUtils.isEmpty(miniPath)) {
            miniPath = "";
        }
        if (TextUtils.isEmpty(ext)) {
            ext = "";
        }

        // Any non-empty type writes the literal "share", whatever its value; for example, a
        // builder made with "news" still sends type=share. The type string itself is never sent. A
        // null or empty type leaves any existing type entry in the map untouched.
        if (!TextUtils.isEmpty(type)) {
            sCommonParams.put("type", "share");
        }

        sCommonParams.put("newsId", newsId);
        sCommonParams.put("dest", dest);
        sCommonParams.put("shareType", shareType);
        // The key is spelled "h5type" with a lowercase t, unlike the field name, so receivers must
        // read it under that exact key.
        sCommonParams.put("h5type", h5Type);
        sCommonParams.put("tag", tag);
        sCommonParams.put("miniId", miniId);
        sCommonParams.put("miniPath", miniPath);
        sCommonParams.put("ext", ext);

        send(sCommonParams);


    }

    public static class Builder {

        private String type;
        private String newsId;
        private String dest;
        private String shareType;
        private String h5Type;
        private String tag;
        private String miniId;
        private String miniPath;
        private String ext;

        /**
         * Only the type is required. All other fields start null and become "" when the statistic
         * is sent.
         */
        public Builder(String type) {
            this.type = type;
        }

        public Builder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public Builder setDest(String dest) {
            this.dest = dest;
            return this;
        }

        public Builder setShareType(String shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setH5Type(String h5Type) {
            this.h5Type = h5Type;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setMiniId(String miniId) {
            this.miniId = miniId;
            return this;
        }

        public Builder setMiniPath(String miniPath) {
            this.miniPath = miniPath;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public ShareStatistic build() {
            return new ShareStatistic(this);
        }
    }

}
