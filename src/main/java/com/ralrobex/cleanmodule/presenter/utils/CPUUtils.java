package com.ralrobex.cleanmodule.presenter.utils;

import android.content.Context;

import com.ralrobex.notificationmodule.utils.PrefsUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Random;

public class CPUUtils {

    private static final String KEY_CPU_COOL_TIME = "cpu_cool_time";
    /** Temperatures are stored in tenths of a degree. */
    private static final String KEY_FAKE_CPU_TEMP = "fake_cpu_temp";
    private static final String KEY_CPU_TEMP_DROP = "cpu_temp_drop";
    /** A cool-down holds for 10 minutes, the same window as the waste clean. */
    private static final long COOL_WINDOW = 10 * 60 * 1000;

    /**
     * True unless the CPU was cooled down in the last 10 minutes.
     */
    public static boolean needCoolDownCpu(Context context) {
        return System.currentTimeMillis() - PrefsUtils.getLong(context, KEY_CPU_COOL_TIME, 0L) > COOL_WINDOW;
    }

    /**
     * The temperature shown: picked once (40.0 to 47.9 degrees) and kept, lowered by the last
     * cool-down's drop while that cool-down holds.
     */
    public static Double getFakeCupTemp(Context context) {
        int temp = PrefsUtils.getInt(context, KEY_FAKE_CPU_TEMP, 0);
        if (temp <= 0) {
            temp = 400 + new Random().nextInt(80);
            PrefsUtils.putInt(context, KEY_FAKE_CPU_TEMP, temp);
        }
        if (!needCoolDownCpu(context)) {
            temp -= PrefsUtils.getInt(context, KEY_CPU_TEMP_DROP, 0);
        }
        return temp / 10.0;
    }

    /**
     * The device's own reading in degrees from the first thermal zone that gives one, or null.
     */
    public static Double getCupTemp() {
        File[] zones = new File("/sys/class/thermal").listFiles();
        if (zones == null) {
            return null;
        }
        for (File zone : zones) {
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(zone, "temp")))) {
                double value = Double.parseDouble(reader.readLine().trim());
                // most kernels report millidegrees
                if (value > 1000) {
                    value = value / 1000;
                }
                if (value > 0) {
                    return value;
                }
            } catch (Exception ignore) {
            }
        }
        return null;
    }

    /**
     * Closes the heating apps (background processes) and records the cool-down with a drop of
     * 2.0 to 5.9 degrees.
     */
    public static void coolDownCpu(Context context) {
        MemoryUtils.killOtherProcesses(context);
        PrefsUtils.putInt(context, KEY_CPU_TEMP_DROP, 20 + new Random().nextInt(40));
        PrefsUtils.putLong(context, KEY_CPU_COOL_TIME, System.currentTimeMillis());
    }
}
