/*
 * Serves as the Boring API session factory and as the shared state of its sessions. loadSdkAd maps
 * the request to an sdk ad type, creates the matching session, starts its load, and keeps it so
 * playRewardVideo can reach it. The video session writes the loaded ad, the result, the request id
 * and the external request id into the package fields here. The getters, isRewardVideoComplete and
 * clearRewardVideo read or reset those fields.
 */
package com.ad.vendor.bo;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.vendor.AdSession;
import com.ad.vendor.BoSdkAdTypeCalculator;
import com.ad.vendor.SessionFactory;
import com.ad.vendor.VideoAdSession;
import com.base.config.multiapps.params.StatsParams;
import com.obrotix.reward.RewardVideoActivity;

import java.util.List;

/**
 * Boring API 广告实现类
 */
public class BoringAdSdkImpl implements SessionFactory<AdSession> {
    /**
     * Id of the most recent video loadAd; a response whose request id differs from it is dropped.
     */
    String adId = "";

    /**
     * Latest loaded reward ad; null after an empty response or clearRewardVideo.
     */
    AdData rewardVideoData;
    AdDataResult<List<AdData>> rewardVideoResult;
    /**
     * 已开始播放的视频对象
     */
    AdData completedVideoData;
    /**
     * Set through setStatsParams and passed on when the reward video activity opens.
     */
    StatsParams statsParams;
    String externalRequestId = "";
    public static final String NativeExpressPosID_REWARD_VIDEO_TEST = "001050000002";

    static String scrambledKey = "YOUR_POSITION_TOKEN";


    public void setStatsParams(StatsParams statsParams) {
        this.statsParams = statsParams;
    }

    public BoringAdSdkImpl(Context context, SDKAdLoader imp) {


    }

    @Override
    public AdSession createSession(int requestType) {
        // Types 0 and 1 give a video session that shares this impl, and 51 gives a banner session.
        // Any other type returns null, which loadSdkAd reports as onNoAd.
        switch (requestType) {
            case 0:
            case 1:
                return new BoVideoSession(this);
            case 51:
                return new BoWebBannerSession();
        }
        return null;
    }

    /**
     * Last session created; each load replaces it, so after a banner load playRewardVideo does
     * nothing.
     */
    private AdSession session;

    public void loadSdkAd(SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        BoSdkAdTypeCalculator calculator = BoSdkAdTypeCalculator.getInstance();
        // The session type comes from the vendor, the extras and the request type together, not
        // from the request type alone.
        int sdkAdType = calculator.calculate(AdSdkVendor.BORING_API, wrapper.sdkAdRequetExtras, wrapper.requestType);

        session = createSession(sdkAdType);
        if (session != null) {
            session.loadAd(wrapper);
        } else {
            wrapper.onNoAd(wrapper, "can't find target type");
        }
    }

    public void playRewardVideo(FragmentActivity act, int videoRequestCode, SDKAdLoader.SdkAdRequestWrapper sdkRequest) {
        // A null or non-video session makes this a silent no-op.
        if (session instanceof VideoAdSession) {
            ((VideoAdSession) session).playVideo(act, videoRequestCode, sdkRequest);
        }

    }

    public boolean isRewardVideoComplete() {
         if (completedVideoData == null) {
            return false;
        }
        // True only when the activity's static completion record has a non-empty ad id equal to
        // the ad that playVideo started. For example, started "x" and recorded "x" gives true; no
        // record gives false.
        return RewardVideoActivity.sVideoCompleteData != null
                && !TextUtils.isEmpty(RewardVideoActivity.sVideoCompleteData.getAdId()) && TextUtils.equals(RewardVideoActivity.sVideoCompleteData.getAdId(), completedVideoData.getAdId());
    }

    /**
     * adId, externalRequestId and session are kept, so a later response for the current adId can
     * still store new data.
     */
    public void clearRewardVideo() {

        rewardVideoData = null;
        rewardVideoResult = null;
        completedVideoData = null;
    }

    public AdData getRewardVideoData() {
        return rewardVideoData;
    }



    public AdDataResult<List<AdData>> getRewardVideoBoringResult() {
        return rewardVideoResult;
    }

    public int getParentViewHeight(int width, RequestType type) {
        return 0;
    }
}
