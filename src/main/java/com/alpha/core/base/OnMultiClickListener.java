/*
 * Click listener that passes a click on to onMultiClick only when at least 1000 ms have passed
 * since the last accepted click.
 */
package com.alpha.core.base;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    /**
     * Static, so the window is shared by every instance: an accepted click on one view blocks
     * clicks on all others for a second.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View view);

}
