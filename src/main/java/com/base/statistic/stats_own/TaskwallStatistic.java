/*
 * Builds and sends a task-wall statistic. A Builder takes the type, and setters add the from url,
 * to url and task id. sendStatistic(), synchronized on the instance, calls the inherited
 * sendStatistic, sets null or empty fields to "", writes all four into the inherited sCommonParams
 * map, and calls send.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

public class TaskwallStatistic extends AbstractStatistic {

    public static final String TASK_TYPE_SEARCH = "search";
    public static final String TASK_TYPE_AD = "ad";

    private String fromUrl;
    private String toUrl;
    private String taskId;
    private String type;

    public TaskwallStatistic(Builder builder) {
        this.fromUrl = builder.fromUrl;
        this.toUrl = builder.toUrl;
        this.taskId = builder.taskId;
        this.type = builder.type;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        if (TextUtils.isEmpty(fromUrl)) {
            fromUrl = "";
        }
        if (TextUtils.isEmpty(toUrl)) {
            toUrl = "";
        }
        if (TextUtils.isEmpty(taskId)) {
            taskId = "";
        }
        // Unlike the other statistics, type is put on every call, even as "". It overwrites any
        // type entry already in the map.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }

        // The url values are put as they are, with no encoding.
        sCommonParams.put("fromUrl", fromUrl);
        sCommonParams.put("toUrl", toUrl);
        sCommonParams.put("taskId", taskId);
        sCommonParams.put("type", type);

        send(sCommonParams);
    }

    public static class Builder {

        private String fromUrl;
        private String toUrl;
        private String taskId;
        private String type;

        /**
         * The type is the only required value. fromUrl, toUrl and taskId stay null until set and
         * are sent as "".
         */
        public Builder(String type) {
            this.type = type;
        }

        public Builder setFromUrl(String fromUrl) {
            this.fromUrl = fromUrl;
            return this;
        }

        public Builder setToUrl(String toUrl) {
            this.toUrl = toUrl;
            return this;
        }

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public TaskwallStatistic build() {
            return new TaskwallStatistic(this);
        }
    }

}
