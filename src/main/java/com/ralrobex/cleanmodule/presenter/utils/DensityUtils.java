package com.ralrobex.cleanmodule.presenter.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
