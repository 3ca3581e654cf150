/*
 * Sends log calls to the Bugly crash-report library and sets that library up from a Logger.Config.
 * init copies the config's process flag, channel, package name, version and report delay into a
 * user strategy, attaches a crash callback, starts crash reporting and then sets the user id.
 * Every log method forwards to the BuglyLog call of the same level.
 */
package com.base.clog;

import android.app.Application;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.WebView;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public class BuglyLogDelegate implements LogDelegate {

    @Override
    public void init(Logger.Config config) {
        final Application application = config.application;
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(application);
        userStrategy.setUploadProcess(config.isMainProcess); // 设置是否上报主进程
        userStrategy.setAppChannel(config.channel);  //设置渠道
        userStrategy.setAppPackageName(config.packName);  //app包名
        userStrategy.setAppVersion(config.version); //app版本
        // uploadDelay is 15 * 1000 = 15000 unless the Builder caller set another value.
        userStrategy.setAppReportDelay(config.uploadDelay);
        // Called while a crash is being handled; what both hooks return is attached to that crash
        // report.
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // Reads the final local application captured from init; the key is fixed and the
                // value is the web view SDK's crash message for this app.
                map.put("x5crashInfo", WebView.getCrashExtraMessage(application));
                return map;
            }

            // 返回的byte[]会存入extraDatas字段中
            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                try {
                    // Every crash gets the same fixed payload; the bytes never depend on the crash
                    // arguments.
                    return "Extra data.".getBytes(Charset.forName("UTF-8"));
                } catch (Exception e) {
                    return null;
                }
            }
        });
        CrashReport.initCrashReport(config.application, config.appId, config.debuggable, userStrategy);

        // Runs only after initCrashReport; the value is config.userId, which stays null if the
        // Builder never set it.
        CrashReport.setUserId(config.userId);
    }

    @Override
    public void i(String msg) {
        // The one-argument forms here and in d, w and e log with an empty tag.
        BuglyLog.i("", msg);
    }

    @Override
    public void i(String tag, String msg) {
        BuglyLog.i(tag, msg);
    }

    @Override
    public void d(String msg) {
        BuglyLog.d("", msg);
    }

    @Override
    public void d(String tag, String msg) {
        BuglyLog.d(tag, msg);
    }

    @Override
    public void w(String msg) {
        BuglyLog.w("", msg);
    }

    @Override
    public void w(String tag, String msg) {
        BuglyLog.w(tag, msg);
    }

    @Override
    public void e(String msg) {
        BuglyLog.e("", msg);
    }

    @Override
    public void e(String tag, String msg) {
        BuglyLog.e(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        BuglyLog.e(tag, msg, tr);
    }
}
