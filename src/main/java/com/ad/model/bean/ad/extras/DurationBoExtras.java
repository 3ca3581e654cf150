/*
 * Stats extras that hold a single public, directly mutable string field, pType.
 */
package com.ad.model.bean.ad.extras;

public class DurationBoExtras implements BoStatsExtras {

    public String pType;

}
