/*
 * Base type for ad events, with no state or behavior.
 */
package com.ad.stats;

public class AbstractAdEvent {

    public AbstractAdEvent() {

    }

}
