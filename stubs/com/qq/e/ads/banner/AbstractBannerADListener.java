// Stand-in for GDT's com.qq.e.ads.banner.AbstractBannerADListener: a banner's callbacks; only
// onNoAD and onADReceiv must be given.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(AdError error);

    public abstract void onADReceiv();

    public void onADExposure() {
    }

    public void onADClicked() {
    }
}
