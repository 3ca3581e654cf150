// Stand-in for GDT's com.qq.e.ads.splash.SplashAD: fetchAndShowIn with a position id puts a plain
// view showing the id in the container and answers onADPresent and onADExposure, then onADTick each
// second and onADDismissed after 5 s or when the skip view is clicked; a click on the ad answers
// onADClicked. An empty id answers onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long SHOW_TIME_MS = 5000;
    private static final long TICK_MS = 1000;

    private final Activity activity;
    private final View skipView;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining = SHOW_TIME_MS;
    private boolean dismissed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (dismissed) {
                return;
            }
            if (remaining <= 0) {
                dismiss();
                return;
            }
            listener.onADTick(remaining);
            remaining -= TICK_MS;
            handler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * fetchDelay is ignored here, while GDT uses it as the longest wait for the ad fetch before
     * giving up with onNoAD.
     */
    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(StandIn.ERROR_NO_POS_ID, StandIn.ERROR_NO_POS_ID_MSG));
                    return;
                }
                View content = StandIn.idView(activity, posId);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.addView(content, new ViewGroup.LayoutParams(-1, -1));
                if (skipView != null) {
                    skipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
                listener.onADPresent();
                listener.onADExposure();
                tick.run();
            }
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            handler.removeCallbacks(tick);
            listener.onADDismissed();
        }
    }
}
