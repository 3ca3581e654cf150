/*
 * Shows the splash click-eye view left by an earlier splash ad, but only if the
 * SplashClickEyeWrapper singleton still holds its view wrapper. The manager's finish event is
 * forwarded to the caller's callback.
 */
package com.velnovik.ad;

import android.support.v4.app.FragmentActivity;

import com.ad.session.splash.eyeclick.SplashClickEyeManager;
import com.ad.session.splash.eyeclick.SplashClickEyeWrapper;

public class SplashEyeClickUtil {

    public static void showSplashEyeClick(FragmentActivity activity,SplashClickEyeManager.SplashClickEyeCallBack callBack){
        SplashClickEyeWrapper eyeWrapper = SplashClickEyeWrapper.getInstance();

        // When there is nothing to show, the method returns without invoking callBack, so callers
        // must not wait on it.
        if (eyeWrapper.getSplashADViewWrapper() == null) {
            return;
        }

        SplashClickEyeManager clickEyeManager = new SplashClickEyeManager(activity,0L);
        clickEyeManager.setShowSplashClickEye(true)
                       .setShowSplashClicked(false)
                       .callBack(new SplashClickEyeManager.SplashClickEyeCallBack() {
                           @Override
                           public void onSplashClickEyeFinish() {
                               // callBack is dereferenced without a null check, so a null callback
                               // fails here when the view finishes.
                               callBack.onSplashClickEyeFinish();
                           }
                       })
                       .showForce();
    }
}
