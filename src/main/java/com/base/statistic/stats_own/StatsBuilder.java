/*
 * Holds a fixed set of fourteen strings, filled through a nested Builder with chained setters and
 * read through getters. build() copies the builder's values into a new StatsBuilder, so later
 * setter calls on the builder do not change an object already built. Nothing here sends data or
 * replaces unset fields. Any field that was never set reads back as null, except pushServer, which
 * starts with a default.
 */
package com.base.statistic.stats_own;

public class StatsBuilder {

    /**
     * Returns null when setId was never called. The getters below behave the same way for their
     * own fields.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getSubTid() {
        return subTid;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getExt() {
        return ext;
    }

    public String getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }

    public String getTags() {
        return tags;
    }

    public String getRef() {
        return ref;
    }

    public String getPushServer() {
        return pushServer;
    }

    private String id;
    private String name;
    private String url;
    private String type;
    private String subTid;
    private String adId;
    private String adPosId;
    private String clientId;
    private String ext;
    private String state;
    private String tag;
    private String tags;
    private String ref;
    private String pushServer;

    /**
     * Copies each reference once. Because Strings are immutable, the result keeps the values
     * present at build time.
     */
    public StatsBuilder(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.url = builder.url;
        this.type = builder.type;
        this.subTid = builder.subTid;
        this.adId = builder.adId;
        this.adPosId = builder.adPosId;
        this.clientId = builder.clientId;
        this.ext = builder.ext;
        this.state = builder.state;
        this.tag = builder.tag;
        this.tags = builder.tags;
        this.ref = builder.ref;
        this.pushServer = builder.pushServer;
    }

    /**
     * Unlike the statistic builders, no constructor argument is required, and every field is
     * optional.
     */
    public static class Builder {
        private String id;
        private String name;
        private String url;
        private String type;
        private String subTid;
        private String adId;
        private String adPosId;
        private String clientId;
        private String ext;
        private String state;
        private String tag;
        private String tags;
        private String ref;
        /**
         * The only field with a starting value. setPushServer(null) replaces it with null, so
         * getPushServer then returns null.
         */
        private String pushServer = "firebase";

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSubTid(String subTid) {
            this.subTid = subTid;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setExt(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        public Builder setRef(String ref) {
            this.ref = ref;
            return this;
        }

        public Builder setPushServer(String pushServer) {
            this.pushServer = pushServer;
            return this;
        }

        /**
         * Each call makes a new object, so one builder can produce several snapshots as its
         * setters change.
         */
        public StatsBuilder build() {
            return new StatsBuilder(this);
        }
    }

}
