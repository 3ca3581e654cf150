package com.ad.session.splash.eyeclick;

import com.ad.vendor.tt.ToutiaoSplashADViewWrapper;

/**
 * The state a TT splash leaves for its click-eye (the small splash view it can leave on the next
 * screen): the splash shown last, whether it was clicked, and whether the SDK supports and the app
 * wants the click-eye.
 */
public class SplashClickEyeWrapper {
    private static final SplashClickEyeWrapper INSTANCE = new SplashClickEyeWrapper();

    private ToutiaoSplashADViewWrapper splashADViewWrapper;
    private boolean splashAdClicked;
    private boolean showSplashClickEye;
    private boolean supportSplashClickEye;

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
}
