/*
 * No-op action listener for interaction ads. InteractionSession subclasses it to forward events to
 * an optional outside listener.
 */
package com.ad.session.interact;

import android.app.Activity;

import com.ad.config.InteractionAdSdkViewInterface;

public class SimpleInteractiveActionListener implements InteractionAdSdkViewInterface.ActionListener {
    @Override
    public void onActionCloseClick() {

    }

    @Override
    public void onTranslationViewClick() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdDislikeClick() {

    }

    @Override
    public Activity getActivity() {
        return null;
    }
}
