// Stand-in for cn.jzvd.JZVideoPlayerStandard of the JiaoZi video player (see JZVideoPlayer): the
// player with a title, back button, cover, loading spinner and bottom progress line, whose start
// button shows play or pause by state; a tap on the video shows or hides the bars.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Unlike the library's standard player, the bars shown by a tap never hide again on a timer, and
 * the full-screen button keeps the same icon in both windows.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {
    public ImageView backButton;
    public ImageView thumbImageView;
    public TextView titleTextView;
    public ProgressBar loadingProgressBar;
    public ProgressBar bottomProgressBar;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, int jzvdStyle) {
        super(context, jzvdStyle);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard;
    }

    /**
     * The layouts of the brightness, progress and volume dialogs that swipe gestures show. This
     * stand-in has no swipe gestures, so nothing inflates them.
     */
    public int getBrightnessDialogLayoutId() {
        return 0;
    }

    public int getProgressDialogLayoutId() {
        return 0;
    }

    public int getVolumeDialogLayoutId() {
        return 0;
    }

    @Override
    public void init(Context context, int jzvdStyle) {
        super.init(context, jzvdStyle);
        backButton = findViewById(R.id.back);
        thumbImageView = findViewById(R.id.thumb);
        titleTextView = findViewById(R.id.title);
        loadingProgressBar = findViewById(R.id.loading);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        backButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 ? String.valueOf(objects[0]) : "");
        backButton.setVisibility(screen == SCREEN_WINDOW_FULLSCREEN ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back) {
            backPress();
        } else if (v.getId() == R.id.surface_container) {
            // a tap on the video shows or hides the top and bottom bars
            int visibility = bottomContainer.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
            topContainer.setVisibility(visibility);
            bottomContainer.setVisibility(visibility);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        changeUiToNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        changeUiToPreparing();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        changeUiToPlaying();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        changeUiToPause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        changeUiToError();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        changeUiToComplete();
        bottomProgressBar.setProgress(100);
    }

    @Override
    public void setProgressAndText(int progress, long position, long duration) {
        super.setProgressAndText(progress, position, duration);
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    public void changeUiToNormal() {
        setAllControlsVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
    }

    public void changeUiToPreparing() {
        setAllControlsVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
    }

    public void changeUiToPlaying() {
        setAllControlsVisibility(View.VISIBLE, View.GONE, View.GONE);
    }

    public void changeUiToPause() {
        setAllControlsVisibility(View.VISIBLE, View.GONE, View.GONE);
    }

    public void changeUiToError() {
        setAllControlsVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
    }

    public void changeUiToComplete() {
        setAllControlsVisibility(View.VISIBLE, View.GONE, View.VISIBLE);
    }

    public void setAllControlsVisibility(int startBtn, int loadingPro, int thumbImg) {
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        // The framework's play and pause icons stand in for the library's own images. After
        // completion the library shows a replay icon; this stub shows the play icon.
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
