// Stand-in for GDT's com.qq.e.ads.nativ.ADSize: a template ad's size in dp (-1 full width, -2 auto).
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
