package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.notificationmodule.notifyclean.GuideOpenActivity;

/**
 * 通知清理引导界面
 */
@Route(path = "/clean/page/GuideOpenActivity")
public class GuideOpenRouteActivity extends GuideOpenActivity {
}
