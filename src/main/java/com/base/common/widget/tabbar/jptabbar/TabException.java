/*
 * NullPointerException subtype, so any handler catching NullPointerException also catches it.
 */
package com.base.common.widget.tabbar.jptabbar;

public class TabException extends NullPointerException {
    public TabException() {
        super();
    }

    public TabException(String msg) {
        super(msg);
    }
}
