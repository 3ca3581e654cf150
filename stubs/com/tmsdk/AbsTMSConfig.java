// Stand-in for the TMSDK's com.tmsdk.AbsTMSConfig: the settings a host gives at init.
package com.tmsdk;

public abstract class AbsTMSConfig {
    public abstract String getServerAddress();
}
