/*
 * Serializable model of one feed list item ad, with the same fields and helpers as FeedsAdInfo
 * plus a scrollItems list and toAdData. Fields are filled through plain setters or by Gson, whose
 * @SerializedName annotations rename two of them. toAdData copies the landing page, source,
 * display type, title, tracker lists, ids and app download fields into a new AdData that has its
 * own AppInfo. The tracker text helpers, needShowAdLogo and getAdSdkVendor behave as in
 * FeedsAdInfo. The SDK ad object in the transient adSdkData is left out of Java serialization and,
 * by default, out of Gson.
 */
package com.ad.model.bean.feeds;

import com.ad.common.AdSdkVendor;
import com.ad.model.bean.ScrollItem;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedsListItemExtInfo implements Serializable {

    /**
     * Fixed stream version for Java serialization; the nested Extra declares none, so its version
     * is computed from its members.
     */
    private static final long serialVersionUID = 8838759322027914786L;

    /**
     * Ydt tracking keys and view id for this item, held in the extra field and not copied by
     * toAdData.
     */
    public static class Extra implements Serializable {
        private String clickKey;
        private String impressionKey;
        private String viewId;
        private String conversionKey;

        public String getClickKey() {
            return clickKey;
        }

        public void setClickKey(String clickKey) {
            this.clickKey = clickKey;
        }

        public String getViewId() {
            return viewId;
        }

        public void setViewId(String viewId) {
            this.viewId = viewId;
        }

        public String getImpressionKey() {
            return impressionKey;
        }

        public void setImpressionKey(String impressionKey) {
            this.impressionKey = impressionKey;
        }

        public String getConversionKey() {
            return conversionKey;
        }

        public void setConversionKey(String conversionKey) {
            this.conversionKey = conversionKey;
        }
    }

    /**
     * Per-item download progress; downLoadState uses the DOWNLOAD_STATE_* codes 0 to 3, and
     * updateProcessTime records when the progress display was last refreshed.
     */
    public static class DownloadStateInfo implements Serializable {
        private static final long serialVersionUID = 1021609031935960037L;
        public static int DOWNLOAD_STATE_NOT_START = 0;
        public static int DOWNLOAD_STATE_DOWNLOADING = 1;
        public static int DOWNLOAD_STATE_PAUSE = 2;
        public static int DOWNLOAD_STATE_SUCCESS = 3;

        /**
         * Starts as not started for every new instance.
         */
        public int downLoadState = DOWNLOAD_STATE_NOT_START;
        public double dowloadPercent;
        public String downloadInfoText;

        /**
         * 最后一次更新进度显示的时间戳
         */
        public long updateProcessTime = 0;
    }

    /**
     * display type:small pic, big pic or video etc.
     */
    String adt;

    public String getAdt() {
        return adt;
    }

    public void setAdt(String adt) {
        this.adt = adt;
    }

    /**
     * ad pic list
     */
    List<String> images;

    /**
     * Returns the stored list reference, not a copy; toAdData does not carry images over.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * ad id
     */
    String adid;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * ad position id.
     */
    String adPositionId;

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    /**
     * 数据类型
     */
    String dataType;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * ad style
     */
    String adStyle;

    public String getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(String adStyle) {
        this.adStyle = adStyle;
    }

    /**
     * ad landing page
     */
    String ldp;

    public String getLdp() {
        return ldp;
    }

    public void setLdp(String ldp) {
        this.ldp = ldp;
    }

    /**
     * 广告源，该广告的来源
     */
    String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * ad title
     */
    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ad view (isn't click) trackers
     */
    List<String> exp;

    public List<String> getExp() {
        return exp;
    }

    public void setExp(List<String> exp) {
        this.exp = exp;
    }

    /**
     * 获取exp数组的String串表示
     */
    public String getExpArrayString() {
        // Builds [ plus the elements joined by commas with no trailing comma, then ]. For example,
        // x, y and z give [x,y,z], and null or empty gives []. Elements are not quoted.
        String result = "[";
        if (exp != null && exp.size() > 0) {
            for (int idx = 0; idx < exp.size(); idx++) {
                if (idx == exp.size() - 1) {
                    result += exp.get(idx);
                } else {
                    result += exp.get(idx) + ",";
                }
            }
        }
        result += "]";
        return result;
    }

    /**
     * ad click trackers
     */
    List<String> click;

    public List<String> getClick() {
        return click;
    }

    /**
     * 获取click数组的String串表示
     */
    public String getClickArrayString() {
        // Click tracker version of the same join; a null or empty list gives [].
        String result = "[";
        if (click != null && click.size() > 0) {
            for (int idx = 0; idx < click.size(); idx++) {
                if (idx == click.size() - 1) {
                    result += click.get(idx);
                } else {
                    result += click.get(idx) + ",";
                }
            }
        }
        result += "]";
        return result;
    }

    /**
     * Appends pkgName to every tracker inside the brackets. For example, trackers c1 and c2 with
     * pkgName q give [c1q,c2q], and a null pkgName adds the text null.
     */
    public String getClickArrayString(String pkgName) {
        String result = "[";
        if (click != null && click.size() > 0) {
            for (int idx = 0; idx < click.size(); idx++) {
                if (idx == click.size() - 1) {
                    result += click.get(idx) + pkgName;
                } else {
                    result += click.get(idx) + pkgName + ",";
                }
            }
        }
        result += "]";
        return result;
    }

    public void setClick(List<String> click) {
        this.click = click;
    }

    /**
     * brief description of ad
     */
    String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Ad competition sequence
     */
    ArrayList<String> order;

    public ArrayList<String> getOrder() {
        return order;
    }

    /**
     * Only the first element is used, by getAdSdkVendor.
     */
    public void setOrder(ArrayList<String> order) {
        this.order = order;
    }

    /**
     * Ad competition win sdk
     */
    String showFrom;

    public String getShowFrom() {
        return showFrom;
    }

    public void setShowFrom(String showFrom) {
        this.showFrom = showFrom;
    }

    String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    FeedsListDownloadAppInfo appInfo;

    public FeedsListDownloadAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(FeedsListDownloadAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * current download state
     */
    public DownloadStateInfo downloadStateInfo = new DownloadStateInfo();

    private long vsize;

    public long getVsize() {
        return vsize;
    }

    public void setVsize(long vsize) {
        this.vsize = vsize;
    }

    private long vts;

    public long getVts() {
        return vts;
    }

    public void setVts(long vts) {
        this.vts = vts;
    }

    private VideoTracker videoTracker;

    public VideoTracker getVideoTracker() {
        return videoTracker;
    }

    public void setVideoTracker(VideoTracker videoTracker) {
        this.videoTracker = videoTracker;
    }

    /**
     * ydt depend are passed in this extra.
     */
    private Extra extra;

    /**
     * Stays null unless set; toAdData ignores it.
     */
    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    private String simpleTitle;

    public String getSimpleTitle() {
        return simpleTitle;
    }

    public void setSimpleTitle(String simpleTitle) {
        this.simpleTitle = simpleTitle;
    }

    /**
     * 是否展示广告的logo
     */
    private String showAdlogo;

    public String getShowAdlogo() {
        return showAdlogo;
    }

    public void setShowAdlogo(String showAdlogo) {
        this.showAdlogo = showAdlogo;
    }

    /**
     * 是否需要显示广告logo
     */
    public boolean needShowAdLogo() {
        // Shows the logo unless showAdlogo is exactly false, so null, an empty string or FALSE all
        // show it.
        return !"false".equals(showAdlogo);
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 结构化广告的icon地址
     */
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * 结构化广告的副标题
     */
    private String subTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * 结构化广告的id
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /***
     * 结构化广告的按钮文字
     */
    private String button;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    /**
     * 结构化广告的展示样式
     */
    String webViewStyle;

    public String getWebViewStyle() {
        return webViewStyle;
    }

    public void setWebViewStyle(String webViewStyle) {
        this.webViewStyle = webViewStyle;
    }


    /**
     * 结构化广告sdk的展示样式
     */
    String sdkStyle;

    public void setSdkStyle(String sdkStyle) {
        this.sdkStyle = sdkStyle;
    }

    public String getSdkStyle() {
        return sdkStyle;
    }

    /**
     * 微信小程序链接
     */
    String miniPath;

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    /**
     * 微信小程序ID
     */
    String miniPid;

    public String getMiniPid() {
        return miniPid;
    }

    public void setMiniPid(String miniPid) {
        this.miniPid = miniPid;
    }

    /**
     * 广告任务ID
     */
    @SerializedName("traceId")
    String wallTaskId;

    /**
     * Gson binds this field to the JSON key traceId.
     */
    public String getWallTaskId() {
        return wallTaskId;
    }

    public void setWallTaskId(String wallTaskId) {
        this.wallTaskId = wallTaskId;
    }

    /**
     * 微信小程序（应用）ID
     */
    @SerializedName("mId")
    String wxAppId;

    /**
     * Gson binds this field to the JSON key mId.
     */
    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    /**
     * 停留时间
     */
    private int stayCoinTime;

    public int getStayCoinTime() {
        return stayCoinTime;
    }

    public void setStayCoinTime(int stayCoinTime) {
        this.stayCoinTime = stayCoinTime;
    }

    private List<ScrollItem> scrollItems;

    /**
     * Builds a fresh AdData on every call. Only ldp, source, adt, showFrom, adStyle, title, exp,
     * click, adid and the app download fields are carried over; images, desc, videoUrl, extra, the
     * mini-program fields and the structured-ad fields are dropped. The type is always api,
     * whatever the source says.
     */
    public AdData toAdData() {
        AdData adData = new AdData();
        // This local AppInfo is the boring model type and shadows the FeedsListDownloadAppInfo
        // field, which is read through this.appInfo.
        AppInfo appInfo = new AppInfo();
        // With no download info the AdData still gets an empty AppInfo rather than null; when the
        // info is present, ten fields are copied one by one.
        if (this.appInfo != null) {
            appInfo.setDeeplink(this.appInfo.getDeepLink());
            appInfo.setDful(this.appInfo.getDful());
            appInfo.setDpul(this.appInfo.getDpul());
            appInfo.setDsul(this.appInfo.getDsul());
            appInfo.setName(this.appInfo.getName());
            appInfo.setPkgName(this.appInfo.getPkgName());
            appInfo.setRetry(this.appInfo.getRetry());
            appInfo.setRetryDelay(this.appInfo.getRetryDelay());
            appInfo.setSful(this.appInfo.getSful());
            appInfo.setSuul(this.appInfo.getSuul());
        }
        // The landing page becomes the AdData click URL.
        adData.setClickUrl(this.ldp);
        adData.setAppInfo(appInfo);
        adData.setSource(source);
        adData.setType("api");
        adData.setAdt(adt);
        adData.setShowFrom(showFrom);
        adData.setAdStyle(adStyle);
        adData.setAdTitle(title);
        // The impression and click lists are passed as the same objects this item holds.
        adData.setImpressionTrackers(exp);
        adData.setClickTrackers(click);
        adData.setAdId(adid);
        return adData;
    }

    /**
     * Resolves the vendor from the first entry of order alone; a null or empty order gives NONE.
     */
    public AdSdkVendor getAdSdkVendor() {
        if (order != null && order.size() > 0) {
            // order 里有多种sdk ID，默认只获取第一条
            return AdSdkVendor.getFromCode(order.get(0));
        }
        return AdSdkVendor.NONE;
    }

    // 代表此广告来自某个SDK
    public transient Object adSdkData;
}
