package com.base.common.tools.system;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * Whether an Activity (or a Context that is one) can still be used: not null, not finishing and
 * not destroyed.
 */
public class ActivityUtil {

    public static boolean validActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static boolean inValidActivity(Activity activity) {
        return !validActivity(activity);
    }

    /**
     * Any non-null Context that is not an Activity counts as valid.
     */
    public static boolean validContext(Context context) {
        if (context instanceof Activity) {
            return validActivity((Activity) context);
        }
        return context != null;
    }
}
