/*
 * Opens the screens behind the function cards. Each method resolves a route path to an Activity
 * class through ARouterUtil.getClassByPath. It then starts that class with an explicit Intent from
 * the given context, passing no extras or flags.
 */
package com.ralrobex.layoutmodule.utils;

import android.content.Context;
import android.content.Intent;

import com.base.arouterconfig.ARouterUtil;

public class JumpUtils {
    public static void clickClipBoard(Context context) {
        // The route path is a plain string, so a mismatch with the registered route shows up only
        // at run time, not at compile time.
        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/random/page/ClipListActivity"));
        context.startActivity(intent);
    }

    public static void clickDeviceInfo(Context context) {

        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/random/page/DeviceInfoActivity"));
        context.startActivity(intent);
    }

    public static void clickAppManage(Context context) {
        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/random/page/AppInfoActivity"));
        context.startActivity(intent);
    }

    public static void clickWeChatClean(Context context) {
        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/random/page/WeChatActivity"));
        context.startActivity(intent);
    }
    public static void clickQQClean(Context context) {
        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/random/page/QQActivity"));
        context.startActivity(intent);
    }
}
