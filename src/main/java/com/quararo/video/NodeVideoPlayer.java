/*
 * Extends the library's standard video player with an overlay (container, title, mobile-data
 * notice, continue button, back button) and with optional listeners fed from the player's state
 * callbacks. Playback started through startVideo(boolean, boolean) or through a container click
 * checks the network first: on mobile data the notice is shown instead of playing, and the
 * continue button then starts playback on any connection. Starting a video hides the overlay and
 * stops a running AudioPlayerManager track. In list mode, returning to the normal or auto-complete
 * state brings the overlay back. The overlay views are looked up in init and may be absent from a
 * layout, so most members check them for null first.
 */
package com.quararo.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;
import cn.jzvd.R;

import com.base.common.tools.assist.Network;
import com.base.common.tools.system.ToastManager;
import com.ixdevia.player.AudioPlayerManager;

/**
 * @Description 视频播放器
 */

public class NodeVideoPlayer extends JZVideoPlayerStandard {

    /**
     * 列表video
     */
    public static final String NODE_VODEO_LIST = "node.video.list";
    /**
     * 详情页的video
     */
    public static final String NODE_VODEO_DETAIL = "node.video.detail";

    /**
     * 移动网络提示容器
     */
    private View mobileTipsContainer;
    /**
     * 继续播放按钮
     */
    private TextView continuePlayView;
    /**
     * Receives whether playback finished in the normal or list screen mode; see
     * onStateAutoComplete.
     */
    private OnVideoCompleteListener completeListener;
    private OnListVideoResetStateListener resetStateListener;
    private OnVideoLoadingListener loadingListener;
    private OnVideoPlayerListener playerListener;
    /**
     * 视频出错的listener
     */
    private OnVideoErrorListener errorListener;
    /**
     * Root of the overlay; most overlay updates run only when it exists, and clicking it starts
     * the network-checked play path.
     */
    private View customContainer;
    /**
     * 视频播放器类型
     */
    private String videoType = NODE_VODEO_LIST;
    private TextView customTitle;
    private ImageView backButton;

    public NodeVideoPlayer(Context context) {
        super(context);
    }

    public NodeVideoPlayer(Context context, int jzvdStyle) {
        super(context, jzvdStyle);
    }

    public NodeVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getFullScreenLayoutId() {
        return R.layout.layout_node_video_player_fullscreen;
    }

    @Override
    public int getBrightnessDialogLayoutId() {
        return R.layout.qknode_dialog_brightness;
    }

    @Override
    public int getProgressDialogLayoutId() {
        return R.layout.qknode_dialog_progress;
    }

    @Override
    public int getVolumeDialogLayoutId() {
        return R.layout.qknode_dialog_volume;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void onStatePreparing() {
        // Volume is forced to full here and again in onStatePrepared; here any exception from the
        // media manager is ignored.
        super.onStatePreparing();
        if (loadingListener != null) {
            loadingListener.onVideoLoading(true);
        }
        //设置音量
        try {
            JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f);
        } catch (Exception e) {
        }

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playerListener != null) {
            playerListener.onVideoPlay();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (playerListener != null) {
            playerListener.onVideoPause();
        }
    }

    @Override
    public void onStateError() {
        // Errors reach the play/pause listener as a pause, and reach the error listener separately
        // through onError.
        super.onStateError();
        if (playerListener != null) {
            playerListener.onVideoPause();
        }
    }

    @Override
    public void init(Context context, int jzvdStyle) {
        super.init(context, jzvdStyle);
        // Any of these lookups can return null when the layout lacks the view; each click listener
        // below is attached only when its view exists.
        customContainer = findViewById(R.id.fl_list_video_item_custom_container);
        customTitle = findViewById(R.id.tv_list_video_item_custom_title);
        mobileTipsContainer = findViewById(R.id.ll_list_video_item_custom_mobile_tips_container);
        continuePlayView = findViewById(R.id.tv_list_video_item_custom_continue_play);
        backButton = findViewById(R.id.iv_custom_back);
        if (customContainer != null) {
            customContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On mobile data the start button and title are hidden and the notice is
                    // shown, without playing; on Wi-Fi playback starts right away; with neither, a
                    // toast is shown.
                    if (Network.isMobileConnected(getContext())) {
                        startButton.setVisibility(GONE);
                        customTitle.setVisibility(View.GONE);
                        mobileTipsContainer.setVisibility(View.VISIBLE);
                    } else if (Network.isWifiConnected(getContext())) {
                        customTitle.setVisibility(View.VISIBLE);
                        startButton.setVisibility(View.VISIBLE);
                        startVideo();
                        //播放全屏
                        if (clickContainerPlayFullScreen()) {
                            startWindowFullscreen();
                        }
                    } else {
                        ToastManager.toast(getContext(), "当前网络异常");
                    }
                }
            });
        }
        if (continuePlayView != null) {
            continuePlayView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only connectivity is checked, not its type, so this is the path that plays
                    // over mobile data once the user confirms.
                    if (!Network.isConnected(getContext())) {
                        ToastManager.toast(getContext(), "当前网络异常");
                        return;
                    }
                    startVideo();
                    //播放全屏
                    if (clickContainerPlayFullScreen()) {
                        startWindowFullscreen();
                    }
                }
            });
        }
        if (backButton != null) {
            backButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the host screen only when the view's context is an Activity.
                    if (getContext() != null) {
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Only showMobileTips reads this, to decide whether the back button shows.
     */
    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void startVideo(boolean isVisible) {
        startVideo(isVisible, true);
    }

    /**
     * Nothing happens unless isVisible is true. With tips enabled, mobile data shows the notice
     * instead of starting; otherwise playback starts directly.
     */
    public void startVideo(boolean isVisible, boolean isShowTips) {
        if (isVisible) {
            if (isShowTips) {
                if (Network.isMobileConnected(getContext())) {
                    showMobileTips();
                } else {
                    startVideo();
                }
            } else {
                startVideo();
            }

        }
    }

    @Override
    public void startVideo() {
        // The overlay is hidden before delegating so that it does not cover the video. Afterwards,
        // a playing AudioPlayerManager track is stopped and released.
        if (customContainer != null && mobileTipsContainer != null) {
            customContainer.setVisibility(View.GONE);
            mobileTipsContainer.setVisibility(View.GONE);
        }
        super.startVideo();
        if (AudioPlayerManager.isPlaying()) {
            AudioPlayerManager.stop();
            AudioPlayerManager.release();
        }
    }

    public void setCustomTitle(String customTitle) {
        if (this.customTitle != null) {
            String title = customTitle;
            // A null or empty title is shown as an empty string.
            if (TextUtils.isEmpty(title)) {
                title = "";
            }
            this.customTitle.setText(title);
        }
    }

    public void setCustomTitleBackgroud(int resId) {
        if (this.customTitle != null) {
            this.customTitle.setBackgroundResource(resId);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (completeListener != null) {
            // isList is true for the normal and list screen modes and false for any other mode,
            // such as fullscreen or tiny.
            boolean isList = false;
            isList |= currentScreen == SCREEN_WINDOW_NORMAL;
            isList |= currentScreen == SCREEN_WINDOW_LIST;
            completeListener.onVideoComplete(isList);
        }
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        if (customContainer != null) {
            customContainer.setVisibility(View.GONE);
            mobileTipsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        // Only a list-mode player that ended by auto-completion restores the overlay.
        if (customContainer != null && currentScreen == SCREEN_WINDOW_LIST && currentState == CURRENT_STATE_AUTO_COMPLETE) {
            changeToNormal();
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        // When a list-mode player returns to the normal state, the reset listener is told before
        // the overlay is restored.
        if (customContainer != null && currentScreen == SCREEN_WINDOW_LIST && currentState == CURRENT_STATE_NORMAL) {
            if (resetStateListener != null) {
                resetStateListener.onListVideoResetState();
            }
            changeToNormal();
        }
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        // Sets full volume again once prepared, then turns the loading indicator off.
        JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f);
        if (loadingListener != null) {
            loadingListener.onVideoLoading(false);
        }
    }

    /**
     * 点击到容器内直接全屏
     */
    protected boolean clickContainerPlayFullScreen() {
        // Hook returning false; a subclass that returns true makes the container and
        // continue-button clicks enter fullscreen after starting playback.
        return false;
    }

    //显示移动网络提示
    public void showMobileTips() {
        if (customContainer != null && mobileTipsContainer != null) {
            customContainer.setVisibility(View.VISIBLE);
            mobileTipsContainer.setVisibility(View.VISIBLE);
            startButton.setVisibility(GONE);
            //根据播放器类型显示返回按钮
            if (!TextUtils.isEmpty(videoType)) {
                if (NODE_VODEO_LIST.equals(videoType)) {
                    backButton.setVisibility(View.GONE);
                } else if (NODE_VODEO_DETAIL.equals(videoType)) {
                    backButton.setVisibility(View.VISIBLE);
                }
            } else {
                backButton.setVisibility(View.GONE);
            }
        }
    }

    public void changeToNormal() {
        // Restores the idle overlay: container, title and start button visible, notice hidden, and
        // the library's top bar made invisible.
        if (customContainer != null && mobileTipsContainer != null) {
            customContainer.setVisibility(View.VISIBLE);
            customTitle.setVisibility(View.VISIBLE);
            mobileTipsContainer.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
            topContainer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onStateFullScreen() {
        super.onStateFullScreen();
        // Entering fullscreen hides the overlay and the notice.
        if (customContainer != null && mobileTipsContainer != null) {
            customContainer.setVisibility(GONE);
            mobileTipsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (loadingListener != null) {
            // Buffering start turns the loading state on; buffering end and the first rendered
            // frame both turn it off.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                loadingListener.onVideoLoading(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                loadingListener.onVideoLoading(false);
            } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                loadingListener.onVideoLoading(false);
            }
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (errorListener != null) {
            errorListener.onVideoError();
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

    public void setOnVideoCompleteListener(OnVideoCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setOnVideoPlayerListener(OnVideoPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setOnListVideoResetStateListener(OnListVideoResetStateListener resetStateListener) {
        this.resetStateListener = resetStateListener;
    }

    public void setOnVideoLoadingListener(OnVideoLoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setOnVideoErrorListener(OnVideoErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public interface OnVideoCompleteListener {
        void onVideoComplete(boolean isList);
    }

    /**
     * Called from onStateNormal when a list-mode player resets, before the overlay is restored.
     */
    public interface OnListVideoResetStateListener {
        void onListVideoResetState();
    }

    /**
     * loading is true from preparing or buffering start, and false from prepared, buffering end or
     * rendering start.
     */
    public interface OnVideoLoadingListener {
        void onVideoLoading(boolean loading);
    }

    /**
     * onVideoPause is called both on pause and on error.
     */
    public interface OnVideoPlayerListener {
        void onVideoPlay();

        void onVideoPause();
    }

    public interface OnVideoErrorListener {
        void onVideoError();
    }

}
