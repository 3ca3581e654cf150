package com.ad.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

/**
 * Shows the tip image an ad carries before its reward video ("apk": what to do with the app it
 * downloads, "h5": with its page). The video starts from the dismiss listener, so it plays however
 * the tip is closed.
 */
public class RewardVideoPlayTipsDialog extends DialogFragment {
    private static final String KEY_URL = "url";

    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * from names who asked ("task", "gdt" or "toutiao"), urlType the kind of tip ("apk" or "h5").
     */
    public static void show(FragmentActivity activity, String url, String from, String urlType,
                            DialogInterface.OnDismissListener onDismissListener) {
        RewardVideoPlayTipsDialog dialog = new RewardVideoPlayTipsDialog();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        dialog.setArguments(args);
        dialog.onDismissListener = onDismissListener;
        dialog.show(activity.getSupportFragmentManager(), "rewardVideoPlayTipsDialog_" + from + "_" + urlType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView tip = new ImageView(getContext());
        tip.setAdjustViewBounds(true);
        layout.addView(tip, new LinearLayout.LayoutParams(-1, -2));
        Glide.with(this).load(getArguments() != null ? getArguments().getString(KEY_URL) : null).into(tip);
        Button ok = new Button(getContext());
        ok.setText("我知道了");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        layout.addView(ok);
        return layout;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
