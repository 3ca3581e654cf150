/*
 * Static entry points that build ad SDK sessions for splash, reward video, interaction and banner
 * placements, connect them, and map their callbacks onto a single AdCallBack.onFinish. The splash
 * and reward loaders check the activity first and call onFinish at once, without making a request,
 * if it is invalid. The reward loaders also broadcast ACTION_NO_AD when no ad is returned. noProxy
 * gates most debug logging, which appears only when it returns false.
 */
package com.velnovik.ad;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.session.express.NativeInteractionSession;
import com.ad.session.interact.InteractionSession;
import com.ad.session.interact.SimpleInteractAdRequest;
import com.ad.session.splash.SimpleSplashAdRequest;
import com.ad.session.splash.SplashSession;
import com.ad.session.video.SimpleVideoAdRequest;
import com.ad.session.video.VideoSession;
import com.base.common.tools.SharedPreferenceUtil;
import com.base.common.tools.system.ActivityUtil;
import com.base.config.multiapps.Config;

public class AdLoader {
    private static final String TAG = "AdLoader";

    public static void loadSplashAd(final int containerId, final FragmentActivity activity, final AdCallBack callBack) {
        // A zero container id or an invalid activity ends the flow at once, so callers waiting on
        // onFinish are not left hanging.
        if (containerId == 0 || !ActivityUtil.validActivity(activity)) {
            if (callBack != null) {
                callBack.onFinish();
            }
            return ;
        }
        new SplashSession.Builder()
                .activity(activity)
                .request(new SimpleSplashAdRequest() {
                    @Override
                    public void onSplashFinished(String action) {
                        // onFinish is called whatever the action string holds; the action is
                        // ignored here.
                        if (!noProxy(activity)) {
                            Log.d(TAG, "onSplashFinished");
                        }
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }
                })
                .containerId(containerId)
                .build()
                .connect();
    }

    public static void loadRewardAd(final FragmentActivity activity, final String action, final AdCallBack callBack) {
        if (!ActivityUtil.validActivity(activity)) {
            if (callBack != null) {
                callBack.onFinish();
            }
            return;
        }
        BoringRequestExtras extras = new BoringRequestExtras();
        // The action string travels with the request in the extras and appears in the log lines.
        extras.action = action;
        VideoSession videoSession = new VideoSession.Builder()
                .activity(activity)
                .extras(extras)
                .requestType(RequestType.REWARD_VIDEO)
                .showLoadingDialog(true)
                .showFailureDialog(false)
                .request(new SimpleVideoAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkDataInterface adData) {
                        // A loaded ad does not end the flow; onFinish waits for the video page to
                        // close or for no ad to arrive.
                        if (!noProxy(activity)) {
                            Log.d(TAG, "onAdLoaded->"+action);
                        }
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper request, String error) {

                        if (!noProxy(activity)) {
                            Log.d(TAG, "onNoAd-> error "+action+" msg "+error);
                        }
                        // onFinish runs before the broadcast, and the broadcast is sent only if
                        // the activity is still valid.
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                        Intent intent = new Intent();
                        intent.setAction(RewardActionKey.ACTION_NO_AD);
                        if (ActivityUtil.validActivity(activity)) {
                            activity.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        if (!noProxy(activity)) {
                            Log.d(TAG, "onVideoPageClose ："+ Thread.currentThread().getName());
                        }
                        // Closing the video page is the normal completion path for a shown reward
                        // ad.
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }
                })
                .build();
        videoSession.connect();
    }

    /**
     * Runs without the activity validity check that the splash and reward loaders make, and calls
     * connect() and then render(activity) straight away.
     */
    public static void loadInteractAd(final FragmentActivity activity, final AdCallBack callBack) {
        BoringRequestExtras extras = new BoringRequestExtras();
        final InteractionSession interactionSession = new InteractionSession.Builder()
                .activity(activity)
                .extras(extras)
                .requestType(RequestType.INTERACTION_EXPRESS)
                .request(new SimpleInteractAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkViewInterface expressView, SDKAdLoader.SdkAdRequestWrapper requestWrapper) {
                        // Loading the express view only logs; onFinish comes from onNoAd or from
                        // the data-based onAdLoaded below.
                        super.onAdLoaded(expressView, requestWrapper);
                        Log.d(TAG, "loadInteractAd->onAdLoaded");
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper request, String error) {
                        Log.d(TAG, "loadInteractAd->onAdLoaded");
                        // The super calls keep the default handling of SimpleInteractAdRequest
                        // before the callback fires.
                        super.onNoAd(request, error);
                        if (!noProxy(activity)) {
                            Log.e(TAG, "loadInteractAd->onNoAd, error+"+error);
                        }
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }

                    @Override
                    public void onAdLoaded(AdSdkDataInterface adData) {
                        super.onAdLoaded(adData);
                        Log.d(TAG, "loadInteractAd->onAdLoaded");
                        if (!noProxy(activity)) {
                            Log.d(TAG, "loadInteractAd->onAdLoaded");
                        }
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }
                                }
                )
                .build();
        interactionSession.connect();
        interactionSession.render(activity);
    }

    /**
     * Banner loads take no callback; the ad renders into the given parent. loadInnerAd and
     * loadLockAd differ only in the request type.
     */
    public static void loadInnerAd(ViewGroup parent) {
        NativeInteractionSession nativeInteractionSession = new NativeInteractionSession.Builder()
                .requestType(RequestType.SYSTEM_CLEAN_BANNER)
                .extras(new BoringRequestExtras())
                .parent(parent)
                .build();
        nativeInteractionSession.connect();
        nativeInteractionSession.render();
    }

    public static void loadLockAd(ViewGroup parent) {
        NativeInteractionSession nativeInteractionSession = new NativeInteractionSession.Builder()
                .requestType(RequestType.SCREEN_TOOLS_BANNER)
                .extras(new BoringRequestExtras())
                .parent(parent)
                .build();
        nativeInteractionSession.connect();
        nativeInteractionSession.render();
    }



    /**
     * Same flow as loadRewardAd, but it uses the unlock request type and leaves the extras' action
     * unset.
     */
    public static void loadUnLockRewardAd(final FragmentActivity activity, final AdCallBack callBack) {
        if (!ActivityUtil.validActivity(activity)) {
            if (callBack != null) {
                callBack.onFinish();
            }
            return;
        }
        BoringRequestExtras extras = new BoringRequestExtras();
        VideoSession videoSession = new VideoSession.Builder()
                .activity(activity)
                .extras(extras)
                .requestType(RequestType.POP_REWARD_VIDEO_UNLOCK)
                .showLoadingDialog(true)
                .showFailureDialog(false)
                .request(new SimpleVideoAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkDataInterface adData) {

                        if (!noProxy(activity)) {
                            Log.d(TAG, "onAdLoaded->loadUnLockRewardAd");
                        }
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper request, String error) {

                        if (!noProxy(activity)) {
                            Log.d(TAG, "onNoAd->loadUnLockRewardAd msg ="+error);
                        }
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                        Intent intent = new Intent();
                        intent.setAction(RewardActionKey.ACTION_NO_AD);
                        if (ActivityUtil.validActivity(activity)) {
                            activity.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        if (!noProxy(activity)) {
                            Log.d(TAG, "onVideoPageClose->loadUnLockRewardAd");
                        }
                        if (callBack != null) {
                            callBack.onFinish();
                        }
                    }
                })
                .build();
        videoSession.connect();
    }


    /**
     * 读取 "noProxy" 配置，默认 true；渠道 1201 始终返回 false
     */
    public static boolean noProxy(Context context) {
        // This publish id, compared case-insensitively, skips the preference read. Otherwise the
        // stored flag is read and logged on every call, defaulting to true.
        if ("1201".equalsIgnoreCase(Config.publishId)) {
            return false;
        }
        boolean noProxy = SharedPreferenceUtil.getBoolean(context, "noProxy", true);
        Log.d(TAG, "noProxy:" + noProxy);
        return noProxy;
    }



}
