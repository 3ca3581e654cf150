/*
 * Serializable impression report holding a view id and a key with plain accessors;
 * ConversionDataRequest carries the same two plus a click id and a state.
 */
package com.ad.model.bean.ad.ydt;

import java.io.Serializable;

public class ImpressionDataRequest implements Serializable {

    private String view_id;
    private String key;

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
