/*
 * Process-wide singleton that posts delayed runnables on a single Handler and can cancel them.
 */
package com.alpha.core.base;

import android.os.Handler;

public class ProcessInit {
    private static final String TAG = "ProcessInit";
    private static ProcessInit instance = new ProcessInit();

    public static ProcessInit getInstance() {
        return instance;
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that first loads
     * this class. That thread must have a looper.
     */
    private Handler handler = new Handler();

    public void runDelayed(Runnable runnable, long ms) {
        handler.postDelayed(runnable, ms);
    }

    public void cancelRunnable(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

}
