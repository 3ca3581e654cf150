/*
 * Reports whether a default Bluetooth adapter exists and is switched on.
 */
package com.ralrobex.deviceinfo.utils;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙状态
 */
public class BluetoothUtil {

    /** 蓝牙是否打开；设备没有蓝牙时为 false */
    public boolean getBlueToothState() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
