/*
 * Holds one public, mutable ad option, isDelay, which is false by default.
 */
package com.ad.model.bean.params;

public class AdExtras {

    public boolean isDelay = false;
}
