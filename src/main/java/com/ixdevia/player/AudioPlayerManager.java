/*
 * Keeps one process-wide audio front end that owns a single playback engine and a single outside
 * listener. play posts a task to the calling thread's Looper; the task wires a forwarding listener
 * into the engine and then hands it the URL. Engine events flow back through that forwarder to
 * whichever listener is set when each event fires. The static controls reach the engine through
 * instance() and return neutral values when there is no engine. setAudioPlayer swaps engines and
 * releases the old one first.
 */
package com.ixdevia.player;

import android.os.Handler;

import java.util.ArrayList;

public class AudioPlayerManager {
    /**
     * The single outside listener. The forwarder built in play reads this field on every event, so
     * replacing it redirects the events of a track that is already playing.
     */
    private IMediaAudioListener mediaAudioListener;
    private ArrayList<IMediaAudioListener> mediaAudioListeners;
    /**
     * Current engine. It starts as IjkMediaAudio and becomes null only when setAudioPlayer gets a
     * class it does not match; after that, play does nothing and the static controls fall to their
     * default branches.
     */
    private IMediaAudio mediaAudio;
    private static AudioPlayerManager instance = null;

    /**
     * Creates the instance lazily on first call. The static controls below call this each time, so
     * they create it too, and their non-null check on the instance always passes.
     */
    public static AudioPlayerManager instance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    /**
     * The default engine is IjkMediaAudio, so play works without an earlier setAudioPlayer call.
     */
    private AudioPlayerManager() {
        this.mediaAudioListeners = new ArrayList<>();
        this.mediaAudio = new IjkMediaAudio();
    }

    /**
     * The current engine is released before the new one is chosen, which sends onReleased through
     * its forwarder. Classes are compared exactly, so a subclass of either engine, or any other
     * IMediaAudio, leaves mediaAudio null. The new engine has no listener until the next play
     * installs one.
     */
    public <T extends IMediaAudio> void setAudioPlayer(Class<T> cls) {
        if (cls == null) {
            return;
        }
        if (this.mediaAudio != null) {
            this.mediaAudio.release();
            this.mediaAudio = null;
        }
        if (cls == IjkMediaAudio.class) {
            this.mediaAudio = new IjkMediaAudio();
        } else if (cls == MediaAudio.class) {
            this.mediaAudio = new MediaAudio();
        }
    }

    public void setOnMediaAudioListener(IMediaAudioListener listener) {
        setOnMediaAudioListener(false, listener);
    }

    /**
     * With completeCurrent true, the outgoing listener receives onAudioComplete before it is
     * replaced. Only one listener is held, so the new one always overwrites the old.
     */
    public void setOnMediaAudioListener(boolean completeCurrent, IMediaAudioListener listener) {
        if (completeCurrent) {
            completeAll();
        }
        this.mediaAudioListener = listener;
    }

    /**
     * Only notifies the current listener; the engine is neither stopped nor paused.
     */
    public void completeAll() {
        if (this.mediaAudioListener != null) {
            this.mediaAudioListener.onAudioComplete();
        }
    }

    /**
     * autoPlay defaults to false: the engine prepares the URL, and the caller must call start once
     * prepared arrives.
     */
    public void play(String url) {
        play(url, false);
    }

    public void play(String url, boolean autoPlay) {
        play(url, autoPlay, true);
    }

    public void play(String url, boolean autoPlay, boolean reserved) {
        if (this.mediaAudio != null) {
            // new Handler() binds to the calling thread's Looper, so play must be called from a
            // thread that has one. Even with a zero delay, the setup runs later from that thread's
            // queue, not inside this call.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Re-read when the task runs, because setAudioPlayer may have swapped or
                    // cleared the engine between posting and running.
                    if (AudioPlayerManager.this.mediaAudio == null) {
                        return;
                    }
                    // A fresh forwarder is installed on every play, before playUrl. That way the
                    // preparing event, which playUrl fires at once, already reaches the outside
                    // listener. Each method forwards only when a listener is set.
                    AudioPlayerManager.this.mediaAudio.setIMediaAudioListener(new OnMediaAudioListener() {
                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onPlayAudio() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onPlayAudio();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onPauseAudio() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onPauseAudio();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void oStopAudio() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.oStopAudio();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onAudioComplete() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onAudioComplete();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onStartBuffer() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onStartBuffer();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onEndBuffer() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onEndBuffer();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onAudioBufferUpdate(int percent) {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onAudioBufferUpdate(percent);
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onError() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onError();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void preparing() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.preparing();
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void prepared(boolean willAutoPlay) {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.prepared(willAutoPlay);
                            }
                        }

                        @Override // com.ixdevia.player.OnMediaAudioListener, com.ixdevia.player.IMediaAudioListener
                        public void onReleased() {
                            if (AudioPlayerManager.this.mediaAudioListener != null) {
                                AudioPlayerManager.this.mediaAudioListener.onReleased();
                            }
                        }
                    });
                    AudioPlayerManager.this.mediaAudio.playUrl(url, autoPlay);
                }
            }, 0L);
        }
    }

    public static void start() {
        if (instance() != null && instance().mediaAudio != null) {
            instance().mediaAudio.start();
        }
    }

    public static void pause() {
        if (instance() != null && instance().mediaAudio != null) {
            instance().mediaAudio.pause();
        }
    }

    public static void stop() {
        if (instance() != null && instance().mediaAudio != null) {
            instance().mediaAudio.stop();
        }
    }

    /**
     * Releases the engine's underlying player but keeps the engine. Later controls find no player
     * and do nothing until the next play builds a new one.
     */
    public static void release() {
        if (instance() != null && instance().mediaAudio != null) {
            instance().mediaAudio.release();
        }
    }

    /**
     * Returns the empty string when there is no engine. Otherwise it returns the engine's last
     * URL, which is null before the first play.
     */
    public static String getUrl() {
        if (instance() != null && instance().mediaAudio != null) {
            return instance().mediaAudio.getUrl();
        }
        return "";
    }

    public static boolean isPlaying() {
        if (instance() != null && instance().mediaAudio != null) {
            return instance().mediaAudio.isPlaying();
        }
        return false;
    }

    public static void seekTo(long position) {
        if (instance() != null && instance().mediaAudio != null) {
            instance().mediaAudio.seekTo(position);
        }
    }

    /**
     * Returns 0 when there is no engine or the engine has no player.
     */
    public static long getDuration() {
        if (instance() != null && instance().mediaAudio != null) {
            return instance().mediaAudio.getDuration();
        }
        return 0L;
    }

    /**
     * Despite the name, this returns the current playback position, or 0 when there is no engine.
     */
    public static long getCurrentDuration() {
        if (instance() != null && instance().mediaAudio != null) {
            return instance().mediaAudio.getCurrentDuration();
        }
        return 0L;
    }
}
