package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.view.settings.AboutUsActivity;

/**
 * 关于页面
 */
@Route(path = "/clean/page/AboutUsActivity")
public class AboutUsRouteActivity extends AboutUsActivity {
}
