/*
 * Drives the splash countdown around an ad load and acts as the ad callback for the request it
 * wraps. Ad callbacks arrive here, are forwarded to mSplashRequest, and then change the view: a
 * vendor SDK view hides the default image, while a BoringAdData result is shown in that image with
 * a fresh 5-second countdown. Every finish goes through onSplashFinished, which forwards only
 * while the fragment is resumed and otherwise sets isCountDownFinished so that onResume can
 * deliver it. Pausing cancels both the timer and any delayed finish message.
 */
package com.ad.session.splash;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdData;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.system.ActivityUtil;

public class SdkSplashFragment extends BasicSplashFragment implements SplashAdRequest {
    // log tag
    public static final String TAG = "Splash";
    /**
     * 是否可以展示sdk广告 否则展示自有广告
     */
    public boolean isUseSdk = true;
    public boolean isCountDownFinished = false;
    private long resumeTimeMillis;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the request and the pending-finish flag
        // are kept.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onResume also calls startCountDown; because startCountDown cancels first, only the later
        // timer stays running.
        startCountDown(5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A finish that arrived while not resumed is delivered here with code "7", and the flag is
        // cleared so it fires once.
        if (isCountDownFinished && mSplashRequest != null) {
            isCountDownFinished = false;
            mSplashRequest.onSplashFinished("7");
        } else {
            startCountDown(5000);
        }
        // Marks the resume time that onNoAd uses to decide whether to delay the finish.
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelSplashTimer();
        handler.removeMessages(0);
    }

    @Override
    public void onAdLoaded(AdSdkViewInterface viewInterface, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (ActivityUtil.validActivity(getActivity())) {
            if (mSplashRequest != null) {
                mSplashRequest.onAdLoaded(viewInterface, wrapper);
            }
            // The SDK view takes over, so the local countdown is stopped and the default image is
            // hidden.
            cancelSplashTimer();
            mSplashAdvImage.setVisibility(View.GONE);
            mSkipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClicked(AdSdkViewInterface viewInterface, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (mSplashRequest != null) {
            mSplashRequest.onAdClicked(viewInterface, wrapper);
        }
    }

    @Override
    public void onAdLoaded(AdSdkDataInterface dataInterface) {
        if (ActivityUtil.validActivity(getActivity())) {
            cancelSplashTimer();
            if (mSplashRequest != null) {
                mSplashRequest.onAdLoaded(dataInterface);
            }
            showBoringAd(dataInterface);
        }
    }

    @Override
    public void onSplashTick(long millisUtilFinish) {
        if (ActivityUtil.validActivity(getActivity())) {
            if (mSplashRequest != null) {
                mSplashRequest.onSplashTick(millisUtilFinish);
                // Shows the SDK's remaining time rounded to the nearest second, e.g. 4600 ms shows
                // 5.
                mTvSkipSeconds.setText(String.valueOf(Math.round(millisUtilFinish / 1000F)));
            }
        }
    }

    /**
     * Runs on the main thread; message 0 ends the splash with code "7" and is removed in onPause.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (SdkSplashFragment.this != null) {
                onSplashFinished("7");
            }
            return false;
        }
    });


    @Override
    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String msg) {
        if (ActivityUtil.validActivity(getActivity())) {
            if (mSplashRequest != null) {
                mSplashRequest.onNoAd(wrapper, msg);
                // A no-ad answer within one second of resuming waits one more second before
                // finishing, e.g. an answer 300 ms after resume finishes 1300 ms after resume;
                // later answers finish at once with "9".
                if ((System.currentTimeMillis() - resumeTimeMillis) < 1000) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    onSplashFinished("9");
                }
            }
        }
    }

    @Override
    public void onSplashFinished(String from) {
        if (ActivityUtil.validActivity(getActivity())) {
            // Forwards only while resumed; otherwise the finish is deferred to onResume.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                if (mSplashRequest != null) {
                    mSplashRequest.onSplashFinished(from);
                }
            } else {
                isCountDownFinished = true;
            }
        }
    }

    @Override
    public void goToNewPage(String from) {
        // Routes timer expiry through the lifecycle check in onSplashFinished.
        onSplashFinished(from);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showBoringAd(AdSdkDataInterface sdkData) {
        // Only BoringAdData is shown here; other data types are only forwarded.
        if (sdkData instanceof BoringAdData) {
            isUseSdk = false;
            cancelSplashTimer();
            // Restarts the 5-second countdown that onAdLoaded cancelled.
            startCountDown(5000);
            mSkipLayout.setVisibility(View.VISIBLE);
            mSplashAdvImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadNet(mSplashAdvImage, sdkData.getImageUrl());
            sdkData.onExpose(mSplashAdWrapper, RequestType.SPLASH_SCREEN);
            mSplashAdWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sdkData.onClick(mSplashAdWrapper);
                }
            });
            mSkipLayout.setOnTouchListener(new View.OnTouchListener() {
                private MotionEvent downEvent;
                private MotionEvent upEvent;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // The down event is copied with obtain so it stays valid until the up
                        // event arrives; the pair is then passed to onClick.
                        downEvent = MotionEvent.obtain(event);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        upEvent = event;
                        sdkData.onClick(mSplashAdWrapper, downEvent, upEvent);
                    }
                    // Returning false leaves the touch unconsumed for the skip layout's own
                    // handling.
                    return false;
                }
            });
        }
    }
}
