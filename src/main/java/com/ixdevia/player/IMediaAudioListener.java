/*
 * Events an engine raises for preparation, playback state and buffering; OnMediaAudioListener
 * gives empty defaults for every one.
 */
package com.ixdevia.player;

public interface IMediaAudioListener {
    void oStopAudio();

    void onAudioBufferUpdate(int percent);

    void onAudioComplete();

    void onEndBuffer();

    void onError();

    void onPauseAudio();

    void onPlayAudio();

    void onReleased();

    void onStartBuffer();

    void prepared(boolean autoPlay);

    void preparing();
}
