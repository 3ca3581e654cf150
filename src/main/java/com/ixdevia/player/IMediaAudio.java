/*
 * Playback engine contract driven by AudioPlayerManager; IjkMediaAudio and MediaAudio implement it
 * and report through IMediaAudioListener.
 */
package com.ixdevia.player;

public interface IMediaAudio {
    long getCurrentDuration();

    long getDuration();

    String getUrl();

    boolean isPlaying();

    void pause();

    void playUrl(String url);

    void playUrl(String url, boolean autoPlay);

    void release();

    void seekTo(long position);

    void setIMediaAudioListener(IMediaAudioListener listener);

    void start();

    void stop();
}
