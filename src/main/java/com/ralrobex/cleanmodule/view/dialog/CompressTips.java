/*
 * Shows a cancellable confirmation dialog with a cancel button and a continue button. Either
 * button dismisses the dialog and then reports the choice to an optional DismissListener: true for
 * cancel, false for the other button. The listener is called only from onClick, so closing the
 * dialog by back press or outside touch does not reach it.
 */
package com.ralrobex.cleanmodule.view.dialog;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.BaseDialogFragment;

public class CompressTips extends BaseDialogFragment implements View.OnClickListener {

    private Button cancelButton;
    private Button continueButton;


    private DismissListener dismissListener;

    @Override
    public int getLayoutResource() {
        return R.layout.compress_tips;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        transParams();

        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        initView(view);
    }

    private void initView(View view) {
        cancelButton = (Button) view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        continueButton = (Button) view.findViewById(R.id.compress_continue);
        continueButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The else branch takes any other clicked view, and continueButton is the only other view
        // registered with this listener.
        if (view == cancelButton) {
            dismissAllowingStateLoss();

            if (dismissListener != null) {
                dismissListener.onDismiss(true);
            }

        } else {
            dismissAllowingStateLoss();
            if (dismissListener != null) {
                dismissListener.onDismiss(false);
            }
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Package-private, so only classes in this package implement or use it, such as
     * CompressFinishTips. isCancel is true for cancel and false for continue.
     */
    interface DismissListener {
        void onDismiss(boolean isCancel);
    }
}
