/*
 * Shows a splash screen with a default image and a skip-seconds countdown, and reports the end of
 * the splash to a SplashAdRequest. After inflation, onViewCreated binds the views, sizes the ad
 * area from the screen ratio and picks the default image. startCountDown then runs a
 * CountDownTimer whose onFinish calls goToNewPage, which passes the finish on to the request. The
 * request and the default drawable are set from outside, and the drawable must be set before the
 * view is created to take effect. onDestroy cancels the timer and drops the request.
 */
package com.ad.session.splash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.advertisement.core.R;
import com.base.clog.Logger;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.ViewUtil;

/**
 * 基础的倒计时view
 */
public class BasicSplashFragment extends Fragment {
    // log tag
    public static final String TAG = "Splash";
    protected LinearLayout mSplashAdWrapper;
    protected ImageView mSplashAdvImage;
    protected LinearLayout mSkipLayout;
    protected TextView skipDevice;
    protected TextView mTvSkipSeconds;
    protected int mSplashAdHeight; //图片的实际高度
    protected CountDownTimer mCountDownTimer;

    @DrawableRes
    protected int mDefaultDrawable;
    // 是否为大屏幕手机
    protected boolean mIsLongScreen = false;
    protected SplashAdRequest mSplashRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ad_fragment_splash, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSplashAdWrapper = view.findViewById(R.id.splash_ad_wrapper);
        mSplashAdvImage = view.findViewById(R.id.img_splash_ad);
        mSkipLayout = view.findViewById(R.id.skip_layout);
        mTvSkipSeconds = view.findViewById(R.id.skip_seconds);
        skipDevice = view.findViewById(R.id.skip_device);
        int width = AndroidUtil.screenWidth(getContext());
        int height = AndroidUtil.screenHeight(getContext());
        // A ratio above 1.8 counts as a long screen and uses a 1874/1080 scale, otherwise
        // 1140/750; e.g. 1080x1920 gives 1.78, so 1140*1080/750 = 1641 in integer math.
        if (height / (width * 1.0f) > 1.8) {
            mSplashAdHeight = 1874 * width / 1080;
            mIsLongScreen = true;
        } else {
            mSplashAdHeight = 1140 * width / 750;
            mIsLongScreen = false;
        }
        // The ad height is capped at the screen height minus 96 dp; for 1080x1920, if 96 dp
        // converts to 288 px, 1641 is cut to 1632.
        height = height - ViewUtil.dp2px(getContext(), 96.0f);
        if (mSplashAdHeight > height) {
            mSplashAdHeight = height;
        }
        // Zero means no drawable was set, so a built-in default is chosen by screen type.
        if (mDefaultDrawable == 0) {
            if (mIsLongScreen) {
                mSplashAdvImage.setImageResource(R.drawable.icon_splash_default_hd);
            } else {
                mSplashAdvImage.setImageResource(R.drawable.icon_splash_default_normal);
            }
        } else {
            mSplashAdvImage.setImageResource(mDefaultDrawable);
        }
    }

    public void setSessionRequest(SplashAdRequest sessionRequest) {
        mSplashRequest = sessionRequest;
    }

    public void startCountDown(int duration) {
        Logger.d(TAG, "startCountDown duration  = " + duration + " isShow = " + true);
        skipDevice.setVisibility(View.VISIBLE);
        mTvSkipSeconds.setVisibility(View.VISIBLE);
        // The text shows whole seconds, so 5000 ms shows 5 until the first tick.
        mTvSkipSeconds.setText("" + (duration / 1000));
        // Cancelling first keeps only one timer alive; an earlier one left running would still
        // fire onFinish and end the splash.
        cancelSplashTimer();
        startSplashTimer(duration, true);
    }

    /**
     * 开始读秒
     */
    protected void startSplashTimer(int durationMs, final boolean isShow) {
        // One extra second is added to the run, so for 5000 ms the timer lasts 6000 ms and the
        // ticks show the remaining time in whole seconds before onFinish writes 0.
        mCountDownTimer = new CountDownTimer(durationMs + 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isShow) {
                    mTvSkipSeconds.setText("" + (millisUntilFinished / 1000));
                }

                Logger.d(TAG, "seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Does nothing once the fragment is detached, so no finish is reported.
                if (getActivity() == null) {
                    return;
                }
                if (isShow) {
                    mTvSkipSeconds.setText("0");
                }
                // Timer expiry reports code "7"; subclasses may override goToNewPage to route it
                // elsewhere.
                goToNewPage("7");
                Logger.d(TAG, "seconds remaining: 0");
            }
        }.start();
    }

    /**
     * 取消读秒
     */
    protected void cancelSplashTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void goToNewPage(String from) {
        if (mSplashRequest != null) {
            mSplashRequest.onSplashFinished(from);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot reach the request after the fragment is destroyed.
        cancelSplashTimer();
        if (mSplashRequest != null) {
            mSplashRequest = null;
        }
    }

    public void setDefaultDrawable(@DrawableRes int drawableId) {
        mDefaultDrawable = drawableId;
    }
}
