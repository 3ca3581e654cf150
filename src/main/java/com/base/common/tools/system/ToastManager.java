package com.base.common.tools.system;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts built on the application context, so a toast can outlive the screen that made it.
 */
public class ToastManager {

    public static ToastWrapper makeText(Context context, CharSequence text, int duration) {
        return new ToastWrapper(Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public static void toast(Context context, String text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static class ToastWrapper {
        public Toast toast;

        ToastWrapper(Toast toast) {
            this.toast = toast;
        }

        public void show() {
            toast.show();
        }
    }
}
