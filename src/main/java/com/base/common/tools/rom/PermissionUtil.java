/*
 * Answers whether the app holds individual permissions, choosing per call between the MIUI AppOps
 * check in MiUiOpsManager and the standard runtime check in ContextCompat, based on
 * RomUtils.checkIsMiuiRom. On MIUI, some methods demand both an allowed AppOps mode and a granted
 * runtime permission, while others trust the AppOps result alone. For auto start, background
 * activity start, show-when-locked and notification SMS there is no non-MIUI check, so any other
 * ROM reports true. Floating-window and write-settings checks are handed to other classes, and
 * nothing is cached between calls.
 */
package com.base.common.tools.rom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.base.common.tools.phone.PhoneUtil;
import com.base.common.arch.util.RomUtils;

public class PermissionUtil {


    /**
     * @return 是否拥有写入文件的权限
     */
    public static boolean hasWriteFilePermission(Context context) {
        boolean hasPermission = true;
        if (RomUtils.checkIsMiuiRom()) {
            // Any result other than 0 means no permission: ask (1), denied or failed (-1) and
            // unsupported (-2) all yield false, so on MIUI below KitKat this returns false.
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_WRITE_EXTERNAL_STORAGE") != 0) {
                hasPermission = false;
            }
        } else {
            // Outside MIUI the answer comes only from the runtime permission state.
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }

        return hasPermission;
    }


    /**
     * @return 是否拥有拨打电话的权限
     */
    public static boolean hasCallPhonePermission(Context context) {

        if (RomUtils.checkIsMiuiRom()) {
            // Uses the same AppOps test as the other MIUI branches, routed through the shared
            // helper in MiUiOpsManager.
            return MiUiOpsManager.checkCallPhonePermission(context);
        }
        int check = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        return check == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean hasInstallShortcutPermission(Context context) {
        boolean hasPermission = true;
        if (RomUtils.checkIsMiuiRom()) {
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_INSTALL_SHORTCUT") != 0) {
                hasPermission = false;
            }
        } else {
            // The launcher permission is not taken from Manifest here, so its name is passed as a
            // literal string.
            int check = ContextCompat.checkSelfPermission(context, "com.android.launcher.permission.INSTALL_SHORTCUT");
            if (check != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
            }
        }

        return hasPermission;
    }

    public static boolean hasReadMMSPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            // MIUI is asked about OP_READ_MMS, but other ROMs answer with the READ_SMS runtime
            // permission, so the two branches test different things.
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_MMS") != 0) have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有读取短信的权限
     */
    public static boolean hasReadSmsPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            // Both layers must agree: the AppOps mode must be allowed and READ_SMS granted. The ||
            // short-circuits, so the runtime check is skipped once AppOps already fails.
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_SMS") != 0
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
                have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有写入短信的权限
     */
    public static boolean hasWriteSmsPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            // Write access is tied to the SEND_SMS runtime permission on both branches; MIUI
            // additionally requires OP_WRITE_SMS to be allowed.
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_WRITE_SMS") != 0
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED)
                have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有接收短信的权限
     */
    public static boolean hasReceiveSmsPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            // Unlike the read and send checks, MIUI here relies on the AppOps result alone, with
            // no RECEIVE_SMS runtime check.
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_RECEIVE_SMS") != 0)
                have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有发送短信的权限
     */
    public static boolean hasSendSmsPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_SEND_SMS") != 0
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED)
                have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有读取联系人的权限
     */
    public static boolean hasReadContactsPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            // Same two-layer rule as the SMS checks: OP_READ_CONTACTS must be allowed and
            // READ_CONTACTS granted.
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_CONTACTS") != 0
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有写入联系人的权限
     */
    public static boolean hasWriteContactsPermission(Context context) {
        boolean have = true;

        if (RomUtils.checkIsMiuiRom()) {
            if (new MiUiOpsManager(context).isMiUiAllowed("OP_WRITE_CONTACTS") != 0
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                have = false;
        } else {
            int check = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS);
            if (check != PackageManager.PERMISSION_GRANTED) have = false;
        }

        return have;
    }

    /**
     * @return 是否拥有自动启动的权限
     */
    public static boolean hasAutoStartPermission(Context context) {
        // On a non-MIUI ROM the || returns true at once without building a MiUiOpsManager; on MIUI
        // only an exact 0 counts as granted.
        return !RomUtils.checkIsMiuiRom() ||
                new MiUiOpsManager(context).isMiUiAllowed("OP_AUTO_START") == 0;
    }

    /**
     * @return 是否拥有后台弹出页面的权限
     */
    public static boolean hasBackgroundStartActivityPermission(Context context) {
        return !RomUtils.checkIsMiuiRom() ||
                new MiUiOpsManager(context).isMiUiAllowed("OP_BACKGROUND_START_ACTIVITY") == 0;
    }

    /**
     * @return 是否拥有锁屏权限
     */
    public static boolean hasShowWhenLockedPermission(Context context) {
        // As with auto start, a non-MIUI device is reported as having this, since only MIUI is
        // ever queried.
        return !RomUtils.checkIsMiuiRom() ||
                new MiUiOpsManager(context).isMiUiAllowed("OP_SHOW_WHEN_LOCKED") == 0;
    }

    /**
     * @return 是否拥有读取通知栏消息的权限
     */
    public static boolean hasReadNotificationSMSPermission(Context context) {
        return !RomUtils.checkIsMiuiRom() ||
                new MiUiOpsManager(context).isMiUiAllowed("OP_READ_NOTIFICATION_SMS") == 0;
    }

    /**
     * @return 是否拥有悬浮窗权限
     */
    public static boolean hasFloatWindowPermission(Context context) {
        // Delegated to the FloatWindowManager singleton, with no ROM branch in this method.
        return FloatWindowManager.getInstance().checkPermission(context);
    }

    /**
     * @return 是否拥有修改系统设置权限
     */
    public static boolean hasWriteSettings(Context context) {
        // Delegated to PhoneUtil; no MIUI AppOps check is made here.
        return PhoneUtil.canWriteSettings(context);
    }
}
