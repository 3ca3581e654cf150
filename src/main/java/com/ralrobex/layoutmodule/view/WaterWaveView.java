/*
 * Draws a filled circle, then a sine-shaped water surface clipped to that circle at a height set
 * by progress, then the progress as centered text. startWave starts a runnable that reposts
 * itself, shifting the wave phase and redrawing about every 30 ms until the view detaches.
 * setProgress only clamps the value and redraws.
 */
package com.ralrobex.layoutmodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电量水波球：圆内水位为电量百分比，startWave 后水面持续波动，中间显示百分比
 */
public class WaterWaveView extends View {
    private static final long FRAME_DELAY = 30;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private int progress;
    private float phase;
    private boolean waving;

    /**
     * Runs on the UI thread through post, and reschedules itself only while waving is true.
     */
    private final Runnable waveFrame = new Runnable() {
        @Override
        public void run() {
            phase += 0.15f;
            invalidate();
            if (waving) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public WaterWaveView(Context context) {
        this(context, null);
    }

    public WaterWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#DDE6FF"));
        wavePaint.setColor(Color.parseColor("#3F6BFF"));
        textPaint.setColor(Color.parseColor("#1A1A1A"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100 so the water line stays within the circle's vertical range.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startWave() {
        // The flag stops a second call from starting a second chain of frames, which would double
        // the wave speed.
        if (!waving) {
            waving = true;
            post(waveFrame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After the view detaches, startWave must be called again to resume the wave.
        waving = false;
        removeCallbacks(waveFrame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, radius, circlePaint);

        // The water line is the bottom of the circle minus the progress share of the diameter. For
        // example, h 200, radius 100 and progress 50 give 100 + 100 - 100 = 100, which is the
        // center.
        float level = h / 2f + radius - 2 * radius * progress / 100f;
        wavePath.reset();
        wavePath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // One full sine period spans the width, the amplitude is a twelfth of the radius, and
            // a point is placed every 4 px.
            wavePath.lineTo(x, level + (float) Math.sin(x * 2 * Math.PI / w + phase) * radius / 12);
        }
        // Closing along the bottom edge makes a filled shape under the wave, which the circle clip
        // then trims.
        wavePath.lineTo(w, h);
        wavePath.close();
        canvas.save();
        Path circle = new Path();
        circle.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        canvas.clipPath(circle);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        textPaint.setTextSize(radius / 2.5f);
        // Adding a third of the text size lowers the baseline so the digits sit roughly centered.
        canvas.drawText(progress + "%", w / 2f, h / 2f + textPaint.getTextSize() / 3, textPaint);
    }
}
