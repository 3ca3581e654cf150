/*
 * Static battery readers: the percentage is taken from HomeFragment, and the temperature is read
 * here from the battery-changed broadcast.
 */
package com.ralrobex.deviceinfo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralrobex.layoutmodule.view.HomeFragment;

/**
 * 电池电量与温度，读自粘性的电池广播
 */
public class BatteryUtils {

    /** 电量百分比 */
    public static int getCurrentBatteryPercent(Context context) {
        return HomeFragment.getCurrentBatteryPercent(context);
    }

    /** 电量（百分数） */
    public static int getCurrentBattery(Context context) {
        return getCurrentBatteryPercent(context);
    }

    /** 电池温度（℃），广播中以 0.1℃ 为单位；读不到时为 0 */
    public static float getBatteryTemperature(Context context) {
        // Registering a null receiver registers nothing and only returns the last sticky battery
        // intent, or null. For example, an extra of 325 becomes 32.5.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra("temperature", 0) / 10f;
    }
}
