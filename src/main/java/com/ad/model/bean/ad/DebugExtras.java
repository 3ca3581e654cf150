/*
 * Debug options for an ad request: a position id and token fixed at construction, plus three
 * mutable flags that default to false.
 */
package com.ad.model.bean.ad;

public class DebugExtras {
    public final String posId;
    public final String posToken;
    public boolean isIncludeDsp;
    public boolean isExcludeDsp;
    public boolean isDebugUrl;


    public DebugExtras(String posId, String posToken) {
        this.posId = posId;
        this.posToken = posToken;
    }
}
