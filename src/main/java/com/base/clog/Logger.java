/*
 * Static logging facade that forwards each call to one shared LogDelegate held in Holder, which
 * starts out as a BuglyLogDelegate. Callers may swap the delegate with setDelegate, build a Config
 * through its Builder, pass it to init and then log. init and every log method act on whichever
 * delegate is current at the moment of the call, so a delegate swapped in after init has not
 * received the Config unless init is called again.
 */
package com.base.clog;

import android.app.Application;

import java.util.HashMap;

public class Logger {
    private Logger() {
        // Throws even when reached through reflection, so the class is only used through its
        // static methods.
        throw new AssertionError("This class can not be instantiated!");
    }

    /**
     * 默认是Bugly
     * 替换日志delegate.
     *
     * @param delegate 日志代理
     */
    public static synchronized void setDelegate(LogDelegate delegate) {
        // Replaces the target of all later calls; call it before init so the new delegate is the
        // one that receives the Config.
        Holder.delegate = delegate;
    }

    /************************** 公共方法 **************************/
    public static void init(Config config) {
        // The Config is handed straight to the current delegate with no checks; the delegate reads
        // its package-private fields.
        Holder.delegate.init(config);
    }

    public static void i(String msg) {
        Holder.delegate.i(msg);
    }

    public static void i(String tag, String msg) {
        Holder.delegate.i(tag, msg);
    }

    public static void d(String msg) {
        Holder.delegate.d(msg);
    }

    public static void d(String tag, String msg) {
        Holder.delegate.d(tag, msg);
    }

    public static void w(String msg) {
        Holder.delegate.w(msg);
    }

    public static void w(String tag, String msg) {
        Holder.delegate.w(tag, msg);
    }

    public static void e(String msg) {
        Holder.delegate.e(msg);
    }

    public static void e(String tag, String msg) {
        Holder.delegate.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Holder.delegate.e(tag, msg, tr);
    }
    /************************** build config **************************/

    public static class Config {

        /**
         * The fields are package-private with no getters, so only code in com.base.clog, such as
         * BuglyLogDelegate, can read them.
         */
        Application application;
        String appId;
        boolean debuggable;
        boolean isMainProcess;

        String channel;
        String version;
        String packName;
        long uploadDelay;

        String userId;
        HashMap<String, String> extrasParams;

        /**
         * Takes each Builder value once; extrasParams is the same map object the Builder held, so
         * later changes to that map show here too.
         */
        private Config(Builder builder) {
            this.application = builder.application;
            this.appId = builder.appId;
            this.debuggable = builder.debuggable;
            this.isMainProcess = builder.isMainProcess;

            this.channel = builder.channel;
            this.version = builder.version;
            this.packName = builder.packName;
            this.uploadDelay = builder.uploadDelay;

            this.userId = builder.userId;
            this.extrasParams = builder.extrasParams;
        }


        public static final class Builder {
            private Application application;
            private String appId;
            private boolean debuggable;
            private boolean isMainProcess;

            /**
             * Defaults used when the caller sets nothing: channel "1201", version "1.0.0" and an
             * upload delay of 15 * 1000 = 15000.
             */
            private String channel = "1201";
            private String version = "1.0.0";
            private String packName;
            private long uploadDelay = 15 * 1000;

            private String userId;
            private HashMap<String, String> extrasParams;

            public Builder application(Application application) {
                this.application = application;
                return this;
            }

            public Builder appId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder debuggable(boolean debuggable) {
                this.debuggable = debuggable;
                return this;
            }

            public Builder isMainProcess(boolean isMainProcess) {
                this.isMainProcess = isMainProcess;
                return this;
            }

            public Builder channel(String channel) {
                this.channel = channel;
                return this;
            }

            public Builder version(String version) {
                this.version = version;
                return this;
            }

            public Builder packName(String packName) {
                this.packName = packName;
                return this;
            }

            public Builder uploadDelay(long uploadDelay) {
                this.uploadDelay = uploadDelay;
                return this;
            }

            public Builder userId(String userId) {
                this.userId = userId;
                return this;
            }

            public Builder extrasParams(HashMap<String, String> extrasParams) {
                this.extrasParams = extrasParams;
                return this;
            }

            /**
             * No validation: application, appId, packName and userId that were never set stay null
             * and are passed on as null.
             */
            public Config build() {
                return new Config(this);
            }
        }
    }

    /************************** single instance in holder **************************/
    static final class Holder {
        /**
         * Holder is never instantiated; its static delegate is created by the JVM once, during
         * Holder's class initialisation on first use, so it exists before the first Logger call
         * reaches it.
         */
        private Holder() {
        }

        /**
         * 默认是Bugly
         */
        private static LogDelegate delegate = new BuglyLogDelegate();
    }

}
