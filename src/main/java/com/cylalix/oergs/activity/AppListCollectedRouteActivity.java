/*
 * Exposes AppListCollectedActivity unchanged through ARouter, so the screen can be opened by its
 * path string.
 */
package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.notificationmodule.installapplist.AppListCollectedActivity;

@Route(path = "/clean/page/AppListCollectedActivity")
public class AppListCollectedRouteActivity extends AppListCollectedActivity{
}
