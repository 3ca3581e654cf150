/*
 * Exposes WasteScanActivity unchanged through ARouter under its annotated path string.
 */
package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.view.WasteScanActivity;

@Route(path = "/clean/page/WasteScanActivity")
public class WasteScanRouteActivity extends WasteScanActivity {
}
