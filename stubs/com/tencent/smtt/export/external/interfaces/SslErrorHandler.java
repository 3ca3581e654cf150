// Stand-in for Tencent's X5 com.tencent.smtt.export.external.interfaces.SslErrorHandler (not served).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
