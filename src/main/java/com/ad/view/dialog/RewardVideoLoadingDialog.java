/*
 * Shows a loading dialog that outside taps cannot close, and reports each dismissal to the
 * callback given to init.
 */
package com.ad.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.advertisement.core.R;
import com.alpha.core.base.BaseDialogFragment;

/**
 * 激励视频加载中。Closing it, by the loader or by the user, calls the callback's onDissmiss.
 */
public class RewardVideoLoadingDialog extends BaseDialogFragment {
    private Callback callback;

    public void init(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ad_dialog_reward_video_loading;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLinkParams();
        // Outside taps no longer close the dialog, so it ends only through code or other dismiss
        // paths.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // init is optional. With no callback, the dismissal goes unreported.
        if (callback != null) {
            callback.onDissmiss();
        }
    }

    public interface Callback {
        void onDissmiss();
    }
}
