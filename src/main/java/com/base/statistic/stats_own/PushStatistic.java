/*
 * Builds and sends one push-notification statistic. A Builder takes the action type and push
 * server, and chained setters add the optional fields. build() copies them into a PushStatistic.
 * sendStatistic() calls the inherited sendStatistic first. It then writes each field into the
 * inherited sCommonParams map under a fixed key and hands that map to the inherited send.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

import java.net.URLEncoder;

public class PushStatistic extends AbstractStatistic {

    public static final String PUSH_TYPE_DETAIL = "detail";
    public static final String PUSH_TYPE_VIDEO_DETAIL = "videodetail";
    public static final String PUSH_TYPE_WEB = "web";
    public static final String PUSH_SERVER_GETUI = "getui";

    private String actionType;
    private String pushServer;
    private String newsId;
    private String newsType;
    private String taskId;
    private String clientId;
    private String title;
    private String pushType;
    private String pushGroup;
    private String url;

    /**
     * Copies the builder's field references. sendStatistic later replaces nulls and encodes the
     * title on these copies only, so the builder is not changed and can build again.
     */
    public PushStatistic(Builder builder) {
        this.actionType = builder.actionType;
        this.newsId = builder.newsId;
        this.newsType = builder.newsType;
        this.taskId = builder.taskId;
        this.clientId = builder.clientId;
        this.title = builder.title;
        this.pushServer = builder.pushServer;
        this.pushType = builder.pushType;
        this.pushGroup = builder.pushGroup;
        this.url = builder.url;
    }

    /**
     * Null or empty fields are set to "" before use, so every key below gets a non-null value. The
     * type key is written only for the two recognized action types. For any other actionType,
     * whatever type entry sCommonParams already holds, if any, stays as it was.
     */
    @Override
    public void sendStatistic() {
        super.sendStatistic();
        if (TextUtils.isEmpty(newsId)) {
            newsId = "";
        }
        if (TextUtils.isEmpty(newsType)) {
            newsType = "";
        }
        if (TextUtils.isEmpty(taskId)) {
            taskId = "";
        }
        if (TextUtils.isEmpty(clientId)) {
            clientId = "";
        }
        if (TextUtils.isEmpty(pushType)) {
            pushType = "";
        }
        if (TextUtils.isEmpty(pushGroup)) {
            pushGroup = "";
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        // Encoding runs after the empty check, so it never receives null. The one-argument form
        // uses the platform default charset; for example, "a b&c" becomes "a+b%26c".
        title = URLEncoder.encode(title);

        if (!TextUtils.isEmpty(actionType)) {
            // Matching ignores case, but the stored value is the lowercase literal, so "PushClick"
            // is sent as "pushclick".
            if (actionType.equalsIgnoreCase("pusharr")) {
                sCommonParams.put("type", "pusharr");
            } else if(actionType.equalsIgnoreCase("pushclick")) {
                sCommonParams.put("type", "pushclick");
            }
        }
        if (TextUtils.isEmpty(pushServer)) {
            pushServer = "";
        }

        sCommonParams.put("pushServer", pushServer);
        sCommonParams.put("newsId", newsId);
        sCommonParams.put("newsType", newsType);
        sCommonParams.put("taskId", taskId);
        sCommonParams.put("clientId", clientId);
        sCommonParams.put("title", title);
        sCommonParams.put("pushType", pushType);
        sCommonParams.put("pushGroup", pushGroup);
        sCommonParams.put("url", url);

        send(sCommonParams);
    }

    public static class Builder {

        private String actionType;
        private String newsId;
        private String newsType;
        private String taskId;
        private String clientId;
        private String title;
        private String pushServer;
        private String pushType;
        private String pushGroup;
        private String url;

        /**
         * actionType and pushServer are the only constructor arguments. Every other field stays
         * null until its setter runs and is turned into "" at send time.
         */
        public Builder(String actionType, String pushServer) {
            this.actionType = actionType;
            this.pushServer = pushServer;
        }

        public Builder setNewsId(String newsId) {
            this.newsId = newsId;
            return this;
        }

        public Builder setNewsType(String newsType) {
            this.newsType = newsType;
            return this;
        }

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPushType(String pushType) {
            this.pushType = pushType;
            return this;
        }

        public Builder setPushGroup(String pushGroup) {
            this.pushGroup = pushGroup;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public PushStatistic build() {
            return new PushStatistic(this);
        }

    }

}
