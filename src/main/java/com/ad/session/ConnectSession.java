/*
 * A Session whose work starts through a single connect call.
 */
package com.ad.session;

public interface ConnectSession extends Session {

    void connect();
}
