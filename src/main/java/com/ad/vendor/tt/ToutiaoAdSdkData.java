package com.ad.vendor.tt;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.config.AdSdkDataInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲sdk包装: a self-rendered TT native or feed ad as AdSdkDataInterface, the counterpart of
 * GDTAdSdkData.
 */
public class ToutiaoAdSdkData implements AdSdkDataInterface {
    public static final String TAG = "SDKAdLoader_Toutiao";
    /**
     * The notification channel of the TT SDK's app downloads.
     */
    static final String TT_DOWNLOAD_CHANNEL = "111111";

    AdInteractiveListener interactiveListener;
    Context context;
    TTNativeAd nativeAd;
    SDKAdLoader.SdkAdRequestWrapper requestWrapper;
    private NotificationManager notificationManager;

    public ToutiaoAdSdkData(TTNativeAd data, SDKAdLoader.SdkAdRequestWrapper requestWrapper, Context context) {
        this.nativeAd = data;
        this.context = context;
        this.requestWrapper = requestWrapper;
        if (context != null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Like GDTAdSdkData.cancelChannel: when isHiddenAd is set, deletes the TT downloads'
     * notification channel 2 s and 6 s after a click. Needs a thread with a Looper.
     */
    public static void cancelChannel(final NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;                    //8.0以下手机是没有渠道这个说法的
        }
        if (BoAdManager.getGlobalConfig().isHiddenAd) {
            Runnable delete = new Runnable() {
                @Override
                public void run() {
                    if (notificationManager != null) {
                        notificationManager.deleteNotificationChannel(TT_DOWNLOAD_CHANNEL);
                    }
                }
            };
            new Handler().postDelayed(delete, 2000);
            new Handler().postDelayed(delete, 6000);
        }
    }

    /**
     * A click on a template ad that downloads an app counts for its own ad's task.
     */
    public static void handleTemplateDownloadTask(TTNativeExpressAd ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            handleDownloadTask(wrapper);
        }
    }

    /**
     * A click on a reward video that downloads an app counts for its own ad's task.
     */
    public static void handleRewardDownloadTask(TTRewardVideoAd ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (ad != null && ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            handleDownloadTask(wrapper);
        }
    }

    /**
     * Fires the own ad's task trackers when it is a task ad.
     */
    private static void handleDownloadTask(SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (wrapper != null && wrapper.sdkAdRequetExtras != null && wrapper.sdkAdRequetExtras.boringData != null) {
            AdData boringData = wrapper.sdkAdRequetExtras.boringData;
            if (boringData.isTask()) {
                BoringAdDataUtil.task(boringData);
            }
        }
    }

    @Override
    public void onExpose(View contentView, View displayView) {

    }

    @Override
    public void onExpose(View adView, RequestType requestType) {
        onExpose(adView, requestType, null);
    }

    /**
     * Registers the ad's views with the SDK, which reports the show and the clicks. The container
     * is adView when it is a ViewGroup, else its parent; the click target is view when given,
     * else every child of the container (or adView itself).
     */
    @Override
    public void onExpose(View adView, RequestType requestType, ViewGroup view) {
        if (adView == null) {
            return;
        }
        ViewGroup container = adView instanceof ViewGroup ? (ViewGroup) adView : (ViewGroup) adView.getParent();
        if (container == null) {
            return;
        }
        List<View> clickViews = new ArrayList<>();
        if (view != null) {
            clickViews.add(view);
        } else if (adView instanceof ViewGroup) {
            for (int i = 0; i < container.getChildCount(); i++) {
                clickViews.add(container.getChildAt(i));
            }
        } else {
            clickViews.add(adView);
        }
        nativeAd.registerViewForInteraction(container, clickViews, new ArrayList<View>(), new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View v, TTNativeAd ad) {
                onAdClick();
            }

            @Override
            public void onAdCreativeClick(View v, TTNativeAd ad) {
                onAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    private void onAdClick() {
        if (interactiveListener != null) {
            interactiveListener.onAdClick();
        }
        cancelChannel(notificationManager);
    }

    @Override
    public View getDisplayView() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClick(View view, MotionEvent downEvent, MotionEvent event) {

    }

    @Override
    public String getImageUrl() {
        List<String> urls = getImageUrls();
        return urls.isEmpty() ? "" : urls.get(0);
    }

    @Override
    public List<String> getImageUrls() {
        List<String> urls = new ArrayList<>();
        if (nativeAd.getImageList() != null) {
            for (TTImage image : nativeAd.getImageList()) {
                if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                    urls.add(image.getImageUrl());
                }
            }
        }
        return urls;
    }

    /**
     * Video mode first, then three or more images, then a large image or a FEEDS_BIG request,
     * else left text with right image.
     */
    @Override
    public ResponseAdType getResponseAdType() {
        if (nativeAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
            return ResponseAdType.VIDEO;
        } else if (getImageUrls().size() >= 3) {
            return ResponseAdType.THREE_SMALL_IMAGE;
        } else if (nativeAd.getImageMode() == TTAdConstant.IMAGE_MODE_LARGE_IMG
                || (requestWrapper != null && RequestType.FEEDS_BIG == requestWrapper.requestType)) {
            return ResponseAdType.ONE_BIG_IMAGE;
        } else {
            return ResponseAdType.LEFT_TEXT_RIGHT_IMAGE;
        }
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public String getPkg() {
        return findAdSdkInfo().getPkg();
    }

    @Override
    public SDKAdLoader.SdkAdRequestWrapper getSdkAdRequestWrapper() {
        return requestWrapper;
    }

    @Override
    public String getContent() {
        return nativeAd.getDescription();
    }

    /**
     * Falls back to the main image when the ad has no icon.
     */
    @Override
    public String getIcon() {
        TTImage icon = nativeAd.getIcon();
        if (icon != null && !TextUtils.isEmpty(icon.getImageUrl())) {
            return icon.getImageUrl();
        }
        return getImageUrl();
    }

    @Override
    public boolean isDownload() {
        return nativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    @Override
    public void setAdInteractiveListener(AdInteractiveListener listener) {
        interactiveListener = listener;
    }

    @Override
    public void destroy() {
    }

    /**
     * A feed video ad plays in its own view, put into displayView (a ViewGroup) at the given size.
     */
    @Override
    public void bindVideo(View displayView, int width, int height) {
        if (nativeAd instanceof TTFeedAd && nativeAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO
                && displayView instanceof ViewGroup) {
            View videoView = ((TTFeedAd) nativeAd).getAdView();
            if (videoView != null && videoView.getParent() == null) {
                ViewGroup group = (ViewGroup) displayView;
                group.addView(videoView, new ViewGroup.LayoutParams(width, height));
            }
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        return findAdSdkInfo();
    }

    /**
     * The SDK info of the own ad data when there is one, else an empty AdSdkInfo; never null.
     */
    private AdSdkInfo findAdSdkInfo() {
        if (requestWrapper != null && requestWrapper.sdkAdRequetExtras != null && requestWrapper.sdkAdRequetExtras.boringData != null) {
            AdSdkInfo boringSdkAdInfo = requestWrapper.sdkAdRequetExtras.boringData.getAdSdkInfo();
            if (boringSdkAdInfo != null) {
                return boringSdkAdInfo;
            }
        }
        return new AdSdkInfo();
    }

    @Override
    public String getCreativeText() {
        String text = nativeAd.getButtonText();
        return TextUtils.isEmpty(text) ? "立即查看" : text;
    }
}
