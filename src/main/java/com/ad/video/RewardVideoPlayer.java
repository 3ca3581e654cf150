/*
 * Plays a reward video ad and fires the ad's play-progress tracking URLs as playback passes each
 * checkpoint. setAdData loads the checkpoint list and arms the first one. setProgressAndText then
 * fires one checkpoint per progress update, using the shared index and threshold fields. Touch
 * events reach a ClickEventTracker, and its click events go to the RewardVideoListener registered
 * through setRewardVideoListener.
 */
package com.ad.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.ad.ClickEventTracker;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.PlayPercentage;
import com.ad.model.bean.ad.boring.PlayTracker;
import com.ad.stats.AdStatisticsManager;
import com.advertisement.core.R;
import com.quararo.video.NodeVideoPlayer;

/**
 * 基于开源视频播放器JZVideoPlayer
 */
public class RewardVideoPlayer extends NodeVideoPlayer implements ClickEventTracker.Callback {
    private RewardVideoListener listener;
    ClickEventTracker clickEventTracker = new ClickEventTracker(this);
    private AdData adData;
    private PlayTracker playTracker;
    /**
     * The threshold is on the same 0–100 scale as progress. The start value of 101 can never be
     * reached, so nothing fires until setAdData arms a real checkpoint.
     */
    private double nextCheckpoint = 101;
    //-1 表示没有待上报的播放进度
    private int playPercentageIndex = -1;

    private void init2(){
    }

    public RewardVideoPlayer(Context context) {
        super(context);
        init2();
    }

    public RewardVideoPlayer(Context context, int fullScreenStyle) {
        super(context, fullScreenStyle);
        init2();
    }

    public RewardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init2();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.fullscreen) {
            int currentScreen = this.currentScreen;
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }


    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_reward_video_player;
    }

    @Override
    public int getFullScreenLayoutId() {
        // FULLSCREEN_ORIENTATION is a static field of JZVideoPlayer, so opening full screen here
        // sets the orientation for every player instance in the process.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = JZVideoPlayer.NORMAL_ORIENTATION;
        return R.layout.ad_layout_bbs_video_player_fullscreen;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onStateFullScreen() {
        super.onStateFullScreen();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        // When the info code is 10001, extra is used as the rotation of the shared texture view.
        if (what == 10001) {
            JZVideoPlayer.setTextureViewRotation(extra);
        }
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);
        // A checkpoint fires once progress reaches it. For checkpoint 0.5 (50.0)
        // that means progress 50 or more. Each call handles at most one checkpoint, so a jump past
        // several reports them over the following updates.
        if (progress >= nextCheckpoint && playPercentageIndex >= 0 && playTracker != null && playTracker.getPlayPercentage() != null
                && playTracker.getPlayPercentage().size() > 0) {
            // The cast is needed because the list is read from getPlayPercentage() without a
            // usable element type.
            PlayPercentage playPercentage = (PlayPercentage) playTracker.getPlayPercentage().get(playPercentageIndex);
            if (playPercentage != null && !playPercentage.hasSendUrl) {
                if (playPercentage.getTrackers() != null) {
                    int i = 0;
                    for (String url : playPercentage.getTrackers()) {
                        // Each tracker URL is sent with a key built from the ad id, the tracker's
                        // position and the checkpoint index. For ad id "A", second tracker,
                        // checkpoint 1, the key is "A1videopercentage1".
                        AdStatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(url, adData.getAdId()
                                + i + "videopercentage" + playPercentageIndex);
                        i++;
                    }
                }
                // The flag lives on the PlayPercentage object, so calling setAdData again with the
                // same data rewinds the index but does not resend these URLs.
                playPercentage.hasSendUrl = true;
            }
            playPercentageIndex++;
            // Once the index moves past the last entry, get throws and the error is ignored, so
            // the threshold keeps its last value. The index reset below then stops further checks.
            try {
                nextCheckpoint = ((PlayPercentage) playTracker.getPlayPercentage().get(playPercentageIndex)).getCheckpoint() * 100;
            } catch (Exception ignored) {
            }
            if (playPercentageIndex == playTracker.getPlayPercentage().size()) {
                playPercentageIndex = -1;
            }
        }
    }

    /**
     * ACTION_DOWN is only observed. ACTION_UP is also only observed, so child views still receive
     * the release. Other actions pass through.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The tracker sees only exact DOWN and UP actions; pointer and move events are not passed
        // to it.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clickEventTracker.onClickDown(ev);
                break;
            case MotionEvent.ACTION_UP:
                clickEventTracker.onClickUp(ev);
                break;
        }
        return false;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
        // adData and its getIncVideo() result must be non-null here, because both are dereferenced
        // without a check.
        playTracker = adData.getIncVideo().getPlayTrackers();
        if (playTracker != null && playTracker.getPlayPercentage() != null && playTracker.getPlayPercentage().size() > 0) {
            playPercentageIndex = 0;
            try {
                // Checkpoints are fractions scaled to the progress scale. For the list 0.25, 0.5,
                // the first threshold becomes 25.0.
                nextCheckpoint = ((PlayPercentage) playTracker.getPlayPercentage().get(playPercentageIndex)).getCheckpoint() * 100.0;
            } catch (Exception ignored) {
            }
        }
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(ClickEventTracker.ClickEvent event) {
        // Clicks that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onClick(event);
        }
    }

    public interface RewardVideoListener {
        /**
         * 视频播放界面点击事件回调
         *  @param event 点击事件，可用于统计当前的点击事件类型和位置
         */
        void onClick(ClickEventTracker.ClickEvent event);
    }
}
