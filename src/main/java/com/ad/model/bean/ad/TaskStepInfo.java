/*
 * Gson-mapped description of one task step: its matching rules and step texts, progress counters,
 * coin reward and state, details of the next task, regex strings, a hint, and tracker URL lists
 * for the next task. Five fields bind to JSON keys that differ from their names through
 * @SerializedName. The other fields bind by their own names, so renaming one of those fields
 * changes the key it reads. Accessors return and store values as given, with no copying or
 * validation.
 */
package com.ad.model.bean.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskStepInfo {

    /**
     * A String constant, not an int, so compare it with equals against the task type strings, such
     * as nextTaskType.
     */
    public static final String TASK_TYPE_CONTENT_UNION = "9999";

    /**
     * Stays null when the JSON has no matching key, because Gson leaves fields without a value
     * untouched. The same holds for every list and String field here, and the numeric fields stay
     * 0.
     */
    List<String> matchingRule;
    List<String> stepDescList;
    String taskId;
    int step;
    int timesNumber;
    int totalTimesNumber;
    double coin;
    int state;
    String nextTaskId;
    String nextTaskType;
    String nextUrl;
    String nextTaskName;
    String rewardDesc;
    /**
     * JSON key "skipRegex" maps to forceNextMatchRule, "warningRegex" to warningMatchRule, "hint"
     * to notCompleteHint, "nextClickTrackers" to nextTaskClickTrackers and
     * "nextImpressionTrackers" to nextTaskImpressionTrackers. These are stored as raw strings;
     * nothing here compiles them as patterns.
     */
    @SerializedName("skipRegex")
    String forceNextMatchRule;
    @SerializedName("warningRegex")
    String warningMatchRule;
    @SerializedName("hint")
    private String notCompleteHint;

    //曝光点击上报地址
    @SerializedName("nextClickTrackers")
    List<String> nextTaskClickTrackers;
    /**
     * The JSON key is "nextImpressionTrackers"; the Java name can change freely as long as the
     * annotation stays.
     */
    @SerializedName("nextImpressionTrackers")
    List<String> nextTaskImpressionTrackers;

    /**
     * Public and without accessors or annotation, so Gson binds it to the key "uniqId" and code
     * can assign it directly.
     */
    public String uniqId;

    public String getNextTaskName() {
        return nextTaskName;
    }

    public void setNextTaskName(String nextTaskName) {
        this.nextTaskName = nextTaskName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible to every other
     * holder of this object.
     */
    public List<String> getMatchingRule() {
        return matchingRule;
    }

    public void setMatchingRule(List<String> matchingRule) {
        this.matchingRule = matchingRule;
    }

    public List<String> getStepDescList() {
        return stepDescList;
    }

    public void setStepDescList(List<String> stepDescList) {
        this.stepDescList = stepDescList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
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

    public String getForceNextMatchRule() {
        return forceNextMatchRule;
    }

    public void setForceNextMatchRule(String forceNextMatchRule) {
        this.forceNextMatchRule = forceNextMatchRule;
    }

    public String getWarningMatchRule() {
        return warningMatchRule;
    }

    public void setWarningMatchRule(String warningMatchRule) {
        this.warningMatchRule = warningMatchRule;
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
