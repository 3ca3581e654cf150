/*
 * Gson-mapped task step in a newer layout: report rules as MatchRule objects instead of strings,
 * step texts, progress counters, coin reward, next-task details, an action string with intercept
 * and redirect data, a duration, tracker URL lists and a hint. Unlike TaskStepInfo it has no step,
 * state or matchingRule fields. Fields without @SerializedName bind to JSON keys of their own
 * names, and accessors store and return values unchanged.
 */
package com.ad.model.bean.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 任务步骤信息
 */
public class TaskStepInfoV3 {

    /**
     * Values offered for the action field. setAction accepts any string, so comparisons must use
     * equals and cannot rely on action holding one of these.
     */
    public static final String ACTION_PROMPT = "PROMPT";
    /**
     * The stored value is exactly "WARING", and a comparison must use this spelling to match.
     */
    public static final String ACTION_WARING = "WARING";
    public static final String ACTION_STAY = "STAY";
    public static final String ACTION_REWARD = "REWARD";
    public static final String ACTION_REDIRECT = "REDIRECT";

    /**
     * Each entry holds a name and a rule; the list is null when the JSON has no "reportRules" key.
     */
    List<MatchRule> reportRules;
    List<String> stepDescList;
    String taskId;
    int timesNumber;
    int totalTimesNumber;
    double coin;
    String nextTaskId;
    String nextTaskType;
    String nextUrl;
    String nextTaskName;
    String rewardDesc;
    String action;//任务页面动作
    String interceptToUrl;
    String interceptRegex;
    /**
     * Plain int with no unit given here, and 0 when absent from the JSON.
     */
    int duration;
    String redirectUrl;//跳转外部链接

    //曝光点击上报地址
    @SerializedName("nextClickTrackers")
    List<String> nextTaskClickTrackers;
    /**
     * Bound to the JSON key "nextImpressionTrackers"; the click tracker list above is likewise
     * bound to "nextClickTrackers".
     */
    @SerializedName("nextImpressionTrackers")
    List<String> nextTaskImpressionTrackers;

    /**
     * Bound to the JSON key "hint" rather than the field name.
     */
    @SerializedName("hint")
    private String notCompleteHint;
    /**
     * Public with no accessors, so Gson binds it under "uniqId" and code can set it directly.
     */
    public String uniqId;

    /**
     * Returns the stored list, not a copy, so edits made by a caller change this object.
     */
    public List<MatchRule> getReportRules() {
        return reportRules;
    }

    public void setReportRules(List<MatchRule> reportRules) {
        this.reportRules = reportRules;
    }

    public String getNextTaskName() {
        return nextTaskName;
    }

    public void setNextTaskName(String nextTaskName) {
        this.nextTaskName = nextTaskName;
    }

    public List<String> getStepDescList() {
        return stepDescList;
    }

    public void setStepDescList(List<String> stepDescList) {
        this.stepDescList = stepDescList;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTimesNumber() {
        return timesNumber;
    }

    public void setTimesNumber(int timesNumber) {
        this.timesNumber = timesNumber;
    }

    public int getTotalTimesNumber() {
        return totalTimesNumber;
    }

    public void setTotalTimesNumber(int totalTimesNumber) {
        this.totalTimesNumber = totalTimesNumber;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public String getNextTaskId() {
        return nextTaskId;
    }

    public void setNextTaskId(String nextTaskId) {
        this.nextTaskId = nextTaskId;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public String getNotCompleteHint() {
        return notCompleteHint;
    }

    public void setNotCompleteHint(String notCompleteHint) {
        this.notCompleteHint = notCompleteHint;
    }

    public String getNextTaskType() {
        return nextTaskType;
    }

    public void setNextTaskType(String nextTaskType) {
        this.nextTaskType = nextTaskType;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInterceptToUrl() {
        return interceptToUrl;
    }

    public void setInterceptToUrl(String interceptToUrl) {
        this.interceptToUrl = interceptToUrl;
    }

    public String getInterceptRegex() {
        return interceptRegex;
    }

    public void setInterceptRegex(String interceptRegex) {
        this.interceptRegex = interceptRegex;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public List<String> getNextTaskClickTrackers() {
        return nextTaskClickTrackers;
    }

    public void setNextTaskClickTrackers(List<String> nextTaskClickTrackers) {
        this.nextTaskClickTrackers = nextTaskClickTrackers;
    }

    public List<String> getNextTaskImpressionTrackers() {
        return nextTaskImpressionTrackers;
    }

    public void setNextTaskImpressionTrackers(List<String> nextTaskImpressionTrackers) {
        this.nextTaskImpressionTrackers = nextTaskImpressionTrackers;
    }
}
