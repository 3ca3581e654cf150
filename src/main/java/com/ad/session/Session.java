/*
 * Root session interface; it only carries the shared log tag constant.
 */
package com.ad.session;

public interface Session {

    final static String TAG = "SDKAdLoader_Boring";
}
