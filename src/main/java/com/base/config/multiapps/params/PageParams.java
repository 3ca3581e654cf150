/*
 * Bundles the options one screen passes to the next and carries them across an Android Parcel. The
 * fields cover login and identity values, content and comment ids, URLs, coin and share amounts,
 * mini-program id, path, page and webId with a useMini switch, status bar style, finish animation,
 * screen-on and recents flags, request ids and task descriptions. writeToParcel and the Parcel
 * constructor walk the same 33 fields in the same order with the same type for each, and a change
 * must keep that pairing.
 */
package com.base.config.multiapps.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * activity跳转传递的参数
 */
public class PageParams implements Parcelable {
    private boolean onceKeyLogin;
    private String guid;
    private String nickName;
    private String contentId;
    private boolean showCommentDialog;
    private String id;
    private String url;
    private int coin;
    private int rotateTime;
    private int shareCoin;
    private String channelId;
    private String title;
    private boolean videoFromList; // 视频来自列表
    private int messageCount;
    private String miniId;
    private String miniPath;
    private boolean useMini; // 是否使用小程序路径，否则使用H5路径

    private String miniPage;
    private boolean pay;

    /**
     * The explicit false equals the default. When the object is rebuilt from a Parcel, this value
     * is overwritten by whatever the Parcel holds.
     */
    private boolean gotoActivityWhenClose = false;
    /**
     * The STATUS_BAR_STYLE constants below give the values 0 to 2. The setter accepts any int, and
     * an unset field is 0, which equals STATUS_BAR_STYLE_WHITE.
     */
    private int statusBarStyle;

    public static final int STATUS_BAR_STYLE_WHITE = 0;
    public static final int STATUS_BAR_STYLE_GREEN = 1;
    public static final int STATUS_BAR_STYLE_ORANGE = 2;

    // 小程序web_id
    private String webId;
    /**
     * These are the values for finishAnimType. DEFAULT is 0, so a field that was never set reads
     * the same as one set to DEFAULT.
     */
    public static final int ACTIVITY_FINISH_ANIM_DEFAULT = 0;
    public static final int ACTIVITY_FINISH_ANIM_DOWN = 1;

    /**
     * setFinishAnimType accepts any int with no range check.
     */
    private int finishAnimType = ACTIVITY_FINISH_ANIM_DEFAULT;

    private boolean keepScreenOn;//是否一直亮屏

    private boolean includeRecent; // 是否包含在recent中,默认false不包含

    private String requestId;
    private String requestToken;

    /**
     * These ints are 0 when unset, so a real 0 cannot be told apart from a missing value.
     */
    private int taskProductId;
    private int taskType; // 任务类型
    private String desc;
    private String subDesc;
    private String rewardType;
    private String content;


    /**
     * Leaves every field at its default of null, 0 or false. finishAnimType and
     * gotoActivityWhenClose have initializers, but these give the same 0 and false.
     */
    public PageParams() {

    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * This boolean getter uses the get prefix, unlike the is prefix of the other boolean getters
     * in this class.
     */
    public boolean getOnceKeyLogin() {
        return onceKeyLogin;
    }

    public void setOnceKeyLogin(boolean onceKeyLogin) {
        this.onceKeyLogin = onceKeyLogin;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean isShowCommentDialog() {
        return showCommentDialog;
    }

    public void setShowCommentDialog(boolean showCommentDialog) {
        this.showCommentDialog = showCommentDialog;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getRotateTime() {
        return rotateTime;
    }

    public void setRotateTime(int rotateTime) {
        this.rotateTime = rotateTime;
    }

    public int getShareCoin() {
        return shareCoin;
    }

    public void setShareCoin(int shareCoin) {
        this.shareCoin = shareCoin;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVideoFromList() {
        return videoFromList;
    }

    public void setVideoFromList(boolean videoFromList) {
        this.videoFromList = videoFromList;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public boolean isUseMini() {
        return useMini;
    }

    public void setUseMini(boolean useMini) {
        this.useMini = useMini;
    }

    public String getMiniPage() {
        return miniPage;
    }

    public void setMiniPage(String miniPage) {
        this.miniPage = miniPage;
    }

    public boolean isPay() {
        return pay;
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public boolean isGotoActivityWhenClose() {
        return gotoActivityWhenClose;
    }

    public void setGotoActivityWhenClose(boolean gotoActivityWhenClose) {
        this.gotoActivityWhenClose = gotoActivityWhenClose;
    }

    public int getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(int statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public int getFinishAnimType() {
        return finishAnimType;
    }

    public void setFinishAnimType(int finishAnimType) {
        this.finishAnimType = finishAnimType;
    }

    public boolean isKeepScreenOn() {
        return keepScreenOn;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    public boolean isIncludeRecent() {
        return includeRecent;
    }

    public void setIncludeRecent(boolean includeRecent) {
        this.includeRecent = includeRecent;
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

    public int getTaskProductId() {
        return taskProductId;
    }

    public void setTaskProductId(int taskProductId) {
        this.taskProductId = taskProductId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    public String getSubDesc() {
        return subDesc;
    }

    public void setSubDesc(String subDesc) {
        this.subDesc = subDesc;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * Writes the 33 fields in declaration order. Booleans go out as one byte each, 1 for true and
     * 0 for false; ints use writeInt, and strings use writeString, which accepts null. For
     * example, with pay=true and gotoActivityWhenClose=false, the bytes 1 then 0 follow miniPage's
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.onceKeyLogin ? (byte) 1 : (byte) 0);
        dest.writeString(this.guid);
        dest.writeString(this.nickName);
        dest.writeString(this.contentId);
        dest.writeByte(this.showCommentDialog ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.coin);
        dest.writeInt(this.rotateTime);
        dest.writeInt(this.shareCoin);
        dest.writeString(this.channelId);
        dest.writeString(this.title);
        dest.writeByte(this.videoFromList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.messageCount);
        dest.writeString(this.miniId);
        dest.writeString(this.miniPath);
        dest.writeByte(this.useMini ? (byte) 1 : (byte) 0);
        dest.writeString(this.miniPage);
        dest.writeByte(this.pay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.gotoActivityWhenClose ? (byte) 1 : (byte) 0);
        dest.writeInt(this.statusBarStyle);
        dest.writeString(this.webId);
        // This is the same field even though it is written without this. Its slot must stay
        // between webId and keepScreenOn to match the reader.
        dest.writeInt(finishAnimType);
        dest.writeByte(this.keepScreenOn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.includeRecent ? (byte) 1 : (byte) 0);
        dest.writeString(this.requestId);
        dest.writeString(this.requestToken);
        dest.writeInt(this.taskProductId);
        dest.writeInt(this.taskType);
        dest.writeString(this.desc);
        dest.writeString(this.subDesc);
        dest.writeString(this.rewardType);
        // content is last here and last in the Parcel constructor. A new field appended after it
        // in both methods keeps the two sequences aligned.
        dest.writeString(this.content);
    }

    @Override
    public int describeContents() {
        // This returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Reads values back in the exact order writeToParcel wrote them. A Parcel carries no field
     * names, so a swapped or missing read shifts every later value, for example reading an int
     * where a string was written. Each boolean byte becomes true when it is non-zero, so 1 gives
     * true and 0 gives false.
     */
    protected PageParams(Parcel in) {
        this.onceKeyLogin = in.readByte() != 0;
        this.guid = in.readString();
        this.nickName = in.readString();
        this.contentId = in.readString();
        this.showCommentDialog = in.readByte() != 0;
        this.id = in.readString();
        this.url = in.readString();
        this.coin = in.readInt();
        this.rotateTime = in.readInt();
        this.shareCoin = in.readInt();
        this.channelId = in.readString();
        this.title = in.readString();
        this.videoFromList = in.readByte() != 0;
        this.messageCount = in.readInt();
        this.miniId = in.readString();
        this.miniPath = in.readString();
        this.useMini = in.readByte() != 0;
        this.miniPage = in.readString();
        this.pay = in.readByte() != 0;
        this.gotoActivityWhenClose = in.readByte() != 0;
        this.statusBarStyle = in.readInt();
        this.webId = in.readString();
        // This replaces the ACTIVITY_FINISH_ANIM_DEFAULT initializer, because field initializers
        // run before this constructor body.
        this.finishAnimType = in.readInt();
        this.keepScreenOn = in.readByte() != 0;
        this.includeRecent = in.readByte() != 0;
        this.requestId = in.readString();
        this.requestToken = in.readString();
        this.taskProductId = in.readInt();
        this.taskType = in.readInt();
        this.desc = in.readString();
        this.subDesc = in.readString();
        this.rewardType = in.readString();
        this.content = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name. createFromParcel delegates to the protected constructor, and newArray
     * allocates an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<PageParams> CREATOR = new Parcelable.Creator<PageParams>() {
        @Override
        public PageParams createFromParcel(Parcel source) {
            return new PageParams(source);
        }

        @Override
        public PageParams[] newArray(int size) {
            return new PageParams[size];
        }
    };
}
