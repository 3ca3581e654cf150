/*
 * Carries analytics context for a screen and passes it through an Android Parcel. It holds the
 * page id, source, ref, news id, channel and category ids and names, tag, docType, ext, a type
 * code, activity id, a numeric id, request id and token, reward type, task id, step, video type
 * and source ref. writeToParcel and the Parcel constructor handle the same 21 fields in one shared
 * order with matching types, so both must change together.
 */
package com.base.config.multiapps.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 统计相关参数
 */
public class StatsParams implements Parcelable {
    /**
     * 页面id
     */
    private String pageId;

    /**
     * 当前页面参数来源
     */
    private String source;

    /**
     * 若当前页面为文章详情页，传入具体nid
     */
    private String newsId;

    /**
     * This field is separate from sourceRef, and both are sent through the Parcel.
     */
    private String ref;

    /**
     * 频道Id
     */
    private String channelId;

    /**
     * 频道名称
     */
    private String channelName;

    /**
     * 分类Id
     */
    private String cateId;

    /**
     * 分类名称
     */
    private String cateName;
    /**
     * 内容标签
     */
    private String tag;

    /**
     * docType
     */
    private String docType;

    private String ext;

    /**
     * This int code is 0 when unset, and no constants limit it in this class.
     */
    private int type;

    /**
     * 活动唯一标识
     */
    private String activityId;

    /**
     * This is the one long field, so it goes through writeLong and readLong. Changing its type
     * means changing both parcel methods together.
     */
    private long id;

    /**
     * 请求的requestId
     */
    private String requestId;

    /**
     * 请求的requestToken
     */
    private String requestToken;

    /**
     * 奖励类型
     */
    private String rewardType;

    /**
     * It starts as "" rather than null for objects built with the no-arg constructor, but
     * setTaskId accepts null.
     */
    private String taskId = "";

    private String step;

    // 视频类型
    private String videoType;

    // 视频统计用，对应“来源”
    private String sourceRef;

    /**
     * Leaves every field null or 0, except taskId, which starts as "".
     */
    public StatsParams() {
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getSourceRef() {
        return sourceRef;
    }

    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    /**
     * Writes the fields in declaration order. Strings use writeString, which accepts null; type is
     * written as an int and id as a long, so the reader must use readInt and readLong at exactly
     * those positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageId);
        dest.writeString(this.source);
        dest.writeString(this.newsId);
        dest.writeString(this.ref);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.cateId);
        dest.writeString(this.cateName);
        dest.writeString(this.tag);
        dest.writeString(this.docType);
        dest.writeString(this.ext);
        dest.writeInt(this.type);
        dest.writeString(this.activityId);
        // Reading this slot with anything but readLong would misalign every later string.
        dest.writeLong(this.id);
        dest.writeString(this.requestId);
        dest.writeString(this.requestToken);
        dest.writeString(this.rewardType);
        dest.writeString(this.taskId);
        dest.writeString(this.step);
        dest.writeString(this.videoType);
        dest.writeString(this.sourceRef);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel with the same 21 reads, in the same order and with the same types.
     */
    protected StatsParams(Parcel in) {
        this.pageId = in.readString();
        this.source = in.readString();
        this.newsId = in.readString();
        this.ref = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.cateId = in.readString();
        this.cateName = in.readString();
        this.tag = in.readString();
        this.docType = in.readString();
        this.ext = in.readString();
        this.type = in.readInt();
        this.activityId = in.readString();
        this.id = in.readLong();
        this.requestId = in.readString();
        this.requestToken = in.readString();
        this.rewardType = in.readString();
        // This replaces the "" initializer, so a null taskId written on the sending side arrives
        // here as null.
        this.taskId = in.readString();
        this.step = in.readString();
        this.videoType = in.readString();
        this.sourceRef = in.readString();
    }

    /**
     * Creator resolves to Parcelable.Creator because a member type of an implemented interface is
     * inherited. Android finds this field by the name CREATOR, and createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<StatsParams> CREATOR = new Creator<StatsParams>() {
        @Override
        public StatsParams createFromParcel(Parcel source) {
            return new StatsParams(source);
        }

        @Override
        public StatsParams[] newArray(int size) {
            return new StatsParams[size];
        }
    };
}
