/*
 * Holds only the navigation type handed to JumpManager.jump.
 */
package com.ralrobex.cleanmodule.model;

public class Target {


    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
