/*
 * Loads a reward-video ad from the Boring API and later opens the video page for it, using the
 * shared BoringAdSdkImpl to carry state between the two calls. loadAd resolves the position id and
 * token, with non-empty request extras overriding config, and sends one request. A response that
 * still matches the latest request id stores its first AdData and the whole result on the impl,
 * copies the AdData into the request extras, and reports the ad as loaded. playVideo must follow a
 * successful load. It plays only "api" type ads, records the ad being played for the completion
 * check, and may show a tips dialog first; closing the dialog opens the video activity.
 */
package com.ad.vendor.bo;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.AdVendorConfig;
import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.FakeAdSdkData;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.bean.ad.boring.Tips;
import com.ad.model.source.SimpleHttpCallback;
import com.ad.network.AdNetworkResp;
import com.ad.router.AdRouter;
import com.ad.vendor.VideoAdSession;
import com.ad.view.dialog.RewardVideoPlayTipsDialog;
import com.base.config.multiapps.Config;

import java.util.List;

/**
 * 激励视频会话：先加载广告数据，播放时可先展示提示对话框，再打开视频页
 */
public class BoVideoSession implements VideoAdSession {

    /**
     * Shared with the factory that created this session. loadAd writes the loaded ad and the
     * request id into it and playVideo reads them back, so both calls must go through the same
     * impl.
     */
    private final BoringAdSdkImpl sdkImpl;

    public BoVideoSession(BoringAdSdkImpl sdkImpl) {
        this.sdkImpl = sdkImpl;
    }

    @Override
    public void loadAd(final SDKAdLoader.SdkAdRequestWrapper request) {
        // Vendor config gives the default position id and token; a non-empty value in the request
        // extras replaces each of them.
        AdVendorConfig adVendorConfig = BoAdManager.getAdVendor(AdSdkVendor.BORING_API);
        // 这个id是为了防止下面的 request调用比较并发的情况，若同次并发请求可能会定向到同次请求争抢某个接口调用结果
        final String requestAdId = this.sdkImpl.adId = request.adId;

        // The default position is looked up for the request's own type, while the default token
        // below is always looked up for REWARD_VIDEO.
        String adId = adVendorConfig.getPositionId(request.requestType);

        if (request.sdkAdRequetExtras != null && !TextUtils.isEmpty(request.sdkAdRequetExtras.adPositionId)) {
            // 业务方的广告位技术，以那方传过来为准
            adId = request.sdkAdRequetExtras.adPositionId;
        }

        // Without a position id no network call is made; the caller gets onNoAd with the reason
        // string right away.
        if (TextUtils.isEmpty(adId) && request != null) {
            request.onNoAd(request, "positions is null");
            return;
        }

        String tokenId = adVendorConfig.getPositionToken(RequestType.REWARD_VIDEO);
        if (request.sdkAdRequetExtras != null && !TextUtils.isEmpty(request.sdkAdRequetExtras.token)) {
            // 业务方的广告位技术，以那方传过来为准
            tokenId = request.sdkAdRequetExtras.token;
        }


        // A non-empty ext string from the extras is sent as the action of a BoringRequestExtras;
        // otherwise the extras argument is null.
        String action = request.sdkAdRequetExtras != null ? request.sdkAdRequetExtras.ext : null;

        BoringRequestExtras boringExtra = null;
        if (!TextUtils.isEmpty(action)) {
            boringExtra = new BoringRequestExtras();
            boringExtra.action = action;
        }


        AdNetworkResp.requestBoringAd(adId, tokenId, boringExtra, new SimpleHttpCallback() {
            @Override
            public void onSuccess(final Object o) {
                // Unchecked cast: a payload of another type throws ClassCastException here.
                handleRewardResult((AdDataResult<List<AdData>>) o);
            }

            @Override
            public void onFail(int resultCode, String errorInfo) {
                request.onNoAd(request, errorInfo);
            }

            void handleRewardResult(AdDataResult<List<AdData>> payload) {
                if (payload != null) {
                    // The countdown is stored globally whenever a payload arrives, even one that
                    // carries no ads.
                    Config.rewardVideoCountDown = payload.getCountdown();
                }
                // A missing or empty list clears the impl's stored ad, so a later playVideo
                // returns at once, and the request gets onNoAd.
                if (payload == null || payload.getData() == null || payload.getData().size() <= 0) {
                    sdkImpl.rewardVideoData = null;
                    request.onNoAd(request, "empty data");
                } else if (TextUtils.equals(sdkImpl.adId, requestAdId)) {
                    // Reached only while this request is still the latest. For example, load A
                    // sets adId to "A" and load B then sets it to "B"; A's response sees "B" !=
                    // "A" and is dropped with neither onAdLoaded nor onNoAd.
                    sdkImpl.rewardVideoResult = payload;

                    // Only the first ad is used; the rest of the list stays in rewardVideoResult.
                    AdData result = payload.getData().get
                            (0);
                    sdkImpl.rewardVideoData = result;

                    if (request.sdkAdRequetExtras != null) {
                        // playVideo later reads the type, style and tips from this copy in the
                        // extras.
                        request.sdkAdRequetExtras.boringData = payload.getData().get(0);
                    }

                    sdkImpl.externalRequestId = request.sdkAdRequetExtras != null ? request.sdkAdRequetExtras.externalRequestId : null;
                    // The stored ad is tagged as a reward video whatever the request type was.
                    sdkImpl.rewardVideoData.adPositionType = RequestType.REWARD_VIDEO.value();
                    // FakeAdSdkData wraps only the request; the ad content itself stays on the
                    // impl.
                    request.onAdLoaded(new FakeAdSdkData(request));
                }
            }
        });
    }

    @Override
    public void playVideo(final FragmentActivity act, final int videoRequestCode, SDKAdLoader.SdkAdRequestWrapper sdkRequest) {
        // Nothing loaded, or already cleared: the method returns without any callback.
        if (this.sdkImpl.rewardVideoData == null) {
            return;
        }
        String adType = "";
        boolean needTips = false;
        String adLoadSuccessTipsSrc = "";
        String urlType = "";
        // Type and tips come from the copy in the request extras, not from
        // sdkImpl.rewardVideoData. If that copy is missing, adType stays "" and the method returns
        // below.
        if (sdkRequest != null && sdkRequest.sdkAdRequetExtras != null && sdkRequest.sdkAdRequetExtras.boringData != null) {
            adType = sdkRequest.sdkAdRequetExtras.boringData.getType();
            Tips tips = sdkRequest.sdkAdRequetExtras.boringData.getTips();
            if (tips != null) {
                String adStyle = sdkRequest.sdkAdRequetExtras.boringData.getAdStyle();
                // 样式 3 取apk链接字段，其余取h5链接字段
                if ("3".equalsIgnoreCase(adStyle)) {
                    adLoadSuccessTipsSrc = tips.getApk();
                    urlType = "apk";
                    needTips = true;
                    // The dialog is shown only if the chosen link is non-empty. For example, style
                    // "3" with an empty apk link and a non-empty h5 link shows no dialog, because
                    // the h5 link is not checked in that branch.
                    if (TextUtils.isEmpty(adLoadSuccessTipsSrc)) {
                        needTips = false;
                    }
                } else {
                    adLoadSuccessTipsSrc = tips.getH5();
                    // 任务，对话框提示
                    urlType = "h5";
                    needTips = true;
                    if (TextUtils.isEmpty(adLoadSuccessTipsSrc)) {
                        needTips = false;
                    }
                }
            }
        }


        // Only ads whose type equals "api", ignoring case, are played. Any other type returns
        // before completedVideoData is set, so the completion check stays false.
        if (!"api".equalsIgnoreCase(adType)) {
            return;
        }


        // 记录正在播放的视频，用于校验是否播放完成
        sdkImpl.completedVideoData = sdkImpl.rewardVideoData;

        // 需要提示时优先展示对话框，对话框关闭后，再播放视频
        if (needTips) {
            // The activity opens from the dismiss listener, so it starts only after the dialog
            // closes. It reads sdkImpl's fields at that moment, not when the dialog was shown.
            RewardVideoPlayTipsDialog.show(act, adLoadSuccessTipsSrc, "task", urlType, new
                    DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            try {
                                // Any failure to open the activity is printed and swallowed; the
                                // caller is not told.
                                AdRouter.openRewardVideoActivity(act, sdkImpl.rewardVideoData, sdkImpl.statsParams, sdkImpl.externalRequestId, videoRequestCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            try {
                // Same launch with no dialog, and the same swallowing of exceptions.
                AdRouter.openRewardVideoActivity(act, sdkImpl.rewardVideoData, sdkImpl.statsParams, sdkImpl.externalRequestId, videoRequestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
