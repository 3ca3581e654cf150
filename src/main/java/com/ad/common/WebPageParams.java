/*
 * Collects the settings a web page screen is opened with into one Parcelable that can be passed
 * between Android components. These include URL, title, coin amount, search fields, task-wall
 * fields, and close, download and reporting switches. Callers fill it through setters.
 * writeToParcel flattens the fields in a fixed sequence, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same sequence. The writer and reader must stay
 * in lockstep: adding, removing or reordering an entry on one side alone shifts every later read
 * and fills the fields with the wrong values.
 */
package com.ad.common;

import android.os.Parcel;
import android.os.Parcelable;

public class WebPageParams implements Parcelable {
    /**
     * Candidate values for statusBarStyle. No setter checks that the field holds one of them.
     */
    public static final int STATUS_BAR_STYLE_WHITE = 0;
    public static final int STATUS_BAR_STYLE_GREEN = 1;
    public static final int STATUS_BAR_STYLE_ORANGE = 2;

    /**
     * A no-argument instance starts at 0, which equals STATUS_BAR_STYLE_WHITE.
     */
    private int statusBarStyle;
    private String url;
    private String webId;
    /**
     * coin and rotateTime have no range check. Both start at 0 and cross the parcel as plain ints.
     */
    private int coin;
    private int rotateTime;
    private String title;
    private String ref;
    private String searchKey;
    private String searchLdp;
    private String searchFromLoc;
    private String adSource;
    /**
     * showTitle, canDownload and uploadUrlJump start as true, and fromPosition starts as "". These
     * initialisers also run before the Parcel constructor's body, but that body then overwrites
     * each of them with what it reads.
     */
    private boolean showTitle = true;

    private int from;
    private String coinToken;
    /**
     * Starts empty rather than null. If a caller sets it to null, writeString and readString carry
     * that null through a round trip unchanged.
     */
    private String fromPosition = "";
    private boolean backCanClose = false;
    private boolean canDownload = true; // 控制是否可以直接下载
    private boolean uploadUrlJump = true;//是否走上报接口，true走上报，false不走
    private String taskwallTaskType;//任务墙类型
    private String taskWallTaskId;//任务id
    private boolean taskWallReportWebClose;//任务墙页面关闭后是否需要上报
    private String reportTaskId;
    private boolean gotoActivityWhenClose = false;
    private boolean enableJSBridge = false;
    private String hintText;
    private boolean includeRecent;
    private boolean autoClose;

    public WebPageParams() {

    }

    public int getStatusBarStyle() {
        return statusBarStyle;
    }

    public void setStatusBarStyle(int statusBarStyle) {
        this.statusBarStyle = statusBarStyle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getCoinToken() {
        return coinToken;
    }

    public void setCoinToken(String coinToken) {
        this.coinToken = coinToken;
    }

    public String getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(String fromPosition) {
        this.fromPosition = fromPosition;
    }

    public boolean isBackCanClose() {
        return backCanClose;
    }

    public void setBackCanClose(boolean backCanClose) {
        this.backCanClose = backCanClose;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public boolean isUploadUrlJump() {
        return uploadUrlJump;
    }

    public void setUploadUrlJump(boolean uploadUrlJump) {
        this.uploadUrlJump = uploadUrlJump;
    }

    public String getTaskwallTaskType() {
        return taskwallTaskType;
    }

    public void setTaskwallTaskType(String taskwallTaskType) {
        this.taskwallTaskType = taskwallTaskType;
    }
    public String getTaskWallTaskId() {
        return taskWallTaskId;
    }

    public void setTaskWallTaskId(String taskWallTaskId) {
        this.taskWallTaskId = taskWallTaskId;
    }
    public boolean isTaskWallReportWebClose() {
        return taskWallReportWebClose;
    }

    public void setTaskWallReportWebClose(boolean taskWallReportWebClose) {
        this.taskWallReportWebClose = taskWallReportWebClose;
    }
    public String getReportTaskId() {
        return reportTaskId;
    }

    public void setReportTaskId(String reportTaskId) {
        this.reportTaskId = reportTaskId;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRotateTime() {
        return rotateTime;
    }

    public void setRotateTime(int rotateTime) {
        this.rotateTime = rotateTime;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public boolean isGotoActivityWhenClose() {
        return gotoActivityWhenClose;
    }

    public void setGotoActivityWhenClose(boolean gotoActivityWhenClose) {
        this.gotoActivityWhenClose = gotoActivityWhenClose;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchLdp() {
        return searchLdp;
    }

    public void setSearchLdp(String searchLdp) {
        this.searchLdp = searchLdp;
    }

    public String getSearchFromLoc() {
        return searchFromLoc;
    }

    public void setSearchFromLoc(String searchFromLoc) {
        this.searchFromLoc = searchFromLoc;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public boolean isEnableJSBridge() {
        return enableJSBridge;
    }

    public void setEnableJSBridge(boolean enableJSBridge) {
        this.enableJSBridge = enableJSBridge;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public boolean isIncludeRecent() {
        return includeRecent;
    }

    public void setIncludeRecent(boolean includeRecent) {
        this.includeRecent = includeRecent;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. The flags argument
     * i is not used. Any String field may be null, because writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(statusBarStyle);
        parcel.writeString(url);
        parcel.writeString(webId);
        parcel.writeInt(coin);
        parcel.writeInt(rotateTime);
        parcel.writeString(title);
        parcel.writeString(ref);

        parcel.writeString(searchKey);
        parcel.writeString(searchLdp);
        parcel.writeString(searchFromLoc);

        // showTitle alone goes in as a byte, and every later boolean goes in as an int of 1 or 0.
        // The reader therefore uses readByte here and readInt afterwards; mixing them up would
        // misalign every field that follows.
        parcel.writeByte((byte) (showTitle ? 1 : 0));
        parcel.writeString(adSource);

        parcel.writeString(taskwallTaskType);
        parcel.writeString(taskWallTaskId);
        // The boolean sequence here is uploadUrlJump, backCanClose, canDownload,
        // taskWallReportWebClose. This differs from the order the fields are declared in. Only
        // this write order matters, and the constructor repeats it.
        parcel.writeInt(uploadUrlJump?1:0);
        parcel.writeInt(backCanClose?1:0);
        parcel.writeInt(canDownload?1:0);
        parcel.writeInt(taskWallReportWebClose?1:0);
        parcel.writeString(fromPosition);
        parcel.writeInt(enableJSBridge?1:0);
        parcel.writeString(hintText);
        parcel.writeInt(includeRecent?1:0);
        parcel.writeInt(autoClose?1:0);
        // reportTaskId and coinToken are the last two entries. A new field appended after them on
        // both sides leaves every earlier position where it is.
        parcel.writeString(reportTaskId);

        parcel.writeString(coinToken);
    }

    /**
     * Returns 0, declaring that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. It is declared with the raw
     * Creator type, so createFromParcel and newArray return Object and hand off to the typed
     * helpers below.
     */
    public static final Parcelable.Creator<WebPageParams> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return allocArray(i);
        }

        // Hands off to the protected constructor, which is the only place the parcel layout is
        // read.
        public WebPageParams parseParcel(Parcel parcel) {
            return new WebPageParams(parcel);
        }

        // Returns an array of the requested size filled with nulls, as the Creator contract
        // expects for newArray.
        public WebPageParams[] allocArray(int size) {
            return new WebPageParams[size];
        }
    };

    /**
     * Reads in the same sequence writeToParcel uses. With two String reads swapped, for example,
     * url would receive webId's value.
     */
    protected WebPageParams(Parcel parcel) {
        statusBarStyle = parcel.readInt();
        url = parcel.readString();
        webId = parcel.readString();
        coin = parcel.readInt();
        rotateTime = parcel.readInt();
        title = parcel.readString();
        ref = parcel.readString();
        searchKey = parcel.readString();
        searchLdp = parcel.readString();
        searchFromLoc = parcel.readString();
        // Any non-zero byte counts as true, which matches the 1 or 0 written for showTitle.
        showTitle = parcel.readByte() != 0;
        adSource = parcel.readString();
        taskwallTaskType = parcel.readString();
        taskWallTaskId = parcel.readString();
        // Only exactly 1 reads as true here. writeToParcel emits only 1 or 0, so writer and reader
        // agree.
        uploadUrlJump = parcel.readInt()==1;
        backCanClose = parcel.readInt()==1;
        canDownload = parcel.readInt()==1;
        taskWallReportWebClose = parcel.readInt()==1;
        fromPosition = parcel.readString();
        enableJSBridge = parcel.readInt()==1;
        hintText = parcel.readString();
        includeRecent = parcel.readInt()==1;
        autoClose = parcel.readInt()==1;
        reportTaskId = parcel.readString();
        coinToken = parcel.readString();
    }
}
