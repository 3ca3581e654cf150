package com.base.common.arch;

import android.app.Application;

/**
 * Static holder filled by init. Both getters return null until init runs, and a second init
 * overwrites both values.
 */
public class ArchSourceManager {
    private static Application application;
    private static Callback callback;


    public static void init(Application application, Callback callback) {
        ArchSourceManager.application = application;
        ArchSourceManager.callback = callback;
    }


    public static Application getsApplication() {
        return application;
    }

    public static Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void doInit();
    }
}
