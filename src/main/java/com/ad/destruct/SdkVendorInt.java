/*
 * Restricts annotated ints to the four SdkVendor ids for lint checks.
 */
package com.ad.destruct;

import android.support.annotation.IntDef;

@IntDef({
    SdkVendor.TOU_TIAO,
    SdkVendor.GDT,
    SdkVendor.KSGF,
    SdkVendor.BAIDU
})
public @interface SdkVendorInt {

}
