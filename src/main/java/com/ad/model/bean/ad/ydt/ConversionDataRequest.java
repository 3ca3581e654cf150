/*
 * Serializable conversion report: a view id, a click id, a key and a numeric state taken from the
 * STATE_* constants, each with a plain getter and setter.
 */
package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

public class ConversionDataRequest implements Serializable {

    // app download started
    public static final int STATE_DOWNLOAD_START = 1;
    // app installation started
    public static final int STATE_INSTALL_START = 2;
    // app installation finished
    public static final int STATE_INSTALL_FINISH = 3;

    private String view_id;
    private String click_id;
    /**
     * Meant to hold STATE_DOWNLOAD_START, STATE_INSTALL_START or STATE_INSTALL_FINISH (1 to 3);
     * nothing checks the value, and the int default 0 matches none of them.
     */
    private int state_id;
    private String key;

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
