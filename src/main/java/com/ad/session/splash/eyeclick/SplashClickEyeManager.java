/*
 * Runs the splash "click-eye" hand-off between activities through the shared SplashClickEyeWrapper
 * singleton. The constructor moves the pending splash view data into the wrapper, anchored to this
 * activity's decor view. The chained setters then set position, clicked reset and show flag, and
 * should run before showForce or showSupport. Those either start the two-activity animation or
 * clear the splash data. When the animation ends, the ad is told to finish after delayMillis, and
 * the ad's listener then removes the view, clears data, notifies the callback and reports how long
 * the view stayed.
 */
package com.ad.session.splash.eyeclick;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.ad.BoAdManager;
import com.ad.stats.AdStatisticsManager;
import com.ad.vendor.tt.ToutiaoSplashADViewWrapper;
import com.base.common.tools.system.ActivityUtil;
import com.base.statistic.stats_own.ExposureStatistic;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;

public class SplashClickEyeManager {

    /**
     * Starts on the main looper. It is nulled by the finish listener and created again lazily in
     * animationEnd if needed.
     */
    private Handler handler;

    private FragmentActivity activity;
    private String activityName;
    /**
     * A negative value means this class never calls the ad's finish, zero calls it at once, and a
     * positive value posts it that many ms later.
     */
    private long delayMillis;//延迟时间
    /**
     * Wall-clock ms when the animation ended. While it stays 0, no exposure statistic is sent.
     */
    private long animationEndTime;

    private SplashClickEyeCallBack splashCallBack;

    public SplashClickEyeManager(FragmentActivity activity, long delayMillis) {
        handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.delayMillis = delayMillis;
        ToutiaoSplashADViewWrapper wrapper = SplashClickEyeWrapper.getInstance().getSplashADViewWrapper();

        // If any check fails, the constructor returns early: activityName stays null and the
        // wrapper's pending view data is left untouched.
        if (!ActivityUtil.validActivity(activity) || BoAdManager.getApplication() == null || wrapper == null || wrapper.getRenderViewData() == null || wrapper.getRenderViewData().getSplashView() == null) {
            return;
        }
        activityName = this.activity.getClass().getSimpleName();
        SplashClickEyeWrapper.getInstance().setSplashInfo(wrapper.getRenderViewData(), wrapper.getRenderViewData().getSplashView(),
                activity.getWindow().getDecorView());
        // Consumes the pending wrapper, so a manager built after this one finds null and returns
        // early.
        SplashClickEyeWrapper.getInstance().setSplashADViewWrapper(null);
    }

    /**
     * 设置点眼动画的位置
     */
    public SplashClickEyeManager setSplashClickEyePosition(int[] shakeLeft, int[] shakeRight, int shakeUp) {
        SplashClickEyeWrapper.getInstance().setSplashClickEyePosition(shakeLeft, shakeRight, shakeUp);
        return this;
    }

    /**
     * 为true时重置开屏广告的已点击状态
     *
     * @param isShowSplashClicked 是否重置
     */
    public SplashClickEyeManager setShowSplashClicked(boolean isShowSplashClicked) {
        // Passing false leaves the stored clicked flag unchanged.
        if (isShowSplashClicked) {
            SplashClickEyeWrapper.getInstance().setSplashAdClicked(false);
        }
        return this;
    }

    /**
     * 是否展示点眼动画
     *
     * @param isShowSplashClickEye 展示/不展示
     */
    public SplashClickEyeManager setShowSplashClickEye(boolean isShowSplashClickEye) {
        SplashClickEyeWrapper.getInstance().setShowSplashClickEye(isShowSplashClickEye);
        return this;
    }

    /**
     * 强制开启点眼支持，条件满足时展示点眼动画，否则清除开屏数据
     */
    public void showForce() {
        SplashClickEyeWrapper wrapper = SplashClickEyeWrapper.getInstance();
        // Forcing support on means only the show flag and the clicked state decide the outcome.
        wrapper.setSupportSplashClickEye(true);
        if (wrapper.isSupportSplashClickEye() && wrapper.isShowSplashClickEye()) {
            if (!wrapper.isSplashAdClicked()) {
                playClickEye(wrapper);
                return;
            }
        }
        // Fallback path: drops the splash data and resets the clicked flag, so the next splash
        // starts unclicked.
        wrapper.clearSplashStaticData();
        SplashClickEyeWrapper.getInstance().setSplashAdClicked(false);
    }

    /**
     * 条件满足时展示点眼动画，否则清除开屏数据
     */
    public void showSupport() {
        SplashClickEyeWrapper wrapper = SplashClickEyeWrapper.getInstance();
        if (wrapper.isSupportSplashClickEye() && wrapper.isShowSplashClickEye()) {
            if (!wrapper.isSplashAdClicked()) {
                playClickEye(wrapper);
                return;
            }
        }
        wrapper.clearSplashStaticData();
        SplashClickEyeWrapper.getInstance().setSplashAdClicked(false);
    }

    private SplashClickEyeManager playClickEye(SplashClickEyeWrapper wrapper) {
        final TTSplashAd splashAd = wrapper.getSplashAd();
        // With an invalid activity or no ad, this returns without clearing data or setting a
        // listener.
        if (!ActivityUtil.validActivity(activity) || splashAd == null) {
            return this;
        }
        View anchorView = startClickEyeAnimation(activity, splashAd);
        if (null != anchorView) {
            // Zero animation resources turn off the activity transition, but only when an anchor
            // view was returned.
            activity.overridePendingTransition(0, 0);
        }
        //监听广告的点眼事件
        splashAd.setSplashClickEyeListener(new SplashClickEyeListener(anchorView, splashAd));
        return this;

    }

    /**
     * 用于在两个Activity中进行点眼动画
     */
    private View startClickEyeAnimation(FragmentActivity activity, final TTSplashAd splashAd) {
        // Hands over the decor view and the content view; the result is the anchor view or null.
        return SplashClickEyeWrapper.getInstance().startSplashClickEyeAnimationInTwoActivity(
                (ViewGroup) activity.getWindow().getDecorView(),
                (ViewGroup) activity.findViewById(android.R.id.content),
                new SplashClickEyeWrapper.AnimationCallBack() {

                    @Override
                    public void animationStart(int animationTime) {

                    }

                    @Override
                    public void animationEnd() {
                        // The time is recorded before the delay check, so the exposure is measured
                        // from here even when delayMillis is negative.
                        animationEndTime = System.currentTimeMillis();
                        if (delayMillis < 0) return;
                        if (delayMillis == 0) {
                            splashAd.splashClickEyeAnimationFinish();
                        } else {
                            if (handler == null) {
                                // If an earlier finish nulled the handler, a new one is made on
                                // the current thread's looper.
                                handler = new Handler();
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    splashAd.splashClickEyeAnimationFinish();
                                }
                            }, delayMillis);
                        }
                    }
                });
    }

    /**
     * 当点眼结束的回调接口
     * 点眼动画结束
     */
    public interface SplashClickEyeCallBack {
        void onSplashClickEyeFinish();
    }

    /**
     * 设置回调接口
     *
     * @param splashCallBack 点眼回调接口
     */
    public SplashClickEyeManager callBack(SplashClickEyeCallBack splashCallBack) {
        this.splashCallBack = splashCallBack;
        return this;
    }

    /**
     * 点眼动画监听类
     */
    class SplashClickEyeListener extends SimpleSplashClickEyeListener {
        /**
         * Both references are dropped after the first removal, so a repeated finish callback skips
         * the removal step.
         */
        private SoftReference<View> viewRef;
        private SoftReference<TTSplashAd> adRef;

        public SplashClickEyeListener(View view, TTSplashAd ad) {
            viewRef = new SoftReference<View>(view);
            adRef = new SoftReference<TTSplashAd>(ad);
        }

        /**
         * 移除点眼布局和清除开屏缓存数据
         */
        @Override
        public void onSplashClickEyeAnimationFinish() {
            //1.移除点眼布局
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                UIUtils.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            //2.清除数据
            SplashClickEyeWrapper.getInstance().clearSplashStaticData();
            if (splashCallBack != null) splashCallBack.onSplashClickEyeFinish();
            if (handler != null) {
                // Cancels any delayed finish post still pending.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            long endTime = System.currentTimeMillis();
            // Example: animationEndTime 1000 and endTime 3500 give 2500 ms, which is sent as the
            // number "2.5" seconds.
            if (animationEndTime > 0 && endTime > animationEndTime) {
                new ExposureStatistic.Builder().setEType("exposure_of_splash_eye").setSource(activityName).setTag(AdStatisticsManager.getAppType())
                        .setNum("" + new BigDecimal(endTime - animationEndTime).floatValue() / 1000).build().sendStatistic();
            }

        }
    }
}
