/*
 * Empty marker interface for stats extras; DurationBoExtras implements it.
 */
package com.ad.model.bean.ad.extras;

public interface BoStatsExtras {

}
