/*
 * Reads the current app's AppOps mode for an operation named by its AppOpsManager field, using
 * reflection so that operation codes and modes outside the public API can be looked up at run
 * time. The constructor resolves checkOp and the MODE_ALLOWED and MODE_ASK constants once.
 * isMiUiAllowed then turns a field name into an operation code, calls checkOp with this process's
 * uid and package name, and maps the mode to 0, 1 or -1. Each static helper builds fresh instances
 * per operation and joins the results with &&.
 */
package com.base.common.tools.rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MiUiOpsManager {

    /**
     * Stays null below KitKat, which makes isMiUiAllowed return -2 for every operation.
     */
    private Context context;
    private AppOpsManager appOpsManager;
    private Method checkOpMethod;
    /**
     * Both modes keep the default 0 if either constant lookup throws, since the exception skips
     * both assignments; checkOpMethod may already be set by then, so a mode of 0 still maps to
     * allowed.
     */
    private int modeAllowed;
    private int modeAsk;

    public MiUiOpsManager(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.context = context;
            appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Resolved first: if checkOp is missing, the exception leaves checkOpMethod null
                // and every later check returns -2.
                checkOpMethod = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
                Field fieldAllow = AppOpsManager.class.getField("MODE_ALLOWED");
                Field fieldAsk = AppOpsManager.class.getField("MODE_ASK");
                fieldAllow.setAccessible(true);
                fieldAsk.setAccessible(true);
                // For a static field the object argument is ignored, so passing the Class object
                // has no effect on the value read.
                modeAllowed = fieldAllow.getInt(AppOpsManager.class);
                modeAsk = fieldAsk.getInt(AppOpsManager.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks a MIUI AppOps operation, given by the name of its AppOpsManager field
     * (for example "OP_WRITE_EXTERNAL_STORAGE", "OP_SHOW_WHEN_LOCKED",
     * "OP_BACKGROUND_START_ACTIVITY", "OP_READ_NOTIFICATION_SMS").
     *
     * @param checkItem name of the AppOpsManager operation field
     * @return 0 allowed; 1 ask; -1 denied or check failed; -2 check not available
     */
    public int isMiUiAllowed(String checkItem) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || context == null || appOpsManager == null || checkOpMethod == null)
            return -2;

        try {
            // An unknown name throws NoSuchFieldException, which is caught below and reported as
            // -1, the same result as a denied operation.
            Field field = AppOpsManager.class.getField(checkItem);
            if (field != null) {
                field.setAccessible(true);
                int type = field.getInt(AppOpsManager.class);
                // checkOp is asked only about this app: the uid of the running process together
                // with its own package name.
                Object result = checkOpMethod.invoke(appOpsManager, type, Process.myUid(), context.getPackageName());
                int flag = (int) result;
                // Only exact matches count: a mode equal to modeAllowed gives 0, one equal to
                // modeAsk gives 1, and every other mode, such as an ignored or errored one, gives
                // -1.
                if (flag == modeAllowed) {
                    return 0;
                } else if (flag == modeAsk) {
                    return 1;
                } else {
                    return -1;
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static boolean checkInstallShortcutPermission(Context context) {
        boolean trueFlag = new MiUiOpsManager(context).isMiUiAllowed("OP_INSTALL_SHORTCUT") == 0;
        return trueFlag;
    }

    public static boolean checkCallPhonePermission(Context context) {
        boolean trueFlag = new MiUiOpsManager(context).isMiUiAllowed("OP_CALL_PHONE") == 0;
        return trueFlag;
    }

    public static boolean checkReadSmsPermission(Context context) {
        // Two separate instances repeat the same reflection setup; both operations must report 0,
        // so an ask or a failure on either one yields false.
        boolean ReceiveSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_RECEIVE_SMS") == 0);
        boolean ReadSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_SMS") == 0);

        return ReceiveSms && ReadSms;
    }

    public static boolean checkContactsPermission(Context context) {
        boolean readContacts = (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_CONTACTS") == 0);
        boolean writeContacts = (new MiUiOpsManager(context).isMiUiAllowed("OP_WRITE_CONTACTS") == 0);

        return readContacts && writeContacts;
    }

    public static boolean isDenyReadSmsPermission(Context context) {
        // Because -1 also covers failed lookups and invocation errors, an operation that cannot be
        // checked counts as denied here, while -2 from an unsupported device counts as neither
        // denied nor asked.
        boolean ReceiveSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_RECEIVE_SMS") == -1);
        boolean ReadSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_SMS") == -1);

        return ReceiveSms && ReadSms;
    }

    public static boolean isAskReadSmsPermission(Context context) {
        boolean ReceiveSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_RECEIVE_SMS") == 1);
        boolean ReadSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_SMS") == 1);

        return ReceiveSms && ReadSms;
    }

    public static boolean checkWriteSmsPermission(Context context) {
        boolean SendSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_SEND_SMS") == 0);
        boolean WriteSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_WRITE_SMS") == 0);

        return SendSms && WriteSms;
    }

    public static boolean checkLockedPermission(Context context) {
        boolean ShowWhenLocked = (new MiUiOpsManager(context).isMiUiAllowed("OP_SHOW_WHEN_LOCKED") == 0);
        return ShowWhenLocked;
    }

    public static boolean checkAutoStartPermission(Context context) {
        boolean AutoStart = (new MiUiOpsManager(context).isMiUiAllowed("OP_AUTO_START") == 0);
        return AutoStart;
    }

    public static boolean checkAutoStartAndLockPermission(Context context) {
        // Both checks always run, and each builds its own instance.
        boolean ShowWhenLocked = checkLockedPermission(context);
        boolean AutoStart = checkAutoStartPermission(context);

        return ShowWhenLocked && AutoStart;
    }

    public static boolean checkSmsPermission(Context context) {
        // Needs four operations allowed: receive and read SMS, then read and write contacts; &&
        // skips the contacts checks once the SMS part fails.
        return checkReadSmsPermission(context) && checkContactsPermission(context);
    }

    public static boolean checkNotificationSmsPermission(Context context) {
        boolean NotificationSms = (new MiUiOpsManager(context).isMiUiAllowed("OP_READ_NOTIFICATION_SMS") == 0);
        return NotificationSms;
    }

}
