/*
 * Configures the GDT vendor. init starts TMSDK, then starts the GDT ad manager with the subclass's
 * app id, reports completion to the caller and finally checks the integrated SDK version. The
 * debuggable flag from the global config switches TMSDK logging and picks which of the two server
 * addresses TMSDK gets. App key, position id and position token are fixed to null and are final,
 * so subclasses cannot change them. Each config instance creates one GdtDestructImpl and returns
 * it from getDestruct.
 */
package com.ad.vendor.gdt;

import android.app.Application;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ad.AdInitCallback;
import com.ad.BoAdManager;
import com.ad.SdkAdVendor;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.destruct.Destruct;
import com.ad.destruct.gdt.GdtDestructImpl;
import com.base.clog.Logger;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.status.SDKStatus;
import com.tmsdk.AbsTMSConfig;
import com.tmsdk.TMSDKContext;

public abstract class GdtAdVendorConfig implements SdkAdVendor {
    private final Destruct mDestruct = new GdtDestructImpl();

    private static final String TCP_SERVER = "mazu.3g.qq.com";
    private static final String TCP_SERVER_TEST = "mazutest.3g.qq.com";

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final AdSdkVendor getVendorId() {
        return AdSdkVendor.GDT;
    }

    @Override
    public void init(Application application, AdInitCallback clientCallback) {
        // Read once and held in a final local so the anonymous TMSDK config below can capture it.
        final boolean debuggable = BoAdManager.getGlobalConfig().isDebuggable;

        TMSDKContext.setTMSDKLogEnable(debuggable);

        boolean isTMSInit = TMSDKContext.init(application, new AbsTMSConfig() {
            @Override
            public String getServerAddress() {
                return debuggable ? TCP_SERVER_TEST : TCP_SERVER;
            }
        });
        Logger.d(BoAdManager.TAG, "TMSDK init result =" + isTMSInit);
        boolean result = GDTADManager.getInstance().initWith(application, getAppId());
        Logger.d(BoAdManager.TAG, "GDTADManager init result =" + result);
        // The callback fires whatever the two init results were; those results are only logged.
        if (clientCallback != null) {
            clientCallback.onFinish(AdSdkVendor.GDT);
        }
        // Runs after the client has been told init finished, so a version mismatch only writes a
        // log and does not stop init.
        checkSdkVersion();
    }

    @Override
    public final String getPositionId(RequestType requestType) {
        return null;
    }

    @Override
    public final String getPositionToken(RequestType requestType) {
        return null;
    }

    @Override
    @Nullable
    public Destruct getDestruct() {
        return mDestruct;
    }

    @Override
    public void checkSdkVersion() {
        // Any throwable from the version query is swallowed, so this check cannot break the init
        // that called it.
        try {
            if (!"4.132.1002".equals(SDKStatus.getIntegrationSDKVersion())) {
                Log.e(BoAdManager.TAG, "gdt ad init failure version is not wanted, current version is " + SDKStatus.getIntegrationSDKVersion());
            } else {
                Log.i(BoAdManager.TAG, "gdt ad init version check success 4.132.1002");
            }
        } catch (Throwable e) {

        }
    }

}
