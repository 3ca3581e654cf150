/*
 * Integer ids for the four vendors, used as Destruct registry keys.
 */
package com.ad.destruct;

public class SdkVendor {

    public static final int TOU_TIAO = 0x0;
    public static final int GDT = 0x1;
    public static final int KSGF = 0x2;
    public static final int BAIDU = 0x3;

}
