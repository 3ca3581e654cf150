/*
 * Reads device build identity in two ways: system properties, by running the getprop shell command
 * and taking the first line it prints, and manufacturer checks, by a case-insensitive substring
 * match on Build.MANUFACTURER. The two cached checks store their boolean in a static field on the
 * first call, so later calls skip the process launch and the string work.
 */
package com.base.common.arch.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    /**
     * Returns "" only when getSystemProperty throws an unchecked exception; an I/O failure already
     * turns into null there, and that null is passed through as is.
     */
    public static String getEmuiVersionString() {//   华为
        try {
            return getSystemProperty("ro.build.version.emui");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Null means the check has not run yet; after the first call it holds the answer for the life
     * of the process.
     */
    private static Boolean sonyCache = null;

    public static boolean isSonySystem() {
        if (sonyCache == null) {
            sonyCache = Build.MANUFACTURER.toUpperCase().contains("SONY");
        }
        return sonyCache;
    }

    public static String getMiuiVersionString() {
        //    xiao mi
        return getSystemProperty("ro.miui.ui.version.name");
    }

    /**
     * Only the first output line is returned. The result is null when exec or the read fails, or
     * when the output is empty, because readLine gives null at end of stream; an unset property
     * usually prints an empty line, so it comes back as "".
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("RomUtils", "Unable to read sysprop " + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e("RomUtils", "Exception while closing InputStream", e);
                }
            }
        }
        return line;
    }

    public static boolean checkIsHuaweiRom() {
        return Build.MANUFACTURER.toUpperCase().contains("HUAWEI");
    }

    private static Boolean miuiCache = null;

    /**
     * A null from a failed read counts as empty, so false is cached and the property is never read
     * again.
     */
    public static boolean checkIsMiuiRom() {
        if (miuiCache == null) {
            miuiCache = !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
        }
        return miuiCache;
    }


    /**
     * Both sides are upper-cased, so contains("sony") and contains("SONY") match the same devices;
     * str must not be null.
     */
    public static boolean contains(String str) {
        String MANUFACTURER = Build.MANUFACTURER.toUpperCase();
        return MANUFACTURER.contains(str.toUpperCase());
    }
}
