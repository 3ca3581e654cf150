/*
 * Callbacks a native ad view reports: click, dislike and render.
 */
package com.ad.view;

public interface NativeViewCallback {

    void onAdClick();

    void onAdDislikeClick();

    void onAdRender();
}
