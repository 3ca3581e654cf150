// Stand-in for Tencent's X5 com.tencent.smtt.export.external.interfaces.WebResourceRequest (not served); the
// project reads none of its members.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
