/*
 * Provides a no-op ISplashClickEyeListener base that reports no click-eye support and ignores both
 * animation events.
 */
package com.ad.session.splash.eyeclick;

import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;

public class SimpleSplashClickEyeListener implements ISplashClickEyeListener  {

    @Override
    public boolean isSupportSplashClickEye(boolean isShowSplashClickEye) {
        // Returns false whatever the argument is; subclasses override to change this.
        return false;
    }

    /**
     * 开始点眼动画
     */
    @Override
    public void onSplashClickEyeAnimationStart() {

    }

    /**
     * 点眼动画结束
     */
    @Override
    public void onSplashClickEyeAnimationFinish() {

    }
}
