/*
 * Mutable bag of optional request parameters with public fields and no methods; callers fill in
 * only what a request needs.
 */
package com.ad.model.bean.ad;

import com.ad.model.bean.ad.extras.BoStatsExtras;

public class BoringRequestExtras {
    public String requestId;
    public String adType;
    public DebugExtras debugExtras;
    public int height;
    public int width;
    public String vendor;
    public int popCount;
    public int popState;
    /**
     * Defaults to 30 * 1000 = 30000 unless a caller overwrites it. Every other field starts at its
     * Java default of 0, false or null.
     */
    public int bannerInterval = 30 * 1000;
    public int pageNo;
    public String longitude;
    public String latitude;
    public String action;
    public BoStatsExtras statsExtras;


    public String externalRequestId;
    public String requestToken;
}
