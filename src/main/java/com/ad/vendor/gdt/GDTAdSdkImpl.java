/*
 * Acts as the GDT session factory and entry point. loadSdkAd resolves the position id, with
 * non-empty extras overriding config, writes it back into the extras, and reads the app id from
 * the vendor config. It then maps the request to an sdk ad type and starts the matching session,
 * keeping that session for playRewardVideo. Reward-video completion is an identity check between
 * two RewardVideoAD fields, which clearRewardVideo resets by nulling one of them.
 */
package com.ad.vendor.gdt;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.AdVendorConfig;
import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.vendor.BoSdkAdTypeCalculator;
import com.ad.vendor.SdkAdSession;
import com.ad.vendor.SdkVideoAdSession;
import com.ad.vendor.SessionFactory;
import com.advertisement.core.R;
import com.base.config.multiapps.params.StatsParams;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GDTAdSdkImpl implements SessionFactory<SdkAdSession> {
    public static final String TAG = "SDKAdLoader_GDT";
    /**
     * isRewardVideoComplete compares these two fields by identity; clearRewardVideo nulls only
     * rewardVideoAD.
     */
    RewardVideoAD currentRewardVideoAD;
    RewardVideoAD rewardVideoAD;
    String defaultValue = "";

    NotificationManager notificationManager;
    Context context;
    /**
     * Last session created; each load replaces it, so playRewardVideo works only while the last
     * load was a video.
     */
    private SdkAdSession session;
    StatsParams statsParams;


    public GDTAdSdkImpl(final Context app, SDKAdLoader loader) {
        this.loader = loader;
        this.context = app;
        if (context != null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

    }

    private SDKAdLoader loader;

    @Override
    public SdkAdSession createSession(int key) {
        // Keys 0, 10, 20, 21, 51, 52 and 70 map to specific sessions, and any other key gets a
        // feeds session, so a session object is always returned.
        switch (key) {
            case 0:
                return new GdtVideoSession(this);
            case 10:
                return new GdtSplashSession(this);
            case 20:
                return new GdtNativeSession(this);
            case 21:
                return new GdtExpressSession(this);
            case 51:
            case 52:
                return new GdtBannerSession(this);
            case 70:
                return new GdtInteractionSession(this);
        }
        return new GdtFeedsSession(this);
    }

    public void loadSdkAd(SDKAdLoader.SdkAdRequestWrapper wrapper) {

        if (wrapper == null) {
            return;
        }

        // The default id comes from config for the request's type; a non-empty adPositionId in the
        // extras replaces it.
        String posId = getPositionId2(wrapper.requestType);

        if (wrapper.sdkAdRequetExtras != null && !TextUtils.isEmpty(wrapper.sdkAdRequetExtras.adPositionId)) {
            posId = wrapper.sdkAdRequetExtras.adPositionId;
        }

        // Writing the resolved id back lets later readers of the extras see the id that was
        // actually used.
        if (wrapper.sdkAdRequetExtras != null) {
            wrapper.sdkAdRequetExtras.adPositionId = posId;
        }
        String appId = BoAdManager.getAdVendor(AdSdkVendor.GDT).getAppId();

        BoSdkAdTypeCalculator calculator = BoSdkAdTypeCalculator.getInstance();
        int sdkAdType = calculator.calculate(AdSdkVendor.GDT, wrapper.sdkAdRequetExtras, wrapper.requestType);

        // Unknown types fall back to the feeds session, so unlike the Boring impl there is no
        // onNoAd path here.
        session = createSession(sdkAdType);
        if (session != null) {
            session.loadAd(wrapper, appId, posId);
        }
    }

    public void playRewardVideo(FragmentActivity act, SDKAdLoader.SdkAdRequestWrapper request) {

        // The request code passed on is always 0.
        if (session instanceof SdkVideoAdSession) {
            ((SdkVideoAdSession) session).playVideo(act, 0, request);
        }
    }

    public void clearRewardVideo() {
        rewardVideoAD = null;
    }

    public boolean isRewardVideoComplete() {
        // True only when both fields are set and hold the same object. For example, after
        // clearRewardVideo rewardVideoAD is null, so the result is false.
        boolean isSameObject = currentRewardVideoAD != null && currentRewardVideoAD == rewardVideoAD;
        return isSameObject;
    }

    public int getParentViewHeight(int width, RequestType type) {
        // Ignores width and type and returns the fixed banner height dimension; it needs a
        // non-null context.
        Resources resources = this.context.getResources();

        return resources.getDimensionPixelSize(R.dimen.gdt_up_banner_height);
    }

    public void setStatsParams(StatsParams statsParams) {
        this.statsParams = statsParams;
    }

    /**
     * Reads the configured position id for the request type from the GDT vendor config.
     */
    String getPositionId2(RequestType requestType) {
        AdVendorConfig adVendorConfig = BoAdManager.getAdVendor(AdSdkVendor.GDT);
        return adVendorConfig.getPositionId(requestType);
    }
}
