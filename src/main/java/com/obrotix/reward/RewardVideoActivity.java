package com.obrotix.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ad.ClickEventTracker;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.video.RewardVideoPlayer;
import com.advertisement.core.R;
import com.base.config.multiapps.Config;
import com.quararo.video.NodeVideoPlayer;

import cn.jzvd.JZVideoPlayer;

/**
 * 激励视频播放页：plays the own ad's incVideo with RewardVideoPlayer, which reports the play
 * trackers at their checkpoints. A tap reports the click; when the video has played to the end,
 * sVideoCompleteData is the ad, the remaining play trackers and the complete trackers are sent,
 * REWARD_VIDEO_PLAY_COMPLETE is broadcast with the page's stats params, external request id and
 * whether the video was tapped, and the close button shows.
 */
public class RewardVideoActivity extends AppCompatActivity {
    public static final String EXTRA_AD_DATA = "EXTRA_AD_DATA";
    /**
     * The ad whose video last played to the end; BoringAdSdkImpl.isRewardVideoComplete reads it.
     */
    public static AdData sVideoCompleteData;

    private AdData adData;
    private boolean clicked;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_reward_video);
        adData = (AdData) getIntent().getSerializableExtra(EXTRA_AD_DATA);
        if (adData == null || adData.getIncVideo() == null) {
            finish();
            return;
        }
        final View closeView = findViewById(R.id.tv_reward_video_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RewardVideoPlayer player = findViewById(R.id.reward_video_player);
        player.setAdData(adData);
        player.setRewardVideoListener(new RewardVideoPlayer.RewardVideoListener() {
            @Override
            public void onClick(ClickEventTracker.ClickEvent event) {
                clicked = true;
                BoringAdDataUtil.ClickParam param = new BoringAdDataUtil.ClickParam();
                param.clickEvent = event;
                BoringAdDataUtil.onClick(RewardVideoActivity.this, adData, param);
            }
        });
        player.setOnVideoCompleteListener(new NodeVideoPlayer.OnVideoCompleteListener() {
            @Override
            public void onVideoComplete(boolean isList) {
                sVideoCompleteData = adData;
                BoringAdDataUtil.onPlayTrackersCompleteExpose(adData);
                BoringAdDataUtil.onVideoCompleteExpose(adData);
                Intent intent = new Intent(SDKAdLoader.REWARD_VIDEO_PLAY_COMPLETE);
                intent.putExtra(Config.EXTRA_STATS_PARAMS, (Parcelable) getIntent().getParcelableExtra(Config.EXTRA_STATS_PARAMS));
                intent.putExtra(SDKAdLoader.EXTERNAL_REQRUST_ID, getIntent().getStringExtra(SDKAdLoader.EXTERNAL_REQRUST_ID));
                intent.putExtra(SDKAdLoader.EXTERNAL_CLICK_STATE, clicked);
                sendBroadcast(intent);
                closeView.setVisibility(View.VISIBLE);
            }
        });
        player.setUp(adData.getIncVideo().getVideoUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, adData.getAdTitle());
        player.startVideo();
        BoringAdDataUtil.onExpose(this, adData);
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }
}
