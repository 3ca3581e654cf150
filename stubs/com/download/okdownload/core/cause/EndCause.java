// Stand-in for the maker's unserved download library (com.download.okdownload): how a download
// ended.
package com.download.okdownload.core.cause;

public enum EndCause {
    COMPLETED,
    ERROR
}
