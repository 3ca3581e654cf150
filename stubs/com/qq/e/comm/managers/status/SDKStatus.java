// Stand-in for GDT's com.qq.e.comm.managers.status.SDKStatus: reports the SDK version the project
// checks for.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.132.1002";
    }
}
