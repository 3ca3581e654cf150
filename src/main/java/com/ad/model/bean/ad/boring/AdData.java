/*
 * Holds everything known about one ad as a plain data bean: identifiers, creative and video
 * content, tracking URL lists, app and mini-program info, timing values and assorted flags, along
 * with string and int code constants. Field names, or @SerializedName keys where given, set the
 * JSON keys Gson uses. Serializable lets the object pass through Java serialization, with the
 * transient adSdkInfo left out of that and, under Gson's default settings, out of JSON too. Almost
 * every method is a bare getter or setter; getInstall, setHideCover, the two tracker formatters
 * and toString are the ones that compute anything.
 */
package com.ad.model.bean.ad.boring;

import android.text.TextUtils;

import com.ad.model.bean.ad.AdSdkInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdData implements Serializable {
    private String appId;
    private int xPercent, yPercent;
    private int expire;
    private ArrayList<String> limitTitle;
    /**
     * Marked transient, so Java serialization drops it and a deserialized copy has it null; it
     * must be set again with setAdSdkInfo after such a round trip.
     */
    private transient AdSdkInfo adSdkInfo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getxPercent() {
        return xPercent;
    }

    public void setxPercent(int xPercent) {
        this.xPercent = xPercent;
    }

    public int getyPercent() {
        return yPercent;
    }

    public void setyPercent(int yPercent) {
        this.yPercent = yPercent;
    }

    public ArrayList<String> getLimitTitle() {
        return limitTitle;
    }

    public void setLimitTitle(ArrayList<String> limitTitle) {
        this.limitTitle = limitTitle;
    }

    public AdSdkInfo getAdSdkInfo() {
        return adSdkInfo;
    }

    public void setAdSdkInfo(AdSdkInfo adSdkInfo) {
        this.adSdkInfo = adSdkInfo;
    }

    /**
     * AD_TYPE_* are lowercase string tokens; compare them with equals, since strings read from
     * JSON need not be the same objects as these constants.
     */
    public static final String AD_TYPE_API = "api";
    public static final String AD_TYPE_SDK = "sdk";
    public static final String AD_TYPE_DOWNLOAD = "download";
    public static final String AD_TYPE_DEEP_LINK = "deeplink";
    public static final String AD_TYPE_MINI_PROGRAM = "minip";
    /**
     * ADT_* codes are strings, not ints, running from "1" to "5"; "1", "3" and "4" also appear
     * among the AD_STYLE_* values, so a code alone does not tell which group it belongs to.
     */
    public static final String ADT_BIG_IMAGE = "3";
    public static final String ADT_SMALL_IMAGE = "1";
    public static final String ADT_GROUP_IMAGE = "2";
    public static final String ADT_BANNER = "4";
    public static final String ADT_VIDEO = "5";
    public static final String AD_STYLE_H5 = "1";
    public static final String AD_STYLE_DOWNLOAD = "3";
    public static final String AD_STYLE_REWARD_VIDEO = "4";
    public static final String AD_STYLE_REWARD_VIDEO_TASK = "5";

    /**
     * An unset rewardStyle is 0, which equals REWARD_STYLE_NORMAL.
     */
    public static final int REWARD_STYLE_NORMAL = 0;
    public static final int REWARD_STYLE_CASH = 1;

    /**
     * These three start at 1, 8 and 5 and keep those values unless a setter or deserialized data
     * replaces them, so an ad whose data lacks maxPullTimes reports 8.
     */
    int timeOutOk = 1;
    int maxPullTimes = 8;
    int maxPullNumber = 5;

    /**
     * Fields without a modifier are package-private, so other classes in this package can read or
     * write them directly and skip any getter logic, such as the default that getInstall fills in.
     */
    String adId;
    String clickUrl;
    List<CreativeImage> creatives;
    String adTitle;
    String adDescription;
    /**
     * The JSON keys differ from the field names: impression_trackers, click_tracker and
     * task_tracker fill impressionTrackers, clickTrackers and taskTrackers, with singular keys for
     * two list fields, so renaming a field here does not change the JSON it reads.
     */
    @SerializedName("impression_trackers")
    List<String> impressionTrackers;
    @SerializedName("click_tracker")
    List<String> clickTrackers;
    @SerializedName("task_tracker")
    List<String> taskTrackers;


    @SerializedName("complete_trackers") List<String> completeTrackers; //视频播放完成监控地址
    List<String> sdkLoadReport;  //sdk加载成功后,上报的地址
    String showFrom;
    String adStyle;
    AppInfo appInfo;    // apk的信息;
    String adt;            // 广告的大类  图片视频 1   2 3 4
    IncVideo incVideo;
    Video video;
    String type;
    String adPositionId;
    /**
     * Public with no getter or setter, so it is only reached as a field.
     */
    public String adPositionType;


    public int getMaxPullTimes() {
        return maxPullTimes;
    }

    public void setMaxPullTimes(int maxPullTimes) {
        this.maxPullTimes = maxPullTimes;
    }

    public int getMaxPullNumber() {
        return maxPullNumber;
    }

    public void setMaxPullNumber(int maxPullNumber) {
        this.maxPullNumber = maxPullNumber;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public List<CreativeImage> getCreatives() {
        return creatives;
    }

    public void setCreatives(List<CreativeImage> creatives) {
        this.creatives = creatives;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public List<String> getImpressionTrackers() {
        return impressionTrackers;
    }

    public void setImpressionTrackers(List<String> impressionTrackers) {
        this.impressionTrackers = impressionTrackers;
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public void setClickTrackers(List<String> clickTrackers) {
        this.clickTrackers = clickTrackers;
    }

    public List<String> getTaskTrackers() {
        return taskTrackers;
    }

    public void setTaskTrackers(List<String> taskTrackers) {
        this.taskTrackers = taskTrackers;
    }

    public List<String> getCompleteTrackers() {
        return completeTrackers;
    }

    public void setCompleteTrackers(List<String> completeTrackers) {
        this.completeTrackers = completeTrackers;
    }

    public List<String> getSdkLoadReport() {
        return sdkLoadReport;
    }

    public void setSdkLoadReport(List<String> sdkLoadReport) {
        this.sdkLoadReport = sdkLoadReport;
    }

    public String getShowFrom() {
        return showFrom;
    }

    public void setShowFrom(String showFrom) {
        this.showFrom = showFrom;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getAdt() {
        return adt;
    }

    public void setAdt(String adt) {
        this.adt = adt;
    }

    public IncVideo getIncVideo() {
        return incVideo;
    }

    public void setIncVideo(IncVideo incVideo) {
        this.incVideo = incVideo;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    /**
     * retryCount starts at 0, and nothing in this class increments it.
     */
    int retryCount;
    String source;

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    String sdkStyle;

    public String getSdkStyle() {
        return sdkStyle;
    }

    public void setSdkStyle(String sdkStyle) {
        this.sdkStyle = sdkStyle;
    }

    public int getForceC() {
        return forceC;
    }

    public void setForceC(int forceC) {
        this.forceC = forceC;
    }

    public int getForceB() {
        return forceB;
    }

    public void setForceB(int forceB) {
        this.forceB = forceB;
    }

    int forceC, forceB;
    int  redelay;

    public boolean isCheckTitle() {
        return checkTitle;
    }

    public void setCheckTitle(boolean checkTitle) {
        this.checkTitle = checkTitle;
    }

    boolean checkTitle;

    public int getTimeOutOk() {
        return timeOutOk;
    }

    public void setTimeOutOk(int timeOutOk) {
        this.timeOutOk = timeOutOk;
    }

    /**
     * Kept as a String rather than a boolean and read from the JSON key install; the only value
     * this class supplies by itself is the text "false".
     */
    @SerializedName("install")
    String install;

    public String getInstall() {
        // Treats null and "" alike through TextUtils.isEmpty and writes "false" back into the
        // field, so the first call changes the object: with install null it returns "false", and
        // later serialization carries "false" too; any other text, even "0", is returned
        // unchanged.
        if (TextUtils.isEmpty(install)) {
            install = "false";
        }
        return install;
    }

    public void setInstall(String install) {
        this.install = install;
    }

    String rid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    String sdkinfoUrl;

    public String getSdkinfoUrl() {
        return sdkinfoUrl;
    }

    public void setSdkinfoUrl(String sdkinfoUrl) {
        this.sdkinfoUrl = sdkinfoUrl;
    }

    public void setRedelay(int redelay) {
        this.redelay = redelay;
    }

    public int getRedelay() {
        return redelay;
    }

    boolean task;

    public void setTask(boolean task) {
        this.task = task;
    }

    public boolean isTask() {
        return task;
    }

    private Tips tips;

    public Tips getTips() {
        return tips;
    }

    public void setTips(Tips tips) {
        this.tips = tips;
    }

    /**
     * Joins impressionTrackers into one bracketed, comma-separated string with no quotes or
     * spaces: a list of u1 and u2 gives [u1,u2], and a null or empty list gives [].
     */
    public String getExpArrayString() {
        String expMsg = "[";
        if (impressionTrackers != null && impressionTrackers.size() > 0) {
            for (int i = 0; i < impressionTrackers.size(); i++) {
                // The last element gets no trailing comma; with the single element u1 the loop
                // runs once, takes this branch, and the result is [u1].
                if (i == impressionTrackers.size() - 1) {
                    expMsg = expMsg + impressionTrackers.get(i);
                } else {
                    expMsg = expMsg + impressionTrackers.get(i) + ",";
                }
            }
        }
        expMsg = expMsg + "]";
        return expMsg;
    }

    /**
     * Same format as getExpArrayString but over clickTrackers; a null element is appended as the
     * text null.
     */
    public String getClickArrayString() {
        String clickMsg = "[";
        if (clickTrackers != null && clickTrackers.size() > 0) {
            for (int i = 0; i < clickTrackers.size(); i++) {
                if (i == clickTrackers.size() - 1) {
                    clickMsg = clickMsg + clickTrackers.get(i);
                } else {
                    clickMsg = clickMsg + clickTrackers.get(i) + ",";
                }
            }
        }
        clickMsg = clickMsg + "]";
        return clickMsg;
    }

    @Override
    public String toString() {
        // Covers only four identifying fields, so log lines built from it show no tracker, content
        // or timing data.
        return "[ adPositionId = " + adPositionId + " , "
                + " type = " + type + " ,  "
                + " source = " + source + " ,  "
                + " sdkStyle = " + sdkStyle + " ]";
    }

    int delay;

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Read from and written to the JSON key miniP.
     */
    @SerializedName("miniP")
    public MiniProgram miniProgram;

    public MiniProgram getMiniProgram() {
        return miniProgram;
    }

    public void setMiniProgram(MiniProgram miniProgram) {
        this.miniProgram = miniProgram;
    }

    /**
     * The JSON key iconUrl fills this field, while the accessors keep the shorter name icon.
     */
    @SerializedName("iconUrl")
    String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    /**
     * A public long, separate from the int expire above; nothing in this class links the two.
     */
    public long sdkExpireTime;

    public long getSdkExpireTime() {
        return sdkExpireTime;
    }

    /**
     * Returns this so calls can be chained, which makes it differ from the void setters elsewhere
     * in the class.
     */
    public AdData setSdkExpireTime(long sdkExpireTime) {
        this.sdkExpireTime = sdkExpireTime;
        return this;
    }

    int rewardStyle;

    public int getRewardStyle() {
        return rewardStyle;
    }

    public void setRewardStyle(int rewardStyle) {
        this.rewardStyle = rewardStyle;
    }

    /**
     * Starts as an empty string rather than null, so getPkg returns "" until set, though setPkg
     * accepts null and the getter will then return it.
     */
    private String pkg = "";

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    /**
     * clickStatusUrl and clickStatus are public and also have accessors, so they can be changed
     * either way.
     */
    public String clickStatusUrl;

    public String getClickStatusUrl() {
        return clickStatusUrl;
    }

    public void setClickStatusUrl(String clickStatusUrl) {
        this.clickStatusUrl = clickStatusUrl;
    }

    public String clickStatus;


    public String getClickStatus() {
        return clickStatus;
    }

    public void setClickStatus(String clickStatus) {
        this.clickStatus = clickStatus;
    }

    //关闭弹窗倒计时
    public int dialogCloseTime = 5;

    public int getDialogCloseTime() {
        return dialogCloseTime;
    }

    public void setDialogCloseTime(int dialogCloseTime) {
        this.dialogCloseTime = dialogCloseTime;
    }

    /**
     * Public, so code can assign the boolean directly; setHideCover is the path that converts from
     * an int.
     */
    public boolean hideCover = false;

    public boolean isHideCover() {
        return hideCover;
    }

    /**
     * Any nonzero value sets the flag: 1 or -1 gives true, and only 0 gives false.
     */
    public void setHideCover(int hideCover) {
        this.hideCover = hideCover != 0;
    }

    public Resolution resolution;

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }
}
