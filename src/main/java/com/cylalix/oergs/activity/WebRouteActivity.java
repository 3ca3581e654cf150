package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.view.settings.WebActivity;

/**
 * 网页
 */
@Route(path = "/clean/page/WebActivity")
public class WebRouteActivity extends WebActivity {

}
