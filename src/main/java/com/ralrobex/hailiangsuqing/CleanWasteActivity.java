/*
 * Home activity that gives its base class two fragments: CleanFragment.newInstance for the main
 * slot and OwnerFragment.newInstance for the owner slot.
 */
package com.ralrobex.hailiangsuqing;

import android.support.v4.app.Fragment;

import com.ralrobex.cleanmodule.view.base.BaseWasteHomeActivity;
import com.aldenex.inner.own.OwnerFragment;

public class CleanWasteActivity extends BaseWasteHomeActivity {
    @Override
    public Fragment newInstance() {
        return CleanFragment.newInstance();
    }

    @Override
    public Fragment newOwnerFragmentInstance() {
        return OwnerFragment.newInstance();
    }

}
