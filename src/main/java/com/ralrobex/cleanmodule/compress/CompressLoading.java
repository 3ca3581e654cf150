/*
 * Shows a non-cancelable dialog holding a BaseLoadingView with a fixed file-processing label,
 * started as soon as the dialog view exists. Dismissing the dialog also hides the loading view.
 */
package com.ralrobex.cleanmodule.compress;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.BaseDialogFragment;

public class CompressLoading extends BaseDialogFragment {

    @Override
    public int getLayoutResource() {

        return R.layout.loading_compress;
    }

    /**
     * Stays null until the dialog view is created, so dismissing before that skips the hide step.
     */
    BaseLoadingView loadingView = null;

    @Override
    public void show(FragmentManager manager, String tag) {

        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transParams();

        setCancelable(false);
        // Along with setCancelable(false), this keeps back presses and outside taps from closing
        // the dialog, so only dismiss removes it.
        getDialog().setCanceledOnTouchOutside(false);

        loadingView = view.findViewById(R.id.loading);
        loadingView.setLoadingText("文件处理中");
        loadingView.showLoading();
    }

}
