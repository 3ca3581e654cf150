/*
 * Splash screen that tells its base class where to go next. toWasteHomeActivity opens
 * CleanWasteActivity and toPermissionGuid opens PermissionRequestActivity, both through
 * JumpManager. It also supplies the splash layout, a transparent status bar drawable and
 * isLightMode false.
 */
package com.ralrobex.hailiangsuqing;

import com.ralrobex.cleanmodule.presenter.manager.JumpManager;
import com.ralrobex.cleanmodule.view.base.BaseSplashActivity;

public class LaunchActivity extends BaseSplashActivity {
    @Override
    public void toWasteHomeActivity() {
        JumpManager.openActivity(this, CleanWasteActivity.class);
    }

    @Override
    public void toPermissionGuid() {
        JumpManager.openActivity(this, PermissionRequestActivity.class);
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public boolean isLightMode() {
        return false;
    }


}
