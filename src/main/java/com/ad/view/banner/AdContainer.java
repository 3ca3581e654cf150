package com.ad.view.banner;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame BannerSession puts into its parent; the loaded banner view is added to it.
 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context) {
        super(context);
    }
}
