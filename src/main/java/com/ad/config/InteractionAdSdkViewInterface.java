/*
 * Extends the self-rendering ad with Activity-bound rendering and close and translation-view
 * callbacks. Its nested AdInteractiveListener hides the parent interface's listener of the same
 * name, and ActionListener is the type getInteractActionListener returns.
 */
package com.ad.config;

import android.app.Activity;

public interface InteractionAdSdkViewInterface extends AdSdkViewInterface {
    void render(Activity mActivity);

    ActionListener getInteractActionListener();

    interface AdInteractiveListener extends AdSdkViewInterface.AdInteractiveListener {

        void onActionCloseClick();

        void onAdClose();

        void onTranslationViewClick();
    }

    interface ActionListener extends AdInteractiveListener {
    }
}
