/*
 * Supplies one ad vendor's app id and its per-request-type ids and tokens, filling the base
 * class's mIdMap and mTokenMap from public string fields. initIdMap and initTokenMap copy the
 * fields' values at the moment they run, so the fields must be set beforehand; setting a field
 * later does not change an entry already put.
 */
package com.velnovik.ad.vendor;

import com.ad.boring.BoringAdVendor;
import com.ad.common.RequestType;

public class BoringAdVendorImpl extends BoringAdVendor {
    /**
     * Each endWithNN field holds an id and its tokenEndWithNN field the matching token. Any field
     * left unset is null and is passed to put as null.
     */
    public String boringAppId;
    public String endWith05;
    public String endWith03;
    public String tokenEndWith05;
    public String tokenEndWith03;
    public String endWith01;
    public String tokenEndWith01;
    public String endWith17;
    public String tokenEndWith17;

    /**
     * The vendor's app id is whatever boringAppId holds, null if it was never set.
     */
    @Override
    public String getAppId() {
        return getBoringAppId();
    }

    public String getBoringAppId() {
        return boringAppId;
    }

    public void setBoringAppId(String boringAppId) {
        this.boringAppId = boringAppId;
    }

    public String getEndWith05() {
        return endWith05;
    }

    public void setEndWith05(String endWith05) {
        this.endWith05 = endWith05;
    }

    public String getEndWith03() {
        return endWith03;
    }

    public void setEndWith03(String endWith03) {
        this.endWith03 = endWith03;
    }

    public String getTokenEndWith05() {
        return tokenEndWith05;
    }

    public void setTokenEndWith05(String tokenEndWith05) {
        this.tokenEndWith05 = tokenEndWith05;
    }

    public String getTokenEndWith03() {
        return tokenEndWith03;
    }

    public void setTokenEndWith03(String tokenEndWith03) {
        this.tokenEndWith03 = tokenEndWith03;
    }

    public String getEndWith01() {
        return endWith01;
    }

    public void setEndWith01(String endWith01) {
        this.endWith01 = endWith01;
    }

    public String getTokenEndWith01() {
        return tokenEndWith01;
    }

    public void setTokenEndWith01(String tokenEndWith01) {
        this.tokenEndWith01 = tokenEndWith01;
    }

    public String getEndWith17() {
        return endWith17;
    }

    public void setEndWith17(String endWith17) {
        this.endWith17 = endWith17;
    }

    public String getTokenEndWith17() {
        return tokenEndWith17;
    }

    public void setTokenEndWith17(String tokenEndWith17) {
        this.tokenEndWith17 = tokenEndWith17;
    }

    @Override
    public void initIdMap() {
        // Three request types get their own id (splash 01, reward video 03, interaction express
        // 17), and the other seven types all share the 05 id.
        mIdMap.put(RequestType.SPLASH_SCREEN, getEndWith01());
        mIdMap.put(RequestType.CPU_BANNER, getEndWith05());
        mIdMap.put(RequestType.REWARD_VIDEO, getEndWith03());
        mIdMap.put(RequestType.SYSTEM_CLEAN_BANNER, getEndWith05());
        mIdMap.put(RequestType.TIME_RED_PACK, getEndWith05());
        mIdMap.put(RequestType.REWARD_VIDEO_DIALOG, getEndWith05());
        mIdMap.put(RequestType.SIGN_IN_DIALOG, getEndWith05());
        mIdMap.put(RequestType.COIN_DIALOG, getEndWith05());
        mIdMap.put(RequestType.H5_COIN_DIALOG, getEndWith05());
        mIdMap.put(RequestType.INTERACTION_EXPRESS, getEndWith17());
    }

    @Override
    public void initTokenMap() {
        // Puts the same ten request types as initIdMap, each with the token of the same suffix as
        // its id; a type added to one map needs the matching entry in the other.
        mTokenMap.put(RequestType.SPLASH_SCREEN, getTokenEndWith01());
        mTokenMap.put(RequestType.REWARD_VIDEO, getTokenEndWith03());
        mTokenMap.put(RequestType.SYSTEM_CLEAN_BANNER, getTokenEndWith05());
        mTokenMap.put(RequestType.CPU_BANNER, getTokenEndWith05());
        mTokenMap.put(RequestType.TIME_RED_PACK, getTokenEndWith05());
        mTokenMap.put(RequestType.REWARD_VIDEO_DIALOG, getTokenEndWith05());
        mTokenMap.put(RequestType.SIGN_IN_DIALOG, getTokenEndWith05());
        mTokenMap.put(RequestType.COIN_DIALOG, getTokenEndWith05());
        mTokenMap.put(RequestType.H5_COIN_DIALOG, getTokenEndWith05());
        mTokenMap.put(RequestType.INTERACTION_EXPRESS, getTokenEndWith17());
    }
}
