/*
 * Builds and sends a state statistic. A Builder, which defaults its type to "state", collects the
 * optional fields. build() copies them into a StateStatistic. sendStatistic(), synchronized on the
 * instance, calls the inherited sendStatistic, sets null or empty fields to "", writes them into
 * the inherited sCommonParams map, and calls send.
 */
package com.base.statistic.stats_own;

import android.text.TextUtils;

public class StateStatistic extends AbstractStatistic {

    public static final String STATE_LAUNCHER_ICON = "launcher_icon";

    private String type;
    private String state;
    private String tag;
    private String sType;
    private String tags;
    private String clientId;

    public StateStatistic(Builder builder) {
        this.type = builder.type;
        this.state = builder.state;
        this.tag = builder.tag;
        this.sType = builder.sType;
        this.tags = builder.tags;
        this.clientId = builder.clientId;
    }

    @Override
    public synchronized void sendStatistic() {
        super.sendStatistic();

        if (TextUtils.isEmpty(state)) {
            state = "";
        }
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        }
        if (TextUtils.isEmpty(sType)) {
            sType = "";
        }
        if (TextUtils.isEmpty(tags)) {
            tags = "";
        }
        if (TextUtils.isEmpty(clientId)) {
            clientId = "";
        }
        if (!TextUtils.isEmpty(type) && type.equals("state")) {
                sCommonParams.put("type", "state");
        }

        // These five keys are written on every call, with "" standing in for unset fields.
        sCommonParams.put("tag", tag);

        sCommonParams.put("state", state);
        sCommonParams.put("sType", sType);
        sCommonParams.put("tags", tags);
        sCommonParams.put("clientId", clientId);

        send(sCommonParams);
    }

    public static class Builder {
        private String type;
        private String state;
        private String tag;
        private String sType;
        private String tags;
        private String clientId;


        public Builder(String type) {
            this.type = type;
        }

        /**
         * Delegates to the one-argument constructor with "state", which is the one value
         * sendStatistic turns into a type entry.
         */
        public Builder() {
            this("state");
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The parameter is named type, but it sets sType, a separate field sent under the "sType"
         * key.
         */
        public Builder setSType(String type) {
            this.sType = type;
            return this;
        }

        public Builder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public StateStatistic build() {
            return new StateStatistic(this);
        }
    }
}
