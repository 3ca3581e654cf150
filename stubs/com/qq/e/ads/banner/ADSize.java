// Stand-in for GDT's com.qq.e.ads.banner.ADSize.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
