/*
 * Permission guide screen that gives its base class the activity_permission_guid layout and, when
 * toWasteHomeActivity is called, opens CleanWasteActivity through JumpManager.
 */
package com.ralrobex.hailiangsuqing;

import com.ralrobex.cleanmodule.presenter.manager.JumpManager;
import com.ralrobex.cleanmodule.view.base.BasePermissionGuideActivity;

public class PermissionRequestActivity extends BasePermissionGuideActivity {
    
    
    @Override
    public int layoutResource() {
        return R.layout.activity_permission_guid;
    }

    @Override
    public void toWasteHomeActivity() {
        JumpManager.openActivity(this, CleanWasteActivity.class);
    }
}
