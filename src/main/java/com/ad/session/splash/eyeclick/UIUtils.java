/*
 * Detaches a view from its parent ViewGroup; a null view or a non-ViewGroup parent is left alone.
 */
package com.ad.session.splash.eyeclick;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers of the click-eye.
 */
public class UIUtils {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
