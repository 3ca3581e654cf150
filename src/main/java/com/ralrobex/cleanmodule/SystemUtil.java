/*
 * Returns the device model string reported by the platform.
 */
package com.ralrobex.cleanmodule;

import android.os.Build;

public class SystemUtil {
    public static String getSystemModel(){
        //手机型号
         String model = Build.MODEL;
        return model;
    }

}
