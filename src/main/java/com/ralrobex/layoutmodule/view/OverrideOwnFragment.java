/*
 * Subclass of OwnerFragment that overrides only showSmileEveryday, returning false. newInstance
 * attaches an empty argument Bundle.
 */
package com.ralrobex.layoutmodule.view;

import android.os.Bundle;

import com.aldenex.inner.own.OwnerFragment;

public class OverrideOwnFragment extends OwnerFragment {

    public static OverrideOwnFragment newInstance() {
        Bundle args = new Bundle();
        OverrideOwnFragment fragment = new OverrideOwnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean showSmileEveryday() {
        return false;
    }
}
