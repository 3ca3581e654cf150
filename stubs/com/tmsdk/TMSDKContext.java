// Stand-in for the TMSDK's com.tmsdk.TMSDKContext (not served): init answers success.
package com.tmsdk;

import android.content.Context;

public class TMSDKContext {
    private TMSDKContext() {
    }

    public static void setTMSDKLogEnable(boolean enable) {
    }

    public static boolean init(Context context, AbsTMSConfig config) {
        return true;
    }
}
