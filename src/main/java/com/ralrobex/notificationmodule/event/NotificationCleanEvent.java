/*
 * Event object carrying one string, cleanOrList, fixed in the constructor and read through its
 * getter.
 */
package com.ralrobex.notificationmodule.event;

public class NotificationCleanEvent {

    private String cleanOrList;

    public NotificationCleanEvent(String cleanOrList){
        this.cleanOrList = cleanOrList;
    }

    public String getCleanOrList(){
        return this.cleanOrList;
    }
}
