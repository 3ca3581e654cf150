package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.appmanager.AppInfoActivity;

/**
 * 应用信息界面
 */
@Route(path = "/random/page/AppInfoActivity")
public class AppInfoRouteActivity extends AppInfoActivity {

}
