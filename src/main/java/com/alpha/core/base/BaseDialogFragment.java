/*
 * Base dialog fragment that inflates the subclass layout and offers presets for the dialog
 * window's position, size, background and animation. onCreate computes mWidth from the screen
 * width before the dialog exists, and the presets that use mWidth and mHeight copy them into the
 * window attributes. Each preset edits the window of getDialog(), so it should run after
 * onCreateDialog. addLinkParams, shareParams and normalParams do nothing when there is no dialog.
 */
package com.alpha.core.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alipha.core.base.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * Dialog size, either in pixels or as a LayoutParams constant. Set by calc in onCreate and
     * read by addLinkParams and normalParams.
     */
    protected int mHeight;
    protected int mWidth;

    protected abstract int getLayoutResource();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 去掉title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * 添加项目中宽高定制后的 参数
     */
    protected void addLinkParams() {
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER; //居中显示
            lp.width = mWidth;     //宽度
            lp.height = mHeight;    //高度
            // A transparent window background lets the inflated layout's own background define the
            // dialog's look.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 底部显示参数，无动画
     */
    protected void shareParams() {
        shareParams(0);

    }

    protected void shareParams(int animal) {

        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // A value of 0 keeps the window's existing animation style.
            if (animal != 0) {
                lp.windowAnimations = animal;
            }
            lp.gravity = Gravity.BOTTOM; //底部显示
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置dialog透明度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 添加宽高 动画参数
     */
    protected void normalParams() {
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.Base_Dialog_Animation;
            lp.gravity = Gravity.CENTER; //居中显示
            lp.width = mWidth; //宽度
            lp.height = mHeight;
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置dialog透明度
            dialogWindow.setAttributes(lp);

        }
    }


    protected void fullScreenParams() {
        fullScreenParams(true, false);
    }

    /**
     * @param bgColor   是否设置透明背景
     * @param isOverBar 是否使用 Base_Dialog_Animation 动画
     */
    protected void fullScreenParams(boolean bgColor, boolean isOverBar) {
        // Requires the dialog to exist, because getDialog() is used here without a null check.
        Window dialogWindow = getDialog().getWindow();
        // Uses the same window flags as the activity base, so the dialog layout extends under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (isOverBar) {
            lp.windowAnimations = R.style.Base_Dialog_Animation;
        }
        lp.gravity = Gravity.CENTER; //居中显示
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (bgColor) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置dialog
            // 透明度
        }
        dialogWindow.setAttributes(lp);
    }

    /**
     * 宽为屏幕宽度 70%、高为屏幕宽度 40% 的居中参数
     */
    protected void transParams() {
        // Both sides come from the screen width. For example, a 1080 px wide screen gives 756 x
        // 432.
        int screenWidth = BaseUtils.getScreenWidth(getActivity());
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.Base_Dialog_Animation;
        lp.gravity = Gravity.CENTER; //居中显示
        lp.width = (int) (screenWidth * 0.7); //宽度
        lp.height = (int) (screenWidth * 0.4); //高度
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//设置dialog透明度
        dialogWindow.setAttributes(lp);
    }

    /**
     * 计算动态宽高
     */
    protected void calc() {
        // Height stays WRAP_CONTENT. Width becomes the screen width minus 72/375 of it, in integer
        // math: 1080 px gives 1080 - 77760/375 = 1080 - 207 = 873.
        mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int screenWidth = BaseUtils.getScreenWidth(getActivity());
        mWidth = screenWidth - screenWidth * 72 / 375;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calc();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Exceptions from show, such as one thrown after the state is saved, are caught and
            // printed so the caller does not crash.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
