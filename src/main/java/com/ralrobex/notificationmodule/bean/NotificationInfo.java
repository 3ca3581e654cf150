/*
 * Holds one status-bar notification together with its id, group key, source app name and package,
 * and a list of child notifications grouped under it. Plain getters and setters fill and read the
 * fields. Parcelable support lets the whole object travel across process or Intent boundaries,
 * including the wrapped StatusBarNotification and its children. writeToParcel sets the field
 * order, and the Parcel constructor, which CREATOR calls, must read the fields back in that same
 * order.
 */
package com.ralrobex.notificationmodule.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;

import java.util.List;

public class NotificationInfo implements Parcelable {


    private StatusBarNotification statusBarNotification;  //通知栏消息实体
    private int id; //通知的id
    private String groupKey; //通知分组
    private String appName; //通知来自应用名称
    private String appPackage; //通知来自应用包名
    /**
     * May be null. writeTypedList then writes a -1 marker, and createTypedArrayList reads that
     * back as null, so a null list survives the round trip.
     */
    private List<StatusBarNotification> childNotificationList; //聚合子消息

    public StatusBarNotification getStatusBarNotification() {
        return statusBarNotification;
    }

    public void setStatusBarNotification(StatusBarNotification statusBarNotification) {
        this.statusBarNotification = statusBarNotification;
    }

    public int getID() {
        return id;
    }

    public void setID(int ID) {
        this.id = ID;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public List<StatusBarNotification> getChildNotificationList() {
        return childNotificationList;
    }

    public void setChildNotificationList(List<StatusBarNotification> childNotificationList) {
        this.childNotificationList = childNotificationList;
    }

    /**
     * StatusBarNotification is only Parcelable from API 18 (JELLY_BEAN_MR2), which is why this
     * method and the reading side both require that level. If a write here is added, removed or
     * moved, make the same change in NotificationInfo(Parcel).
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.statusBarNotification, flags);
        dest.writeInt(this.id);
        dest.writeString(this.groupKey);
        dest.writeString(this.appName);
        dest.writeString(this.appPackage);
        dest.writeTypedList(this.childNotificationList);
    }

    public NotificationInfo() {
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected NotificationInfo(Parcel in) {
        // Reads in exactly the written order: notification, id, group key, app name, package, then
        // children. The framework class's loader is passed so the nested parcelable can be
        // resolved.
        this.statusBarNotification = in.readParcelable(StatusBarNotification.class.getClassLoader());
        this.id = in.readInt();
        this.groupKey = in.readString();
        this.appName = in.readString();
        this.appPackage = in.readString();
        this.childNotificationList = in.createTypedArrayList(StatusBarNotification.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero, because the flattened form carries no file descriptors.
        return 0;
    }

    public static final Creator<NotificationInfo> CREATOR = new Creator<NotificationInfo>() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public NotificationInfo createFromParcel(Parcel source) {
            return new NotificationInfo(source);
        }

        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };
}
