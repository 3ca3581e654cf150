package com.obrotix.reward;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.model.bean.ad.boring.AdData;
import com.base.config.multiapps.Config;
import com.base.config.multiapps.params.StatsParams;

/**
 * The own reward video page: plays the ad's video (incVideo.videoUrl). When it has played to the
 * end, sVideoCompleteData holds the ad, its complete trackers fire and REWARD_VIDEO_PLAY_COMPLETE is
 * broadcast; the close button ends the page.
 */
public class RewardVideoActivity extends AppCompatActivity {
    public static final String EXTRA_AD_DATA = "EXTRA_AD_DATA";

    /**
     * The ad whose video last played to the end; read by BoringAdSdkImpl.isRewardVideoComplete.
     */
    public static AdData sVideoCompleteData;

    private AdData adData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adData = (AdData) getIntent().getSerializableExtra(EXTRA_AD_DATA);
        if (adData == null || adData.getIncVideo() == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoComplete();
            }
        });
        videoView.setVideoURI(Uri.parse(adData.getIncVideo().getVideoUrl()));
        videoView.start();
    }

    void onVideoComplete() {
        sVideoCompleteData = adData;
        BoringAdDataUtil.onVideoCompleteExpose(adData);
        Intent intent = new Intent(SDKAdLoader.REWARD_VIDEO_PLAY_COMPLETE);
        StatsParams statsParams = getIntent().getParcelableExtra(Config.EXTRA_STATS_PARAMS);
        intent.putExtra(Config.EXTRA_STATS_PARAMS, statsParams);
        intent.putExtra(SDKAdLoader.EXTERNAL_REQRUST_ID, getIntent().getStringExtra(SDKAdLoader.EXTERNAL_REQRUST_ID));
        intent.putExtra(SDKAdLoader.EXTERNAL_CLICK_STATE, false);
        sendBroadcast(intent);
    }
}
