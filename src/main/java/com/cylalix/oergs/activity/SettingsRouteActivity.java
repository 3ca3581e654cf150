package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.view.settings.SettingsActivity;

/**
 * 设置主页面
 */
@Route(path = "/clean/page/SettingsActivity")
public class SettingsRouteActivity extends SettingsActivity {
}
