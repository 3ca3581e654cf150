/*
 * Stand-in for the X5 SslErrorHandler (com.tencent.smtt.export.external.interfaces, not served):
 * cancel() stops the load, as android.webkit.SslErrorHandler's does.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
