/*
 * Plain holder of a guid, URL and source string for a task web jump, with no validation. The
 * fields start as null and are package-visible, so same-package code can bypass the setters.
 */
package com.ad.model.bean.ad;

public class TaskWebJumpParam {

    String guid;
    String url;
    String source;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
