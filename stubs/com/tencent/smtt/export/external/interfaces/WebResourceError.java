/*
 * Stand-in for the X5 WebResourceError (com.tencent.smtt.export.external.interfaces, not served):
 * the type onReceivedError carries; the code reads none of its members.
 */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
}
