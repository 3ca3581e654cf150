/*
 * Implements every IMediaAudioListener callback as an empty method, so a subclass overrides only
 * the events it needs. AudioPlayerManager extends it anonymously in play to forward each event to
 * its outside listener. Any event a subclass leaves alone is quietly dropped, which is why the
 * manager's forwarder overrides them all.
 */
package com.ixdevia.player;

public class OnMediaAudioListener implements IMediaAudioListener {
    @Override // com.ixdevia.player.IMediaAudioListener
    public void onPlayAudio() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onPauseAudio() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void oStopAudio() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onReleased() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onAudioComplete() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onError() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onStartBuffer() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onEndBuffer() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void onAudioBufferUpdate(int percent) {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void preparing() {
    }

    @Override // com.ixdevia.player.IMediaAudioListener
    public void prepared(boolean autoPlay) {
    }
}
