/*
 * Base vendor that keeps position ids and tokens per request type in two maps. The constructor
 * fills them by calling initIdsAndTokens, and subclasses supply entries by overriding initIdMap
 * and initTokenMap or by calling initIdAndTokenPairs. Because these hooks run during construction,
 * subclass field initialisers have not run yet.
 */
package com.ad.boring;

import android.app.Application;
import android.support.v4.util.ArrayMap;

import com.ad.AdInitCallback;
import com.ad.AdVendor;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;

public abstract class BoringAdVendor implements AdVendor {
    protected final ArrayMap<RequestType, String> mIdMap = new ArrayMap<>(15);
    protected final ArrayMap<RequestType, String> mTokenMap = new ArrayMap<>(15);

    public BoringAdVendor() {
        initIdsAndTokens();
    }

    /**
     * Registers the id and token for one request type together, replacing earlier values.
     */
    protected void initIdAndTokenPairs(RequestType type, String id, String token) {
        mIdMap.put(type, id);
        mTokenMap.put(type, token);
    }

    @Override
    public void init(Application application, AdInitCallback adInitCallback) {

    }

    protected void initIdsAndTokens() {
        initIdMap();
        initTokenMap();
    }

    public void initIdMap() {

    }

    public void initTokenMap() {

    }

    @Override
    public AdSdkVendor getVendorId() {
        return AdSdkVendor.BORING_API;
    }

    @Override
    public String getAppId() {
        // Subclasses must override this; the base has no app id and throws.
        throw new IllegalStateException("this method must be implemented");
    }

    @Override
    public String getPositionId(RequestType requestType) {
        // Returns null for a request type with no registered id.
        return mIdMap.get(requestType);
    }

    @Override
    public String getPositionToken(RequestType requestType) {
        return mTokenMap.get(requestType);
    }

    @Override
    public String getAppKey() {
        return "";
    }
}
