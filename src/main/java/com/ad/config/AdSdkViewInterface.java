/*
 * Describes an ad that supplies its own view through render and getDisplayView, plus its title,
 * vendor info and download flag, and is released with destroy. The nested listener receives click
 * and dislike callbacks and supplies the Activity.
 */
package com.ad.config;

import android.app.Activity;
import android.view.View;

import com.ad.model.bean.ad.AdSdkInfo;

public interface AdSdkViewInterface {
    AdSdkInfo getAdSdkInfo();

    String getAdTitle();

    boolean isDownload();
    void render();

    View getDisplayView();

    void destroy();

    void setAdInteractiveListener(AdInteractiveListener listener);

    interface AdInteractiveListener {
        void onAdClick();

        void onAdDislikeClick();

        Activity getActivity();
    }
}
