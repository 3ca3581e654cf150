package com.ad;

import android.view.MotionEvent;

/**
 * Turns a touch down and the following up into one ClickEvent for the callback. Coordinates are
 * those of the touched view.
 */
public class ClickEventTracker {
    private final Callback callback;
    private ClickEvent pending;

    public ClickEventTracker(Callback callback) {
        this.callback = callback;
    }

    public void onClickDown(MotionEvent ev) {
        pending = new ClickEvent();
        pending.downX = (int) ev.getX();
        pending.downY = (int) ev.getY();
        pending.downTime = System.currentTimeMillis();
    }

    /**
     * An up without a down before it is dropped.
     */
    public void onClickUp(MotionEvent ev) {
        ClickEvent event = pending;
        pending = null;
        if (event == null) {
            return;
        }
        event.upX = (int) ev.getX();
        event.upY = (int) ev.getY();
        event.upTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onClick(event);
        }
    }

    public interface Callback {
        void onClick(ClickEvent event);
    }

    public static class ClickEvent {
        public int downX;
        public int downY;
        public int upX;
        public int upY;
        public long downTime;
        public long upTime;

        /**
         * Fills a tracker URL's click macros: __DOWN_X__, __DOWN_Y__, __UP_X__, __UP_Y__ (pixels
         * in the touched view), ___CLICK_DOWN_TS___ and ___CLICK_UP_TS___ (ms).
         */
        public static String replaseMacro(String url, ClickEvent event) {
            if (url == null || event == null) {
                return url;
            }
            return url.replace("__DOWN_X__", String.valueOf(event.downX))
                    .replace("__DOWN_Y__", String.valueOf(event.downY))
                    .replace("__UP_X__", String.valueOf(event.upX))
                    .replace("__UP_Y__", String.valueOf(event.upY))
                    .replace("___CLICK_DOWN_TS___", String.valueOf(event.downTime))
                    .replace("___CLICK_UP_TS___", String.valueOf(event.upTime));
        }
    }
}
