/*
 * Reads entries from array resources of the App instance. Only getRandomIntFromArray uses a
 * Random. The string and resource-ID lookups read a fixed index from RandomConstant and clamp it,
 * so they return the same entry on every call.
 */
package com.ralrobex.layoutmodule.utils;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;

import com.ralrobex.cleanmodule.App;

import java.util.Random;

public class ResourceUtil {

    private static TypedArray typedArray;
    /**
     * Every index is equally likely. An empty array makes nextInt(0) throw, so the array must have
     * at least one entry.
     */
    public static int getRandomIntFromArray(int resId) {
        Random random = new Random();
        int[] recommonds = App.getInstance().getResources().getIntArray(resId);
        return recommonds[random.nextInt(recommonds.length)];
    }

    @SuppressLint("LongLogTag")
    public static String getRandomStringFromArray(int resId ) {

            int randomNum = RandomConstant.RANDOM_NUM_STRING;
            String[] strings = App.getInstance().getResources().getStringArray(resId);
            // The index is clamped to 0..length-1. With RANDOM_NUM_STRING 2, a five-entry array
            // yields entry 2 and a two-entry array yields entry 1.
            if (RandomConstant.RANDOM_NUM_STRING > strings.length - 1) {
                randomNum = strings.length - 1;
            } else if (RandomConstant.RANDOM_NUM_STRING <= 0) {
                randomNum = 0;
            }
            return strings[randomNum ];

    }

    public static int getRandomResourceIdFromArray(int resId) {
        try {
            int randomNum = RandomConstant.RANDOM_NUM;
            typedArray = App.getInstance().getResources().obtainTypedArray(resId);

            // The index is clamped to 0..8 without checking the array's length. With RANDOM_NUM 2,
            // the array needs at least three entries, and getResourceId returns 0 if that entry is
            // not a resource.
            if (RandomConstant.RANDOM_NUM > 8) {
                randomNum = 8;
            } else if (RandomConstant.RANDOM_NUM < 0) {
                randomNum = 0;
            }
            return typedArray.getResourceId(randomNum, 0);
        } finally {
            typedArray.recycle();
        }
    }
}
