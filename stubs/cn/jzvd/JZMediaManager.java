// Stand-in for cn.jzvd.JZMediaManager of the JiaoZi video player (see JZVideoPlayer): the one media
// engine (jzMediaInterface) and the TextureView the video is drawn on. The texture survives moving
// the view between the inline and the full-screen player.
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

public class JZMediaManager implements TextureView.SurfaceTextureListener {
    private static JZMediaManager jzMediaManager;
    public static TextureView textureView;
    public static SurfaceTexture savedSurfaceTexture;
    public JZMediaInterface jzMediaInterface = new JZMediaSystem();

    public static JZMediaManager instance() {
        if (jzMediaManager == null) {
            jzMediaManager = new JZMediaManager();
        }
        return jzMediaManager;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (savedSurfaceTexture == null) {
            savedSurfaceTexture = surfaceTexture;
            jzMediaInterface.setSurface(new Surface(surfaceTexture));
        } else {
            textureView.setSurfaceTexture(savedSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // kept for the next view that shows the video
        return savedSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
