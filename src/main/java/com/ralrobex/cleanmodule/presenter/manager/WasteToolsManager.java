/*
 * Static helpers that read CPU temperature and memory use through CPUUtils and MemoryUtils. They
 * also record and check when waste was last cleaned, and start the memory, CPU and waste-scan
 * screens. changeWasteClean and isWasteClean share the "cleanMaster" preferences file and the
 * "wasteCleanTime" key, so isWasteClean reads what changeWasteClean wrote. The two click helpers
 * for memory and CPU build a Target and go through JumpManager.jump. clickCleanWaste resolves its
 * route directly.
 */
package com.ralrobex.cleanmodule.presenter.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.model.Target;
import com.ralrobex.cleanmodule.presenter.utils.CPUUtils;
import com.ralrobex.cleanmodule.presenter.utils.MemoryUtils;

public class WasteToolsManager {

    public static final String PREFS_FILE = "cleanMaster";
    public static final String PREFS_KEY_WASTE_CLEAN_TIME = "wasteCleanTime";

    public static final int REQUEST_CODE_CHOOSE_IMG  = 3001;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 3002;

    /**
     * 判断CPU温度是否过高
     */
    public static boolean isCpuHigh(Context context) {

        if(null == context) {
            return false;
        }

        return CPUUtils.needCoolDownCpu(context);
    }

    /**
     * Uses CPUUtils.getFakeCupTemp first and falls back to getCupTemp; if both give null, the
     * result is 0. intValue truncates, so 45.9 becomes 45.
     */
    public static int getCpuTemperature(Context context) {
        if(null == context) {
            return 0;
        }

        Double fakeTemperature = CPUUtils.getFakeCupTemp(context);
        if(fakeTemperature == null) {
            fakeTemperature = CPUUtils.getCupTemp();
        }
        if(null == fakeTemperature) {
            return 0;
        }

        return fakeTemperature.intValue();
    }

    /**
     * Used percentage is 100 minus available*100/total in integer math, e.g. 1500 available of
     * 4000 gives 150000/4000 = 37, so 63. Below JELLY_BEAN, or with null memory info, the result
     * stays 0.
     */
    public static int getMemory(Context context) {
        if(null == context) {
            return 0;
        }

        int memory = 0;

        ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(context);
        if(null != memoryInfo) {
            long availMemory = memoryInfo.availMem;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Multiplying by 100L keeps the product in long, so large byte counts do not
                // overflow before the division.
                memory = 100 - (int) (availMemory * 100L / memoryInfo.totalMem);
                Double memoryPercent = MemoryUtils.getFakeMemoryPercent(context);
                // The fake percentage replaces the measured one only when the measured use is
                // already above 60.
                if(null != memoryPercent && memory > 60) {
                    // 如果有假的占用率，直接使用假的
                    memory = memoryPercent.intValue();
                }
            }
        }

        return memory;
    }

    /**
     * Repeats getMemory's calculation and returns true only when the final percentage is above 60,
     * so null memory info or an old API gives false.
     */
    public static boolean isMemoryHigh(Context context) {
        if(null == context) {
            return false;
        }

        boolean result = false;
        int memory = 0;

        ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(context);
        if(null != memoryInfo) {
            long availMemory = memoryInfo.availMem;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                memory = 100 - (int) (availMemory * 100L / memoryInfo.totalMem);
                Double memoryPercent = MemoryUtils.getFakeMemoryPercent(context);
                if(null != memoryPercent && memory > 60) {
                    // 如果有假的占用率，直接使用假的
                    memory = memoryPercent.intValue();
                }
            }
        }

        if(memory > 60) {
            result = true;
        }

        return result;
    }


    /**
     * Stores the current wall-clock milliseconds; apply writes them to disk asynchronously.
     */
    public static void changeWasteClean() {
        App app = App.getInstance();
        SharedPreferences preferences = app.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        long nowTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PREFS_KEY_WASTE_CLEAN_TIME, nowTime);
        editor.apply();
    }

    /**
     * True when more than 600,000 ms (10 minutes) have passed since the stored time, e.g. stored
     * 1,000,000 and now 1,500,000 gives 500,000, so false. With nothing stored, the default 0
     * makes the gap the whole current time, so true.
     */
    public static boolean isWasteClean() {
        App app = App.getInstance();
        SharedPreferences preferences = app.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        long lastTime = preferences.getLong(PREFS_KEY_WASTE_CLEAN_TIME, 0);
        long nowTime = System.currentTimeMillis();
        long timeFix = 10 * 60 * 1000;
        if((nowTime - lastTime) > timeFix) {
            return true;
        } else {
            return false;
        }
    }

    public static void clickCleanMemory(Context context) {
        Target target = new Target();
        target.setType("cleanmemory");
        JumpManager.jump(context, target);
    }

    public static void clickCoolCpu(Context context) {
        Target target = new Target();
        target.setType("coolcpu");
        JumpManager.jump(context, target);
    }

    /**
     * Starts the scan page with a plain intent, without JumpManager or any Params.
     */
    public static void clickCleanWaste(Context context) {
        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/clean/page/WasteScanActivity"));
        context.startActivity(intent);
    }
}
