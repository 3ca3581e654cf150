/*
 * Makes PermissionDescription reachable by ARouter path, adding no behaviour of its own.
 */
package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.PermissionDescription;

@Route(path = "/clean/page/PermissionDescription")
public class PermissionDescriptionRouteActivity extends PermissionDescription {
}
