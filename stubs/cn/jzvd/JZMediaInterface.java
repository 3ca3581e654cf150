// Stand-in for cn.jzvd.JZMediaInterface of the JiaoZi video player (see JZVideoPlayer): the media
// engine that JZMediaManager holds.
package cn.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {
    /** the URL to play; set before prepare() */
    public Object currentDataSource;

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);
}
