/*
 * Defines the integer codes for the action a main-list item triggers when tapped; with source
 * retention the annotation is dropped from the compiled classes and only the int values remain in
 * use.
 */
package com.ralrobex.cleanmodule.list;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p/>
 * 主列表点击时操作类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CleanClickType {
    int TYPE_MEMORY = 1;
    int TYPE_CPU = 2;
    int TYPE_SMS = 3;
    int TYPE_NOTIFICATION_MANAGEMENT = 4;
    int TYPE_VIRUS = 5;
    int TYPE_CALL_PHONE = 6;
    int TYPE_SHOP_PROTECT = 7;

    int TYPE_CLEAN_IMMEDIATELY = 8;
    int TYPE_CLIP_BOARD_MANAGE = 9;

    int TYPE_DEVICE_INFO = 17;
    int TYPE_PRIVICY_BROWSER = 18;
    int TYPE_APP_MANAGE = 19;
    int TYPE_BATTERY_MANAGE = 20;
    int TYPE_WE_CHAT = 21;
    int TYPE_QQ = 22;
}
