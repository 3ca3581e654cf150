package com.ralrobex.cleanmodule.view.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

/**
 * 权限引导页：点击开启后申请存储等权限，无论结果如何都进入首页
 */
public abstract class BasePermissionGuideActivity extends BaseAppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_open_permission).setOnClickListener(v ->
                Constant.executeRequestPermission(this, Constant.STORAGE, Constant.REQUEST_PERMISSION_CODE));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.REQUEST_PERMISSION_CODE) {
            toWasteHomeActivity();
            finish();
        }
    }

    public abstract void toWasteHomeActivity();
}
