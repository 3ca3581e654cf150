/*
 * Builds and runs a reward video ad request. The Builder collects extras, callbacks and dialog
 * flags, and build() copies them into a VideoSession. connect() then creates an SDKAdLoader that
 * loads and plays the video. Only connect() stores that loader in mSdkAdLoader, so
 * isVideoCompleted() reports false until connect() has run.
 */
package com.ad.session.video;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.session.ConnectSession;
import com.ad.session.SessionBuilder;
import com.ad.utils.StringUtils;

public class VideoSession implements ConnectSession {

    protected FragmentActivity activity;
    public RequestType requestType;
    public BoringRequestExtras extras;
    protected VideoAdRequest request;
    protected boolean showLoadingDialog;
    protected boolean showFailureDialog;
    public  SDKAdLoader mSdkAdLoader;
    /**
     * Casts the builder's activity to FragmentActivity, so building with any other non-null
     * context type throws ClassCastException.
     */
    protected VideoSession(Builder builder) {
        activity = (FragmentActivity) builder.activity;
        requestType = builder.requestType;
        extras = builder.extras;
        request = builder.adRequest;
        showLoadingDialog = builder.showLoadingDialog;
        showFailureDialog = builder.showFailureDialog;
    }

    @Override
    public void connect() {
        // An empty user id is sent when extras is null or has no external request id. Action stays
        // null only when extras is null.
        String requestUserId = "";
        String action = null;
        if (extras != null) {
            if (!TextUtils.isEmpty(extras.externalRequestId)) {
                requestUserId = extras.externalRequestId;
            }
            action = extras.action;
        }
        // Each connect() call creates a new loader and replaces the earlier one, so
        // isVideoCompleted() reflects only the latest playback.
        this.mSdkAdLoader = new SDKAdLoader(activity);
       // Id and token come from the StringUtils helpers given the extras and the request type.
       // They are passed even when extras is null.
       mSdkAdLoader.loadRewardVideoAndPlay(activity,
                StringUtils.requireIdNotNull(extras, requestType),
                StringUtils.requireTokenNotNull(extras, requestType),
                requestUserId,
                showLoadingDialog, showFailureDialog, request, action);

    }

    /**
     * 激励视频是否播放完毕
     * @return
     */
    public boolean isVideoCompleted(){
        return mSdkAdLoader != null && mSdkAdLoader.isRewardVideoComplete();
    }

    public static class Builder extends SessionBuilder<Builder, VideoSession> {
        private BoringRequestExtras extras;
        private VideoAdRequest adRequest;
        private boolean showLoadingDialog;
        private boolean showFailureDialog;

        /**
         * Request type defaults to REWARD_VIDEO, while both dialog flags default to false until
         * set.
         */
        public Builder() {
            this.requestType = RequestType.REWARD_VIDEO;
        }

        @Override
        public Builder extras(BoringRequestExtras extras) {
            this.extras = extras;
            return this;
        }

        public Builder request(VideoAdRequest adRequest) {
            this.adRequest = adRequest;
            return this;
        }

        public Builder showLoadingDialog(boolean showLoadingDialog) {
            this.showLoadingDialog = showLoadingDialog;
            return this;
        }

        public Builder showFailureDialog(boolean showFailureDialog) {
            this.showFailureDialog = showFailureDialog;
            return this;
        }

        @Override
        public VideoSession build() {
            return new VideoSession(this);
        }
    }
}
