/*
 * Exposes CleaningActivity unchanged through ARouter under the path in the annotation.
 */
package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.view.CleaningActivity;

@Route(path = "/clean/page/CleaningActivity")
public class CleaningRouteActivity extends CleaningActivity{
}
