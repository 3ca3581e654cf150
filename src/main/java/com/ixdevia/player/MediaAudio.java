/*
 * Plays one URL at a time through Android's MediaPlayer and turns its callbacks into
 * IMediaAudioListener events. Its lifecycle matches IjkMediaAudio, but it has no disk cache.
 * playUrl announces preparing, stops and releases any previous player, builds a new one, registers
 * the adapters and prepares asynchronously. When preparation finishes, the prepared adapter starts
 * playback only if autoPlay was requested. The control methods act on the player when one exists
 * and notify the listener regardless.
 */
package com.ixdevia.player;

import android.media.MediaPlayer;

import java.io.IOException;

public class MediaAudio implements IMediaAudio {
    private boolean autoPlay;
    private IMediaAudioListener listener;
    private MediaPlayer player;
    private String url;
    /**
     * Reports prepared(autoPlay) before calling start, so an auto-started track gives prepared and
     * then onPlayAudio.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override // android.media.MediaPlayer.OnPreparedListener
        public void onPrepared(MediaPlayer mediaPlayer) {
            if (MediaAudio.this.listener != null) {
                MediaAudio.this.listener.prepared(MediaAudio.this.autoPlay);
            }
            if (MediaAudio.this.autoPlay) {
                MediaAudio.this.start();
            }
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override // android.media.MediaPlayer.OnBufferingUpdateListener
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            if (MediaAudio.this.listener != null) {
                MediaAudio.this.listener.onAudioBufferUpdate(percent);
            }
        }
    };
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override // android.media.MediaPlayer.OnCompletionListener
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (MediaAudio.this.listener != null) {
                MediaAudio.this.listener.onAudioComplete();
            }
        }
    };
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override // android.media.MediaPlayer.OnInfoListener
        public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
            // 701: buffering started, 702: buffering ended
            if (what != 701) {
                if (what == 702 && MediaAudio.this.listener != null) {
                    MediaAudio.this.listener.onEndBuffer();
                }
            } else if (MediaAudio.this.listener != null) {
                MediaAudio.this.listener.onStartBuffer();
            }
            return false;
        }
    };
    /**
     * Returning false makes MediaPlayer call the completion listener next, so an error is normally
     * followed by onAudioComplete.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override // android.media.MediaPlayer.OnErrorListener
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            if (MediaAudio.this.listener != null) {
                MediaAudio.this.listener.onError();
                return false;
            }
            return false;
        }
    };

    @Override // com.ixdevia.player.IMediaAudio
    public void setIMediaAudioListener(IMediaAudioListener listener) {
        this.listener = listener;
    }

    @Override // com.ixdevia.player.IMediaAudio
    public void playUrl(String url) {
        playUrl(url, false);
    }

    /**
     * autoPlay and url are stored first because preparedListener and getUrl read them later.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public void playUrl(String url, boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.url = url;
        if (this.listener != null) {
            this.listener.preparing();
        }
        // Tearing down the previous player goes through stop and release, so the listener also
        // receives oStopAudio and onReleased.
        if (this.player != null) {
            if (isPlaying()) {
                stop();
            }
            release();
        }
        // A fresh MediaPlayer is made per call. Listeners go on before setDataSource and
        // prepareAsync so no callback is missed.
        this.player = new MediaPlayer();
        this.player.setAudioStreamType(3);
        this.player.setOnPreparedListener(this.preparedListener);
        this.player.setOnBufferingUpdateListener(this.bufferingUpdateListener);
        this.player.setOnCompletionListener(this.completionListener);
        this.player.setOnInfoListener(this.infoListener);
        this.player.setOnErrorListener(this.errorListener);
        // The URL is passed unchanged. An IOException is printed and becomes onError; otherwise
        // prepareAsync returns at once and the outcome arrives through preparedListener or
        // errorListener.
        try {
            this.player.setDataSource(url);
            this.player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onError();
            }
        }
    }

    /**
     * onPlayAudio is sent even when no player exists.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public void start() {
        if (this.player != null) {
            this.player.start();
        }
        if (this.listener != null) {
            this.listener.onPlayAudio();
        }
    }

    @Override // com.ixdevia.player.IMediaAudio
    public void pause() {
        if (this.player != null) {
            this.player.pause();
        }
        if (this.listener != null) {
            this.listener.onPauseAudio();
        }
    }

    @Override // com.ixdevia.player.IMediaAudio
    public void stop() {
        if (this.player != null) {
            this.player.stop();
        }
        if (this.listener != null) {
            this.listener.oStopAudio();
        }
    }

    /**
     * After release, player is null, so later calls do nothing and the getters return false or 0
     * until playUrl runs again.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        if (this.listener != null) {
            this.listener.onReleased();
        }
    }

    /**
     * MediaPlayer.seekTo takes an int, so the long position is cast down before the call.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public void seekTo(long position) {
        if (this.player != null) {
            this.player.seekTo((int) position);
        }
    }

    @Override // com.ixdevia.player.IMediaAudio
    public boolean isPlaying() {
        if (this.player != null) {
            return this.player.isPlaying();
        }
        return false;
    }

    @Override // com.ixdevia.player.IMediaAudio
    public long getDuration() {
        if (this.player != null) {
            return this.player.getDuration();
        }
        return 0L;
    }

    @Override // com.ixdevia.player.IMediaAudio
    public long getCurrentDuration() {
        if (this.player != null) {
            return this.player.getCurrentPosition();
        }
        return 0L;
    }

    /**
     * The last URL passed to playUrl, kept after release.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public String getUrl() {
        return this.url;
    }
}
