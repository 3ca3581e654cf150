/*
 * Event carrying a notification list, a count and a listener-type string, all set once in the
 * constructor and never changed, since there are no setters. The list reference is stored as
 * passed, not copied. The count is kept separately, not derived from the list's size.
 */
package com.ralrobex.notificationmodule.event;

import com.ralrobex.notificationmodule.bean.NotificationInfo;

import java.util.ArrayList;

/**
 * 接收到通知消息或者监听通知被移除时返回的事件消息
 */
public class NotificationListEvent {

    private ArrayList<NotificationInfo> notificationInfos;
    private int count;
    private String listenerType;

    public NotificationListEvent(ArrayList<NotificationInfo> notificationInfos, int count, String listenerType) {
        this.notificationInfos = notificationInfos;
        this.count = count;
        this.listenerType = listenerType;
    }

    public ArrayList<NotificationInfo> getNotificationInfos() {
        return notificationInfos;
    }

    public String getListenerType(){
        return this.listenerType;
    }

    public int getCount() {
        return count;
    }
}
