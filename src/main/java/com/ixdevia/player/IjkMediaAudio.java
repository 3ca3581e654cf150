/*
 * Drives an ijkplayer IjkMediaPlayer for one URL at a time and turns its callbacks into
 * IMediaAudioListener events. playUrl tears down any previous player and builds a new one with an
 * on-disk cache keyed by the URL. It then registers the callback adapters and starts asynchronous
 * preparation. When preparation finishes, the prepared adapter starts playback if autoPlay was
 * requested. The control methods act on the player when one exists and report the matching event
 * to the listener either way.
 */
package com.ixdevia.player;

import java.io.File;
import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkMediaAudio implements IMediaAudio {
    /**
     * Set by playUrl and read later by preparedListener, so it must be stored before prepareAsync.
     */
    private boolean autoPlay;
    /**
     * Single listener; AudioPlayerManager replaces it on every play.
     */
    private IMediaAudioListener listener;
    private IjkMediaPlayer player;
    private String url;
    /**
     * prepared is reported before start is called, so an auto-started track gives the listener
     * prepared(true) and then onPlayAudio.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener
        public void onPrepared(IMediaPlayer mediaPlayer) {
            if (IjkMediaAudio.this.listener != null) {
                IjkMediaAudio.this.listener.prepared(IjkMediaAudio.this.autoPlay);
            }
            if (IjkMediaAudio.this.autoPlay) {
                IjkMediaAudio.this.start();
            }
        }
    };
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener
        public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
            if (IjkMediaAudio.this.listener != null) {
                IjkMediaAudio.this.listener.onAudioBufferUpdate(percent);
            }
        }
    };
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener
        public void onCompletion(IMediaPlayer mediaPlayer) {
            if (IjkMediaAudio.this.listener != null) {
                IjkMediaAudio.this.listener.onAudioComplete();
            }
        }
    };
    /**
     * Info codes other than the two handled below produce no event.
     */
    private IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener
        public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
            // 701: buffering started, 702: buffering ended
            if (what != 701) {
                if (what == 702 && IjkMediaAudio.this.listener != null) {
                    IjkMediaAudio.this.listener.onEndBuffer();
                }
            } else if (IjkMediaAudio.this.listener != null) {
                IjkMediaAudio.this.listener.onStartBuffer();
            }
            return false;
        }
    };
    /**
     * Both branches return false. The listener learns only that an error happened; the what and
     * extra codes are not passed on.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override // tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener
        public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
            if (IjkMediaAudio.this.listener != null) {
                IjkMediaAudio.this.listener.onError();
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
     * Order matters here. preparing is sent before the old player is torn down, so an attached
     * listener sees preparing, then oStopAudio if audio was playing, then onReleased, and later
     * prepared.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public void playUrl(String url, boolean autoPlay) {
        this.autoPlay = autoPlay;
        this.url = url;
        if (this.listener != null) {
            this.listener.preparing();
        }
        if (this.player != null) {
            if (isPlaying()) {
                stop();
            }
            release();
        }
        // start-on-prepared is set to 0 so the player does not start by itself; preparedListener
        // decides from autoPlay.
        this.player = new IjkMediaPlayer();
        this.player.setOption(1, "reconnect", 1L);
        this.player.setOption(4, "start-on-prepared", 0L);
        this.player.setOption(1, "max_delay", 0L);
        // Creates the cache directory if needed. Any exception is swallowed and setup carries on.
        try {
            File file = new File("/storage/emulated/0/Android/data/com.example.app/cache/acache/");
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
        }
        // The file name comes from Utils.getMd5 of the URL bytes, so one URL always maps to the
        // same .mp3 data file and .info map. With parse_cache_map and auto_save_map set, that map
        // is read back and saved across plays. A null url throws here, after preparing was already
        // sent.
        String cachePath = "/storage/emulated/0/Android/data/com.example.app/cache/acache/" + Utils.getMd5(url.getBytes());
        this.player.setOption(1, "cache_file_path", cachePath + ".mp3");
        this.player.setOption(1, "cache_map_path", cachePath + ".info");
        this.player.setOption(1, "parse_cache_map", 1L);
        this.player.setOption(1, "auto_save_map", 1L);
        this.player.setOption(1, "dns_cache_clear", 1L);
        this.player.setAudioStreamType(3);
        // Callbacks are attached before the data source is set and preparation starts, so none are
        // missed.
        this.player.setOnPreparedListener(this.preparedListener);
        this.player.setOnBufferingUpdateListener(this.bufferingUpdateListener);
        this.player.setOnCompletionListener(this.completionListener);
        this.player.setOnInfoListener(this.infoListener);
        this.player.setOnErrorListener(this.errorListener);
        try {
            // The ijkio:cache:ffio: prefix routes reading through ijkplayer's cache layer
            // configured above. An IOException is printed and reported to the listener as an error.
            this.player.setDataSource("ijkio:cache:ffio:" + url);
            // Returns at once; the result arrives later through preparedListener or errorListener.
            this.player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onError();
            }
        }
    }

    /**
     * onPlayAudio is sent even when there is no player and nothing starts; pause and stop below
     * behave the same way.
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
     * Nulling player makes later controls do nothing and makes the getters return false or 0.
     * onReleased is sent even if there was no player to release.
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

    @Override // com.ixdevia.player.IMediaAudio
    public boolean isPlaying() {
        if (this.player != null) {
            return this.player.isPlaying();
        }
        return false;
    }

    @Override // com.ixdevia.player.IMediaAudio
    public void seekTo(long position) {
        if (this.player != null) {
            this.player.seekTo(position);
        }
    }

    @Override // com.ixdevia.player.IMediaAudio
    public long getDuration() {
        if (this.player != null) {
            return this.player.getDuration();
        }
        return 0L;
    }

    /**
     * Returns the player's current playback position, not a length.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public long getCurrentDuration() {
        if (this.player != null) {
            return this.player.getCurrentPosition();
        }
        return 0L;
    }

    /**
     * The last URL given to playUrl. It survives release and is null before the first call.
     */
    @Override // com.ixdevia.player.IMediaAudio
    public String getUrl() {
        return this.url;
    }
}
