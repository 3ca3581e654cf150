/*
 * Shows a one-button error dialog. Any dismissal, including the OK button, hands off to the loader
 * set beforehand.
 */
package com.ad.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ad.SDKAdLoader;
import com.advertisement.core.R;
import com.alpha.core.base.BaseDialogFragment;

/**
 * 激励视频加载失败。Closing it clears the loader's reward video state.
 */
public class RewardVideoLoadErrorDialog extends BaseDialogFragment {
    private SDKAdLoader sdkAdLoader;

    /**
     * Must be set before the dialog closes. If it is left unset, dismissal clears nothing.
     */
    public void setSdkAdLoader(SDKAdLoader sdkAdLoader) {
        this.sdkAdLoader = sdkAdLoader;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ad_dialog_reward_video_load_error;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLinkParams();
        view.findViewById(R.id.tv_reward_video_load_error_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the tap still close the dialog after the host has saved
                // its state.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog ends, through the OK button or any other dismiss path, so the
        // loader's reward video state is cleared each time.
        if (sdkAdLoader != null) {
            sdkAdLoader.clearRewardVideo();
        }
    }
}
