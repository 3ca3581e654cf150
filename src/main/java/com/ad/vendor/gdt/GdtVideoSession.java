/*
 * Loads a rewarded video through the vendor SDK, publishes it on the shared adImpl for later
 * playback, and reports the reward when a fully played video is closed. loadAd captures
 * adImpl.defaultValue and a per-load RewardVideoState. onADLoad stores the ad in
 * adImpl.rewardVideoAD only if that value is unchanged, and delivers a FakeAdSdkData placeholder.
 * playVideo then shows the published ad on the main thread, first showing a tips dialog when the
 * boring data names an apk. On close after full playback, a broadcast carries the shared stats
 * params, the external request id and the click state.
 */
package com.ad.vendor.gdt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.ObjectContainer;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.model.bean.ad.FakeAdSdkData;
import com.ad.model.bean.ad.RewardVideoState;
import com.ad.model.bean.ad.boring.Tips;
import com.ad.session.video.VideoAdRequest;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkVideoAdSession;
import com.ad.view.dialog.RewardVideoPlayTipsDialog;
import com.base.config.multiapps.params.StatsParams;
import com.base.statistic.stats_own.AbstractStatistic;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

class GdtVideoSession extends BaseGdt implements SdkVideoAdSession {

    GdtVideoSession(GDTAdSdkImpl impl) {
        super(impl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper requestWrapper, String appId, String posId) {
        final String defaultValue = adImpl.defaultValue;
        // One state per load: it records the click and full play for this ad only and is read on
        // close.
        final RewardVideoState rewardState = new RewardVideoState();
        final ObjectContainer<RewardVideoAD> adContainer = new ObjectContainer<>();
        RewardVideoAD rewardVideoAD = new RewardVideoAD(adImpl.context, appId, posId, new RewardVideoADListener() {

            // Tracks a click since the last show; it is reset in onADShow and chooses the reported
            // step on close.
            boolean clicked = false;

            @Override
            public void onADLoad() {
                StatsFactory.sendLoader(requestWrapper, true);
                new RewardVideoState();

                // only publish the ad if no newer load has replaced this one
                if (TextUtils.equals(adImpl.defaultValue, defaultValue)) {
                    // The ad is published before the wrapper is told it is loaded, so playVideo
                    // can find it as soon as the load is delivered.
                    adImpl.rewardVideoAD = adContainer.obj;
                    ClickStatusRequestManager.sendNewRequest("", requestWrapper, adContainer.obj);
                    if (requestWrapper != null)
                        requestWrapper.onAdLoaded(new FakeAdSdkData(requestWrapper));
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                clicked = false;
                if (requestWrapper.sdkAdRequetExtras != null
                        && requestWrapper.sdkAdRequetExtras.boringData != null)
                    BoringAdDataUtil.onExpose(adImpl.context, requestWrapper.sdkAdRequetExtras.boringData);
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClick() {
                // Unlike clicked, this click state is only ever set to true for this load, so any
                // click before close is reported as EXTERNAL_CLICK_STATE true.
                rewardState
                        .setClickState(true);
                BoringAdDataUtil.onClick(adImpl.context, requestWrapper);
                GDTAdSdkData.cancelChannel(adImpl.notificationManager);
                clicked = true;
            }

            @Override
            public void onVideoComplete() {
                // Records the ad whose video finished playing on adImpl, separate from the
                // published rewardVideoAD.
                adImpl.currentRewardVideoAD = adContainer.obj;
                rewardState
                        .setPlayComplete(true);
            }

            @Override
            public void onADClose() {
                // The reward broadcast is sent only after a complete play; closing early skips it
                // but still notifies the request below.
                if (adImpl.context != null && rewardState
                        .isPlayComplete()) {
                    Intent intent = new Intent();
                    intent.setAction("com.advertisement.core.receiver.action.REWARD_VIDEO_PLAY_COMPLETE");
                    Bundle bundle = new Bundle();
                    // statsParams lives on adImpl and is changed in place, so values set here,
                    // such as sourceRef, stay for later closes.
                    if (adImpl.statsParams == null) {
                        adImpl.statsParams = new StatsParams();
                    }
                    adImpl.statsParams.setRewardType("sdk");
                    // The step is 2 when a click happened after the last show, otherwise 1.
                    if (clicked) {
                        adImpl.statsParams
                                .setStep("2");
                    } else {
                        adImpl.statsParams
                                .setStep("1");
                    }
                    adImpl.statsParams.setVideoType("app");
                    if (requestWrapper.sdkAdRequetExtras != null
                            && requestWrapper.sdkAdRequetExtras.boringData != null) {
                        // With reward style 1, the current ref is moved to sourceRef and ref
                        // becomes integral_wall_download.
                        if (requestWrapper.sdkAdRequetExtras.boringData
                                .getRewardStyle() == 1) {
                            adImpl.statsParams.setSourceRef(adImpl.statsParams
                                    .getRef());
                            adImpl.statsParams.setRef(AbstractStatistic.Ref.integral_wall_download
                                    .toString());
                        }
                        adImpl.statsParams.setRequestId(requestWrapper.sdkAdRequetExtras.boringData.getRid());
                    }
                    bundle.putParcelable("EXTRA_STATS_PARAMS", adImpl.statsParams);
                    // Reads sdkAdRequetExtras with the null check used a few lines above; the id is
                    // null when the extras are absent.
                    bundle.putString("EXTERNAL_REQRUST_ID", requestWrapper.sdkAdRequetExtras != null
                            ? requestWrapper.sdkAdRequetExtras.externalRequestId : null);
                    bundle.putBoolean("EXTERNAL_CLICK_STATE", rewardState.isClickState());
                    intent.putExtras(bundle);
                    // The broadcast goes out through adImpl.context, which was checked for null
                    // above.
                    adImpl.context.sendBroadcast(intent);
                }
                // This runs on every close, whether or not the video played through.
                if (requestWrapper != null && requestWrapper.sdkAdRequest instanceof VideoAdRequest) {
                    ((VideoAdRequest) requestWrapper.sdkAdRequest).onVideoPageClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                if (adError != null) {
                    StatsFactory.sendSdkLoadMessage("gdt___" + adError.getErrorCode() + "___"
                            + adError.getErrorMsg(), requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, adError.getErrorCode() + "___"
                            + adError.getErrorMsg());
                } else {
                    StatsFactory.sendSdkLoadMessage("gdt___-1___UNKNOWN", requestWrapper);
                    requestWrapper.onNoAd(requestWrapper, "failure");
                }
            }

        });
        adContainer.obj = rewardVideoAD;
        rewardVideoAD.loadAD();
    }

    @Override
    public void playVideo(FragmentActivity fa, int downloadType, final SDKAdLoader.SdkAdRequestWrapper srw) {

        String apkName = "";
        boolean hasApkTip = false;
        // Nothing is shown unless a load has published an ad and the boring data type equals sdk,
        // ignoring case; otherwise the call does nothing.
        if (adImpl.rewardVideoAD != null) {
            String adType = "";
            if (srw != null) {
                SDKAdLoader.SdkAdRequetExtras srwExtras = srw.sdkAdRequetExtras;
                if (srwExtras != null) {
                    if (srwExtras.boringData != null) {
                        adType = srwExtras.boringData.getType();
                        Tips tips = srwExtras.boringData.getTips();
                        if (tips != null && !TextUtils.isEmpty(tips.getApk())) {
                            hasApkTip = true;
                            apkName = tips.getApk();
                        }
                    }
                }
            }
            if ("sdk".equalsIgnoreCase(adType)) {
                // When the tips carry an apk name, a tips dialog is shown first and playback
                // starts only when it is dismissed.
                if (hasApkTip) {
                    RewardVideoPlayTipsDialog.show(fa, apkName, "gdt",
                            "apk", new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    showRewardVideo(srw);
                                }
                            });
                } else {
                    showRewardVideo(srw);
                }
            }
        }

    }

    /**
     * showAD is posted to the main looper. The posted run re-reads adImpl.rewardVideoAD when it
     * executes, so a newer load published in between is the one it shows.
     */
    private void showRewardVideo(SDKAdLoader.SdkAdRequestWrapper srw) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // If rewardVideoAD is null when the posted run executes, nothing is shown.
                if (adImpl.rewardVideoAD != null) {
                    adImpl.rewardVideoAD.showAD();
                }
            }
        });
    }

}
