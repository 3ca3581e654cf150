/*
 * Stand-in for the X5 WebResourceRequest (com.tencent.smtt.export.external.interfaces, not served): the type the
 * WebViewClient callbacks carry; the code reads none of its members.
 */
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
