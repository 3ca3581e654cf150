/*
 * Mutable record of one event in a task's page flow: the task id, the from, to and current URLs,
 * an event kind and a navigation kind as plain strings, plus page content, a rule name to report
 * and clipboard text. Every field starts as null and has a plain getter and setter with no checks.
 */
package com.ad.model.bean.ad;

/**
 * 任务新事件
 */
public class TaskEvent {
    /**
     * Event kinds as plain strings. setEvent accepts any string, so nothing limits event to these
     * four values, and comparisons must use equals.
     */
    public static final String EVENT_NAVIGATE = "navigate";
    public static final String EVENT_WAITING = "wait";
    public static final String EVENT_PAGE_VISIBLE = "pageVisible";
    public static final String EVENT_MATCHING_RULE = "matchRule";

    /**
     * Navigation kinds as plain strings. Like event, navigateType is not restricted to them by the
     * setter.
     */
    public static final String NAVIGATE_TYPE_DEEP_LINK = "deepLink";
    public static final String NAVIGATE_TYPE_DEEP_DOWNLOAD = "downLoad";

    /**
     * The fields are package-visible, so code in com.ad.model.bean.ad can read or write them
     * without going through the accessors.
     */
    String taskId;
    String fromUrl;
    String toUrl;

    String currentUrl;
    String event;
    String navigateType;
    String pageContent;
    String reportRuleName;
    String clipboard;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getNavigateType() {
        return navigateType;
    }

    public void setNavigateType(String navigateType) {
        this.navigateType = navigateType;
    }

    public String getPageContent() {
        return pageContent;
    }

    public void setPageContent(String pageContent) {
        this.pageContent = pageContent;
    }

    public String getReportRuleName() {
        return reportRuleName;
    }

    public void setReportRuleName(String reportRuleName) {
        this.reportRuleName = reportRuleName;
    }

    public String getClipboard() {
        return clipboard;
    }

    public void setClipboard(String clipboard) {
        this.clipboard = clipboard;
    }
}
