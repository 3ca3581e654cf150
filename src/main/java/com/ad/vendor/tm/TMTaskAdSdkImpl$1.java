package com.ad.vendor.tm;

import android.content.DialogInterface;

/**
 * Dismiss listener holding its TMTaskAdSdkImpl; dismissing does nothing.
 */
class TMTaskAdSdkImpl$1 implements DialogInterface.OnDismissListener{
    final TMTaskAdSdkImpl impl;
    TMTaskAdSdkImpl$1(TMTaskAdSdkImpl impl) {
        this.impl = impl;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
