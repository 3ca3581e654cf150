package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.deviceinfo.DeviceInfoActivity;

/**
 * 设备信息界面
 */
@Route(path = "/random/page/DeviceInfoActivity")
public class DeviceInfoRouteActivity extends DeviceInfoActivity {

}
