// Stand-in for GDT's com.qq.e.ads.nativ.NativeADEventListener.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADError(AdError error);

    void onADExposed();

    void onADStatusChanged();

    void onADClicked();
}
