/*
 * Touch listener that calls its callback when two presses land less than 300 ms apart. It counts
 * ACTION_DOWN events only, and the count and first-press time persist between touches. Touches are
 * never consumed, so other listeners still receive them.
 */
package com.alpha.core.base;

import android.view.MotionEvent;
import android.view.View;

public class OnDoubleClickListener implements View.OnTouchListener {

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    /**
     * The gap between presses must be strictly below this many milliseconds.
     */
    private final int doubleClickInterval = 300;//双击间距时间
    private int clickCount = 0;//点击次数
    private long firstClickTime = 0;
    private long secondClickTime = 0;
    private DoubleClickCallback callback;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                //这里 else if 不要写成if，不然快速点作用4次及以上操作
                secondClickTime = System.currentTimeMillis();
                // Presses at 0 ms and 250 ms fire the callback and reset the count. Presses at 0
                // ms and 400 ms make the 400 ms press the new first press instead.
                if (secondClickTime - firstClickTime < doubleClickInterval) {
                    //这里可以处理双击事件
                    if (callback != null) {
                        callback.onDoubleClick();
                    }
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        }
        //return false，不消费事件，其他监听仍会响应
        return false;
    }

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

}
