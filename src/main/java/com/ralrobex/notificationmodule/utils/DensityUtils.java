/*
 * Converts dp values to pixels using the display density.
 */
package com.ralrobex.notificationmodule.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values: 10 dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
