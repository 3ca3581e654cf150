package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.notificationmodule.notifyclean.NotificationScanActivity;

/**
 * 通知扫描界面
 */
@Route(path = "/clean/page/NotificationScanActivity")
public class NotificationScanRouteActivity extends NotificationScanActivity {

}
