package com.ad.session.splash.eyeclick;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.vendor.tt.ToutiaoSplashADViewWrapper;
import com.base.common.tools.system.ViewUtil;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * The state a TT splash leaves for its click-eye (the small splash view it can leave on the next
 * screen): the splash shown last, whether it was clicked, and whether the SDK supports and the app
 * wants the click-eye. Once the next screen takes the splash over (setSplashInfo) it also holds the
 * splash view and where it was, and shrinks that view into the small eye view on the new screen.
 */
public class SplashClickEyeWrapper {
    private static final SplashClickEyeWrapper INSTANCE = new SplashClickEyeWrapper();

    private ToutiaoSplashADViewWrapper splashADViewWrapper;
    private boolean splashAdClicked;
    private boolean showSplashClickEye;
    private boolean supportSplashClickEye;

    private TTSplashAd splashAd;
    private View splashView;
    private final int[] splashScreenPos = new int[2];
    private int decorViewWidth;
    private int decorViewHeight;
    /**
     * The eye view's size {width, height} and its right and bottom margins in px, and the shrink
     * animation's time in ms; 0 until setSplashClickEyePosition, when defaults apply.
     */
    private int[] clickEyeSize;
    private int[] clickEyeMargins;
    private int animationTime;

    private SplashClickEyeWrapper() {
    }

    public static SplashClickEyeWrapper getInstance() {
        return INSTANCE;
    }

    public ToutiaoSplashADViewWrapper getSplashADViewWrapper() {
        return splashADViewWrapper;
    }

    public void setSplashADViewWrapper(ToutiaoSplashADViewWrapper splashADViewWrapper) {
        this.splashADViewWrapper = splashADViewWrapper;
    }

    public boolean isSplashAdClicked() {
        return splashAdClicked;
    }

    public void setSplashAdClicked(boolean splashAdClicked) {
        this.splashAdClicked = splashAdClicked;
    }

    public boolean isShowSplashClickEye() {
        return showSplashClickEye;
    }

    public void setShowSplashClickEye(boolean showSplashClickEye) {
        this.showSplashClickEye = showSplashClickEye;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void setSupportSplashClickEye(boolean supportSplashClickEye) {
        this.supportSplashClickEye = supportSplashClickEye;
    }

    public TTSplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * Keeps the splash ad and its view, with the view's place on screen and the size of the window
     * it will shrink in.
     */
    public void setSplashInfo(TTSplashAd splashAd, View splashView, View decorView) {
        this.splashAd = splashAd;
        this.splashView = splashView;
        splashView.getLocationOnScreen(splashScreenPos);
        decorViewWidth = decorView.getWidth();
        decorViewHeight = decorView.getHeight();
    }

    /**
     * Where the eye view ends: size {width, height} and margins {right, bottom} in px, and the
     * animation time in ms.
     */
    public void setSplashClickEyePosition(int[] size, int[] margins, int animationTime) {
        this.clickEyeSize = size;
        this.clickEyeMargins = margins;
        this.animationTime = animationTime;
    }

    public void clearSplashStaticData() {
        splashAd = null;
        splashView = null;
        splashScreenPos[0] = 0;
        splashScreenPos[1] = 0;
        decorViewWidth = 0;
        decorViewHeight = 0;
    }

    /**
     * Moves the kept splash view onto the new screen's decor view at full size and shrinks it into
     * the bottom-right corner; at the end it sits, small, in a container added to the screen's
     * content, which is returned (null without a kept splash).
     */
    public View startSplashClickEyeAnimationInTwoActivity(final ViewGroup decorView, final ViewGroup contentView, final AnimationCallBack callBack) {
        final View splash = splashView;
        if (decorView == null || contentView == null || splashAd == null || splash == null) {
            return null;
        }
        int containerWidth = decorView.getWidth() > 0 ? decorView.getWidth() : decorViewWidth;
        int containerHeight = decorView.getHeight() > 0 ? decorView.getHeight() : decorViewHeight;
        int splashWidth = splash.getWidth() > 0 ? splash.getWidth() : containerWidth;
        int splashHeight = splash.getHeight() > 0 ? splash.getHeight() : containerHeight;
        final int eyeWidth = clickEyeSize != null ? clickEyeSize[0] : splashWidth / 3;
        final int eyeHeight = clickEyeSize != null ? clickEyeSize[1] : splashHeight / 3;
        int marginRight = clickEyeMargins != null ? clickEyeMargins[0] : ViewUtil.dp2px(decorView.getContext(), 16);
        int marginBottom = clickEyeMargins != null ? clickEyeMargins[1] : ViewUtil.dp2px(decorView.getContext(), 100);
        final int duration = animationTime > 0 ? animationTime : 300;
        final float targetX = containerWidth - marginRight - eyeWidth;
        final float targetY = containerHeight - marginBottom - eyeHeight;
        final int[] splashPos = {splashScreenPos[0], splashScreenPos[1]};

        UIUtils.removeFromParent(splash);
        decorView.addView(splash, new FrameLayout.LayoutParams(splashWidth, splashHeight));
        splash.setX(splashPos[0]);
        splash.setY(splashPos[1]);
        splash.setPivotX(0);
        splash.setPivotY(0);
        final FrameLayout eyeContainer = new FrameLayout(contentView.getContext());
        splash.animate().scaleX((float) eyeWidth / splashWidth).scaleY((float) eyeHeight / splashHeight)
                .x(targetX).y(targetY).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (callBack != null) {
                            callBack.animationStart(duration);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // the small view moves from the decor view into the content, at the same
                        // place on screen
                        UIUtils.removeFromParent(splash);
                        splash.setScaleX(1);
                        splash.setScaleY(1);
                        splash.setX(0);
                        splash.setY(0);
                        int[] contentPos = new int[2];
                        contentView.getLocationOnScreen(contentPos);
                        eyeContainer.addView(splash, new FrameLayout.LayoutParams(-1, -1));
                        contentView.addView(eyeContainer, new FrameLayout.LayoutParams(eyeWidth, eyeHeight));
                        eyeContainer.setTranslationX(targetX - contentPos[0]);
                        eyeContainer.setTranslationY(targetY - contentPos[1]);
                        if (callBack != null) {
                            callBack.animationEnd();
                        }
                    }
                });
        return eyeContainer;
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
