/*
 * A connectable session whose display is triggered by a separate render call.
 */
package com.ad.session;

public interface DelaySession extends ConnectSession {

    void render();
}
