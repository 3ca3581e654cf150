/*
 * Shows a snapshot of device information: Android version, model, RAM and storage use, battery
 * level and temperature, Wi-Fi and mobile data state, Bluetooth state, and boot time. Every value
 * is read once in onCreate through utility classes and written into the views and progress bars,
 * with no later refresh. One button calls SDCardUtils.releaseApp, and the shown figures stay as
 * they were after that call.
 */
package com.ralrobex.deviceinfo;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.deviceinfo.utils.BatteryUtils;
import com.ralrobex.deviceinfo.utils.BluetoothUtil;
import com.ralrobex.deviceinfo.utils.DeviceInfoUtils;
import com.ralrobex.deviceinfo.utils.NetWorkUtils;
import com.ralrobex.deviceinfo.utils.SDCardUtils;
import com.ralrobex.deviceinfo.utils.TimeUtil;

public class DeviceInfoActivity extends BaseAppCompatActivity {

    /**
     * RequiresApi only informs lint; it adds no runtime version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate ends by setting the content view, so the findViewById calls below
        // depend on this coming first.
        super.onCreate(savedInstanceState);

        BluetoothUtil  blueBtnUtils = new BluetoothUtil();

        TextView verSion = (TextView) findViewById(R.id.tv_android_version); //安卓版本
        TextView releaseApp = (TextView) findViewById(R.id.release_app); //释放内存
        TextView runTime = (TextView) findViewById(R.id.tv_runtime); //开机时间
        TextView androidType = (TextView) findViewById(R.id.tv_android_type); //手机型号
        ProgressBar memoryBar = (ProgressBar) findViewById(R.id.pb_memory);   //进度条---内存
        ProgressBar storageBar = (ProgressBar) findViewById(R.id.pb_storage);   //进度条---存储
        ProgressBar dianchiBar = (ProgressBar) findViewById(R.id.pb_dianchi);   //进度条---电池
        TextView canUseMem = (TextView) findViewById(R.id.tv_used_memory);  //已用内存
        TextView memoryUse = (TextView) findViewById(R.id.tv_canuse_memory); //可用内存

        TextView storageUsed = (TextView)findViewById(R.id.tv_storage_used);  //已用存储
        TextView storageCanUse = (TextView)findViewById(R.id.tv_storage_canuse); //可用存储

        TextView dianLiang = (TextView)findViewById(R.id.tv_dianliang); //电量显示
        TextView dianNeTemp = (TextView)findViewById(R.id.tv_wendu); // 电池温度显示

        TextView wifiStatus = (TextView)findViewById(R.id.tv_wifi_status);  //wifi状态
        TextView netSSID = (TextView)findViewById(R.id.tv_net_ssid);  //wifi名字
        TextView netMac = (TextView)findViewById(R.id.tv_net_mac);  //wifi Mac地址
        TextView netIP = (TextView)findViewById(R.id.tv_net_ip);  //wifi IP地址

        TextView ivBlueToothStatus = (TextView)findViewById(R.id.tv_iv_bluetoot_status);
        TextView ivMobilStatus = (TextView)findViewById(R.id.tv_mobil_status);

        verSion.setText(DeviceInfoUtils.getDeviceAndroidVersion());
        androidType.setText(Build.MANUFACTURER + " " + Build.MODEL);

        // canUseMem is bound to tv_used_memory and gets the used RAM, while memoryUse gets the
        // available RAM.
        canUseMem.setText(SDCardUtils.getUsedRAM(this));
        memoryUse.setText(SDCardUtils.getAvailableRAM(this));

        storageUsed.setText(SDCardUtils.getUsedStorageInfo(this, 0));
        storageCanUse.setText(SDCardUtils.getAvaliStorage(this, 0));

        // The battery level is shown with a percent sign and the temperature with a degree-Celsius
        // sign appended.
        dianLiang.setText(BatteryUtils.getCurrentBattery(this) + "%");
        dianNeTemp.setText(BatteryUtils.getBatteryTemperature(this) + "℃");

        boolean isWifi = NetWorkUtils.isWifiConnected(this);
        // Connection and Bluetooth states are shown as "开" when true and "关" when false.
        wifiStatus.setText(isWifi ? "开" : "关");
        netSSID.setText(NetWorkUtils.getSSID(this));
        netMac.setText(NetWorkUtils.getMacAddress(this));
        netIP.setText(NetWorkUtils.getWifiIp(this));
        boolean isMobilConnected = NetWorkUtils.isMobileConnected(this);
        ivMobilStatus.setText(isMobilConnected ? "开" : "关");

        boolean blueToothState = blueBtnUtils.getBlueToothState();
        ivBlueToothStatus.setText(blueToothState ? "开" : "关");

        // The boot time is the current time minus the time since boot, in milliseconds.
        // TimeUtil.utc2Local converts it for display.
        runTime.setText(TimeUtil.utc2Local(System.currentTimeMillis() - SystemClock.elapsedRealtime()));

        // The three bars take integer percentages from the utilities, set once here.
        memoryBar.setProgress(SDCardUtils.getUsedRAMPercent(this));
        dianchiBar.setProgress(BatteryUtils.getCurrentBatteryPercent(this));
        storageBar.setProgress(SDCardUtils.getUsedStoragePercent(this, 0));

        releaseApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer activity is passed explicitly because this inside the listener is the
                // anonymous class.
                SDCardUtils.releaseApp(DeviceInfoActivity.this);
            }
        });

    }

    @Override
    protected int layoutResource() {
        return R.layout.activity_device_info;
    }
}
