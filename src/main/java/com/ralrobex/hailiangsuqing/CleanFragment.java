/*
 * Configures the shared LayoutFragment for the home clean tab by returning fixed layout type
 * numbers and a false value for isTheTotalBack; newInstance just returns a fresh instance.
 */
package com.ralrobex.hailiangsuqing;

import android.support.v4.app.Fragment;

import com.ralrobex.layoutmodule.LayoutFragment;

/**
 * 首页的清理标签：清理列表为普通行，工具列表为竖排图标
 */
public class CleanFragment extends LayoutFragment {

    public static Fragment newInstance() {
        return new CleanFragment();
    }

    @Override
    protected int getCleanListLayoutType() {
        return 2;
    }

    @Override
    protected int getFuncListLayoutType() {
        return 4;
    }

    @Override
    protected boolean isTheTotalBack() {
        return false;
    }
}
