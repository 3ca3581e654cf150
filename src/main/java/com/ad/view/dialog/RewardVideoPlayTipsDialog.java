package com.ad.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.advertisement.core.R;
import com.alpha.core.base.BaseDialogFragment;
import com.bumptech.glide.Glide;

/**
 * Tips shown before a reward video: the ad's tips image (a URL) or text. The video starts from the
 * dismiss listener, so it plays once the dialog closes, however it is closed.
 */
public class RewardVideoPlayTipsDialog extends BaseDialogFragment {
    private static final String KEY_TIP = "tip";
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * @param vendor  "task", "gdt" or "toutiao"
     * @param urlType "apk" or "h5", the kind of ad the tip belongs to
     */
    public static void show(FragmentActivity activity, String tip, String vendor, String urlType,
                            DialogInterface.OnDismissListener onDismissListener) {
        RewardVideoPlayTipsDialog dialog = new RewardVideoPlayTipsDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TIP, tip);
        dialog.setArguments(args);
        dialog.onDismissListener = onDismissListener;
        dialog.show(activity.getSupportFragmentManager(), "rewardVideoPlayTipsDialog");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ad_dialog_reward_video_play_tips;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addLinkParams();
        String tip = getArguments().getString(KEY_TIP);
        if (tip != null && tip.startsWith("http")) {
            ImageView tipImage = view.findViewById(R.id.iv_reward_video_play_tips);
            tipImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(tip).into(tipImage);
        } else {
            ((TextView) view.findViewById(R.id.tv_reward_video_play_tips)).setText(tip);
        }
        view.findViewById(R.id.tv_reward_video_play_tips_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
