package com.ad.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad.SDKAdLoader;

/**
 * Tells that no reward video could be loaded; its button closes it.
 */
public class RewardVideoLoadErrorDialog extends DialogFragment {
    /**
     * The loader whose reward video failed.
     */
    private SDKAdLoader sdkAdLoader;

    public void setSdkAdLoader(SDKAdLoader sdkAdLoader) {
        this.sdkAdLoader = sdkAdLoader;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(48, 48, 48, 48);
        TextView text = new TextView(getContext());
        text.setText("视频加载失败，请稍后再试");
        layout.addView(text);
        Button close = new Button(getContext());
        close.setText("知道了");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        layout.addView(close);
        return layout;
    }
}
