/*
 * Stand-in for the maker's download library (com.download, not served; an OkDownload-style API):
 * why a download task ended.
 */
package com.download.okdownload.core.cause;

public enum EndCause {
    COMPLETED,
    ERROR
}
