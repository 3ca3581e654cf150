// Stand-in for cn.jzvd.JZVideoPlayer of the JiaoZi video player, in the variant the code was
// written for (not served: the served 6.x lacks the (Context, int) constructor, init(Context, int),
// getFullScreenLayoutId and onStateFullScreen, and 6.4+ renamed the classes). A plain player: it
// plays its URL through JZMediaManager (android.media.MediaPlayer), shows the progress, pauses and
// resumes on the start button, and opens a full-screen copy with getFullScreenLayoutId.
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Keeps one static playing player and, while full screen, the inline player behind it. The
 * library's player also ignores back presses and releases that come too soon after leaving full
 * screen; this stub acts on every call.
 */
public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /** the player the media engine reports to, and the inline one behind a full-screen copy */
    private static JZVideoPlayer currentJzvd;
    private static JZVideoPlayer inlineJzvd;

    public int currentState = -1;
    public int currentScreen = -1;
    public String url;
    public Object[] objects;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;

    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPositionWhenPlaying();
            long duration = getDuration();
            setProgressAndText(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
            progressHandler.postDelayed(this, 300);
        }
    };

    public JZVideoPlayer(Context context) {
        super(context);
        init(context, SCREEN_WINDOW_NORMAL);
    }

    public JZVideoPlayer(Context context, int jzvdStyle) {
        super(context);
        init(context, jzvdStyle);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, SCREEN_WINDOW_NORMAL);
    }

    public abstract int getLayoutId();

    /** the layout of the full-screen copy */
    public int getFullScreenLayoutId() {
        return getLayoutId();
    }

    /** inflates the layout of the style (the full-screen one for SCREEN_WINDOW_FULLSCREEN) */
    public void init(Context context, int jzvdStyle) {
        View.inflate(context, jzvdStyle == SCREEN_WINDOW_FULLSCREEN ? getFullScreenLayoutId() : getLayoutId(), this);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        bottomContainer = findViewById(R.id.layout_bottom);
        textureViewContainer = findViewById(R.id.surface_container);
        topContainer = findViewById(R.id.layout_top);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        textureViewContainer.setOnTouchListener(this);
    }

    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        onStateNormal();
    }

    public static JZVideoPlayer getCurrentJzvd() {
        return currentJzvd;
    }

    public void startVideo() {
        if (currentJzvd != null && currentJzvd != this) {
            currentJzvd.onStateNormal();
        }
        currentJzvd = this;
        addTextureView();
        JZMediaManager.instance().jzMediaInterface.currentDataSource = url;
        onStatePreparing();
        JZMediaManager.instance().jzMediaInterface.prepare();
    }

    public void addTextureView() {
        if (JZMediaManager.textureView == null) {
            JZMediaManager.textureView = new TextureView(getContext().getApplicationContext());
            JZMediaManager.textureView.setSurfaceTextureListener(JZMediaManager.instance());
        }
        TextureView textureView = JZMediaManager.textureView;
        if (textureView.getParent() != null) {
            ((ViewGroup) textureView.getParent()).removeView(textureView);
        }
        textureViewContainer.addView(textureView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public static void setTextureViewRotation(int rotation) {
        if (JZMediaManager.textureView != null) {
            JZMediaManager.textureView.setRotation(rotation);
        }
    }

    /** stops the media and puts the playing player back to its start state */
    public static void releaseAllVideos() {
        // The library skips this release when it follows right after leaving full screen; here
        // every call stops the media and drops the texture.
        backPress();
        if (currentJzvd != null) {
            currentJzvd.onStateNormal();
            currentJzvd = null;
        }
        JZMediaManager.instance().jzMediaInterface.release();
        JZMediaManager.textureView = null;
        JZMediaManager.savedSurfaceTexture = null;
    }

    public void onPrepared() {
        // No stored position is restored before playing here, whereas the library's player can
        // seek to the position it saved for the URL.
        onStatePrepared();
        onStatePlaying();
    }

    public void onAutoCompletion() {
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN && backPress()) {
            currentJzvd.onAutoCompletion();
            return;
        }
        onStateAutoComplete();
        JZMediaManager.instance().jzMediaInterface.release();
    }

    public void onInfo(int what, int extra) {
    }

    public void onError(int what, int extra) {
        onStateError();
        JZMediaManager.instance().jzMediaInterface.release();
    }

    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
        progressHandler.removeCallbacks(progressTask);
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
        setProgressAndText(0, 0, 0);
    }

    public void onStatePrepared() {
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        progressHandler.removeCallbacks(progressTask);
    }

    public void onStateError() {
        currentState = CURRENT_STATE_ERROR;
        progressHandler.removeCallbacks(progressTask);
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        progressHandler.removeCallbacks(progressTask);
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
    }

    /** called on the full-screen copy once it shows */
    public void onStateFullScreen() {
    }

    /** enters a state, as the full-screen copy and the inline player take over from each other */
    public void setState(int state) {
        switch (state) {
            case CURRENT_STATE_PREPARING:
                onStatePreparing();
                break;
            case CURRENT_STATE_PLAYING:
                onStatePlaying();
                break;
            case CURRENT_STATE_PAUSE:
                onStatePause();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
            case CURRENT_STATE_ERROR:
                onStateError();
                break;
            default:
                onStateNormal();
        }
    }

    public void setProgressAndText(int progress, long position, long duration) {
        if (progress != 0) {
            progressBar.setProgress(progress);
        }
        currentTimeTextView.setText(stringForTime(position));
        totalTimeTextView.setText(stringForTime(duration));
    }

    public long getCurrentPositionWhenPlaying() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            return JZMediaManager.instance().jzMediaInterface.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        return JZMediaManager.instance().jzMediaInterface.getDuration();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (url == null || url.isEmpty()) {
                return;
            }
            if (currentState == CURRENT_STATE_PLAYING) {
                JZMediaManager.instance().jzMediaInterface.pause();
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                JZMediaManager.instance().jzMediaInterface.start();
                onStatePlaying();
            } else if (currentState != CURRENT_STATE_PREPARING) {
                startVideo();
            }
        } else if (id == R.id.fullscreen) {
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        }
    }

    /** swipe gestures are not part of this stand-in: touches go on to the views */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        progressHandler.removeCallbacks(progressTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            JZMediaManager.instance().jzMediaInterface.seekTo(seekBar.getProgress() * getDuration() / 100);
            if (currentState == CURRENT_STATE_PLAYING) {
                progressHandler.post(progressTask);
            }
        }
    }

    /** shows a copy of this player, built with the (Context, int) constructor, over the activity */
    public void startWindowFullscreen() {
        // Only the orientation changes for full screen here; the library's player also hides the
        // action bar and status bar, and shows them again on return.
        Activity activity = scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        try {
            JZVideoPlayer full = getClass().getConstructor(Context.class, int.class)
                    .newInstance(getContext(), SCREEN_WINDOW_FULLSCREEN);
            content.addView(full, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            full.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects);
            progressHandler.removeCallbacks(progressTask);
            inlineJzvd = this;
            currentJzvd = full;
            full.addTextureView();
            full.setState(currentState);
            activity.setRequestedOrientation(FULLSCREEN_ORIENTATION);
            full.onStateFullScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** a tiny floating window is not part of this stand-in: the player stays where it is */
    public void startWindowTiny() {
    }

    /** closes the full-screen copy and hands its state back to the inline player */
    public static boolean backPress() {
        JZVideoPlayer full = currentJzvd;
        if (full == null || inlineJzvd == null || full.currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            return false;
        }
        if (full.getParent() != null) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        Activity activity = scanForActivity(full.getContext());
        if (activity != null) {
            activity.setRequestedOrientation(NORMAL_ORIENTATION);
        }
        full.progressHandler.removeCallbacks(full.progressTask);
        currentJzvd = inlineJzvd;
        inlineJzvd = null;
        currentJzvd.addTextureView();
        currentJzvd.setState(full.currentState);
        return true;
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String stringForTime(long timeMs) {
        long seconds = timeMs / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
