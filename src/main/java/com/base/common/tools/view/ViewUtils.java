package com.base.common.tools.view;

import android.view.View;

/**
 * View lookups that must succeed.
 */
public class ViewUtils {

    /**
     * The view with this id under root; throws a NullPointerException naming the id when absent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T requireViewNotNull(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("no view with id 0x" + Integer.toHexString(id));
        }
        return (T) view;
    }
}
