/*
 * Checks the shared audio player. In the first test the default backend plays, pauses and stops a
 * URL while the listener records each step in order; in the second, a video player starting its
 * video stops the audio. Both tests first register their media URLs with Robolectric's media
 * player shadow, giving each a duration. They then idle the main looper so the queued preparation
 * and start run.
 */
package com.ixdevia.player;

import android.support.v4.app.FragmentActivity;

import com.ad.video.RewardVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jzvd.JZVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerManagerTest {

    /** The default backend (IjkMediaAudio) plays, pauses and stops a URL, telling the listener. */
    @Test
    public void playsPausesAndStopsUrl() {
        String url = "http://127.0.0.1/audio/clip.mp3";
        // Registers a 3000 ms clip with no preparation delay for this URL; without it the shadow
        // player has no data for the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        final List<String> events = new ArrayList<>();
        AudioPlayerManager.instance().setOnMediaAudioListener(new OnMediaAudioListener() {
            @Override
            public void prepared(boolean willAutoPlay) {
                events.add("prepared");
            }

            @Override
            public void onPlayAudio() {
                events.add("play");
            }

            @Override
            public void onPauseAudio() {
                events.add("pause");
            }

            @Override
            public void oStopAudio() {
                events.add("stop");
            }
        });

        // With true, playback starts after preparation, which the listener records as prepared and
        // then play.
        AudioPlayerManager.instance().play(url, true);
        ShadowLooper.idleMainLooper();
        assertTrue(AudioPlayerManager.isPlaying());
        assertEquals(url, AudioPlayerManager.getUrl());

        AudioPlayerManager.pause();
        assertFalse(AudioPlayerManager.isPlaying());
        AudioPlayerManager.stop();
        // The exact list shows that pause and stop are each reported once, in call order, and that
        // no other events fired.
        assertEquals(Arrays.asList("prepared", "play", "pause", "stop"), events);
    }

    /** A video player starting its video stops and releases the playing audio. */
    @Test
    public void videoStartStopsTheAudio() {
        String audio = "http://127.0.0.1/audio/song.mp3";
        String video = "http://127.0.0.1/video/clip.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioPlayerManager.instance().play(audio, true);
        ShadowLooper.idleMainLooper();
        assertTrue(AudioPlayerManager.isPlaying());

        // setup() takes the activity through create, start and resume, giving the video player a
        // live activity as its context and parent.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardVideoPlayer player = new RewardVideoPlayer(activity);
        activity.setContentView(player);
        // SCREEN_WINDOW_NORMAL sets up the player in its normal, non-full-screen mode.
        player.setUp(video, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "clip");
        player.startVideo();
        ShadowLooper.idleMainLooper();
        // The audio is no longer playing once the video starts, which is the behaviour under test.
        assertFalse(AudioPlayerManager.isPlaying());
        assertEquals(JZVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        // Releases all videos so the player's shared state does not carry into later tests.
        JZVideoPlayer.releaseAllVideos();
    }
}
