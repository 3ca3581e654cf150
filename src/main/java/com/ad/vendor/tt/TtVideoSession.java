/*
 * Loads a rewarded video ad from the ByteDance open ad SDK, keeps it in shared fields of
 * ToutiaoAdAdkImpl, and plays it later on request. loadAd stores the loaded ad in rewardVideoAd
 * and attaches interaction and download listeners. It then reports success with a FakeAdSdkData
 * built from the wrapper, so the wrapper does not hold the SDK ad. The listeners update shared
 * state: statsParams, pendingRewardVideoAd and the loaded flag. They also send a completion
 * broadcast when a fully watched video is closed. playVideo needs loadAd to have stored an ad
 * first; it may show a tips dialog, then shows the ad on the UI thread.
 */
package com.ad.vendor.tt;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.click.ClickStatusRequestManager;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.FakeAdSdkData;
import com.ad.model.bean.ad.RewardVideoState;
import com.ad.model.bean.ad.boring.Tips;
import com.ad.session.video.VideoAdRequest;
import com.ad.stats.StatsFactory;
import com.ad.vendor.SdkVideoAdSession;
import com.ad.view.dialog.RewardVideoPlayTipsDialog;
import com.base.clog.Logger;
import com.base.common.tools.system.ActivityUtil;
import com.base.config.multiapps.params.StatsParams;
import com.base.statistic.stats_own.AbstractStatistic;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class TtVideoSession extends BaseTT implements SdkVideoAdSession {

    TtVideoSession(ToutiaoAdAdkImpl toutiaoAdImpl) {
        super(toutiaoAdImpl);
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper wrapper, String appId, String codeId) {
        // The ad native is created from the shared context; nothing here checks that the context
        // is non-null.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(toutiaoAdImpl.context);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        // lastError is read now and compared again when the ad arrives, so the load callback can
        // tell whether the shared value changed in between.
        final String lastError = toutiaoAdImpl.lastError;
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // barClicked belongs to this listener, so it is shared by every callback of the ad it
            // loads: reset on show, set on bar click, and read on close to pick the stats step.
            boolean barClicked = false;

            @Override
            public void onError(int code, String message) {
                StatsFactory.sendSdkLoadMessage("toutiao___" + code + "___" + message, wrapper);
                wrapper.onNoAd(wrapper, message);
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // A null ad is routed through onError, so stats get two messages:
                // "toutiao___-1___empty" here and "toutiao___-1___empty data" from onError,
                // followed by onNoAd.
                if (ad == null) {
                    StatsFactory.sendSdkLoadMessage("toutiao___-1___empty", wrapper);
                    onError(-1, "empty data");
                    return;
                }

                // The load is counted and registered for click tracking before the staleness
                // check, so an ad that is then dropped is still counted.
                StatsFactory.sendLoader(wrapper, true);
                ClickStatusRequestManager.sendNewRequest("", wrapper, ad);
                // One state object per loaded ad records whether the bar was clicked and whether
                // playback completed; the callbacks below share it.
                final RewardVideoState state = new RewardVideoState();

                //只处理最近一次请求回调的广告，过期请求回调的广告丢弃不处理
                if (!TextUtils.equals(toutiaoAdImpl.lastError, lastError)) {
                    return;
                }

                // This replaces whatever ad was stored before; playVideo and the callbacks below
                // read this shared field, not the local ad.
                toutiaoAdImpl.rewardVideoAd = ad;
                toutiaoAdImpl.rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // Each new showing starts with barClicked cleared, so a click from an
                        // earlier showing does not change the close step.
                        barClicked = false;
                        BoringAdDataUtil.onExpose(toutiaoAdImpl.context, wrapper);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        state.setClickState(true);
                        if (wrapper.sdkAdRequetExtras != null && wrapper.sdkAdRequetExtras.boringData != null) {
                            AdSdkInfo adSdkInfo = wrapper.sdkAdRequetExtras.boringData.getAdSdkInfo();
                            if (adSdkInfo != null) {
                                // The click action records whether the video had completed when
                                // the bar was clicked: "5" after completion, "4" before it.
                                if (state.isPlayComplete()) {
                                    adSdkInfo.setClickAction("5");
                                } else {
                                    adSdkInfo.setClickAction("4");
                                }
                                BoringAdDataUtil.onClick(toutiaoAdImpl.context,
                                        wrapper.sdkAdRequetExtras.boringData,
                                        adSdkInfo.getTitle(),
                                        adSdkInfo.isDownload(),
                                        adSdkInfo.getPkg());
                            } else {
                                BoringAdDataUtil.onClick(toutiaoAdImpl.context, wrapper.sdkAdRequetExtras.boringData);
                            }

                            wrapper.sdkAdRequetExtras.boringData.isTask();

                            // Download-task handling runs only when boring data exists, while the
                            // channel cancel and barClicked below run on every bar click.
                            ToutiaoAdSdkData.handleRewardDownloadTask(toutiaoAdImpl.rewardVideoAd, wrapper);
                        }
                        ToutiaoAdSdkData.cancelChannel(toutiaoAdImpl.notificationManager);
                        barClicked = true;
                    }

                    @Override
                    public void onAdClose() {
                        // The completion broadcast is sent only when the video played to the end
                        // and a context exists; an early close skips it, but the close is still
                        // passed to a VideoAdRequest below.
                        if (toutiaoAdImpl.context != null && state.isPlayComplete()) {
                            Intent intent = new Intent();
                            intent.setAction("com.advertisement.core.receiver.action.REWARD_VIDEO_PLAY_COMPLETE");
                            Bundle bundle = new Bundle();
                            // statsParams is created lazily and then changed in place on the
                            // shared impl, so fields not rewritten here keep values from earlier
                            // ads, such as the video type when no ad is stored.
                            if (toutiaoAdImpl.statsParams == null) {
                                toutiaoAdImpl.statsParams = new StatsParams();
                            }
                            toutiaoAdImpl.statsParams.setRewardType("sdk");
                            // Step "2" means the bar was clicked during this showing, "1" that it
                            // was not.
                            if (barClicked) {
                                toutiaoAdImpl.statsParams.setStep("2");
                            } else {
                                toutiaoAdImpl.statsParams.setStep("1");
                            }
                            if (toutiaoAdImpl.rewardVideoAd != null) {
                                if (toutiaoAdImpl.rewardVideoAd.getInteractionType() == 4) {
                                    toutiaoAdImpl.statsParams.setVideoType("app");
                                } else {
                                    toutiaoAdImpl.statsParams.setVideoType("h5");
                                }
                            }
                            if (wrapper.sdkAdRequetExtras != null && wrapper.sdkAdRequetExtras.boringData != null) {
                                if (wrapper.sdkAdRequetExtras.boringData.getRewardStyle() == 1) {
                                    // For reward style 1 the current ref moves to sourceRef and
                                    // the ref becomes integral_wall_download.
                                    toutiaoAdImpl.statsParams.setSourceRef(toutiaoAdImpl.statsParams.getRef());
                                    toutiaoAdImpl.statsParams.setRef(AbstractStatistic.Ref.integral_wall_download.toString());
                                }
                                toutiaoAdImpl.statsParams.setRequestId(wrapper.sdkAdRequetExtras.boringData.getRid());
                            }
                            bundle.putParcelable("EXTRA_STATS_PARAMS", toutiaoAdImpl.statsParams);
                            // The external request id is null when the wrapper has no extras.
                            bundle.putString("EXTERNAL_REQRUST_ID", wrapper.sdkAdRequetExtras != null
                                    ? wrapper.sdkAdRequetExtras.externalRequestId : null);
                            bundle.putBoolean("EXTERNAL_CLICK_STATE", state.isClickState());
                            intent.putExtras(bundle);
                            toutiaoAdImpl.context.sendBroadcast(intent);
                        }
                        if (wrapper != null) {
                            if (wrapper.sdkAdRequest instanceof VideoAdRequest) {
                                ((VideoAdRequest) wrapper.sdkAdRequest).onVideoPageClose();
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion copies the current ad into pendingRewardVideoAd before the
                        // state is marked complete, which onAdClose and onAdVideoBarClick later
                        // read.
                        toutiaoAdImpl.pendingRewardVideoAd = toutiaoAdImpl.rewardVideoAd;
                        if (wrapper.sdkAdRequetExtras != null && wrapper.sdkAdRequetExtras.boringData != null) {
                            BoringAdDataUtil.onVideoCompleteExpose(wrapper.sdkAdRequetExtras.boringData);
                        }
                        state.setPlayComplete(true);
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        // Only the verify flag, amount and name are logged; the other arguments
                        // are not used.
                        Logger.d("SDKAdLoader_Toutiao", "verify:" + b + " amount:" + i + " name:" + s);
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                toutiaoAdImpl.rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // The shared loaded flag is cleared when the download goes idle and set
                        // once a download becomes active; other download events leave it
                        // unchanged.
                        toutiaoAdImpl.loaded = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!toutiaoAdImpl.loaded) {
                            toutiaoAdImpl.loaded = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                // onAdLoaded is reached only by ads that pass the staleness check, after the ad is
                // stored and both listeners are attached.
                wrapper.onAdLoaded(new FakeAdSdkData(wrapper));
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    @Override
    public void playVideo(final FragmentActivity activity, int play_video_type, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // With no stored ad, playVideo does nothing and gives no callback.
        if (toutiaoAdImpl.rewardVideoAd != null) {
            String source = "";
            String scene = "";
            String url = "";
            boolean needShowTips = false;
            // Source, scene and tip url come from the boring data; interaction type 4 selects the
            // apk tip, any other type the h5 tip, and an empty tip leaves needShowTips false.
            if (wrapper != null && wrapper.sdkAdRequetExtras != null && wrapper.sdkAdRequetExtras.boringData != null) {
                source = wrapper.sdkAdRequetExtras.boringData.getType();
                Tips tips = wrapper.sdkAdRequetExtras.boringData.getTips();
                if (tips != null) {
                    if (toutiaoAdImpl.rewardVideoAd.getInteractionType() == 4) {
                        scene = "apk";
                        if (!TextUtils.isEmpty(tips.getApk())) {
                            needShowTips = true;
                            url = tips.getApk();
                        }
                    } else {
                        scene = "h5";
                        if (!TextUtils.isEmpty(tips.getH5())) {
                            needShowTips = true;
                            url = tips.getH5();
                        }
                    }
                }
            }
            // Only a source of "sdk", in any letter case, plays; without boring data the source
            // stays "", so the call returns and nothing is shown.
            if (!"sdk".equalsIgnoreCase(source)) {
                return;
            }
            if (needShowTips) {
                // The video starts when the dialog is dismissed, however it is dismissed.
                RewardVideoPlayTipsDialog.show(activity, url, "toutiao", scene, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showRewardVideo(activity);
                    }
                });
            } else {
                showRewardVideo(activity);
            }
        }
    }

    protected void showRewardVideo(final FragmentActivity activity) {
        // For an invalid activity nothing is posted, so the video is not shown.
        if (ActivityUtil.validActivity(activity)) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The checks are repeated inside run because the shared ad field can change
                    // between posting and running.
                    if (toutiaoAdImpl != null && toutiaoAdImpl.rewardVideoAd != null) {
                        toutiaoAdImpl.rewardVideoAd.showRewardVideoAd(activity);
                    }
                }
            });
        }
    }
}
