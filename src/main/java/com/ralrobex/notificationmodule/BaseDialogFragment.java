/*
 * Base class for dialogs built on the framework DialogFragment. Subclasses give a layout id, and
 * the title bar is removed. One of the three *Params methods sizes the window, centers it, and
 * sets a shared animation style and a transparent background. The default size is computed once in
 * onCreate, and show swallows any exception thrown by the framework.
 */
package com.ralrobex.notificationmodule;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alipha.core.base.R;
import com.alpha.core.base.BaseUtils;

/**
 * 基于 android.app.DialogFragment 的基础弹窗：加载 getLayoutResource() 布局，*Params 设置窗口大小和位置
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected int mWidth;
    protected int mHeight;

    public abstract int getLayoutResource();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 宽为屏幕宽度减去两侧边距，高自适应
        int screenWidth = BaseUtils.getScreenWidth(getActivity());
        // With integer division, a 1080 px screen gives 1080 - 77760 / 375 = 1080 - 207 = 873 px.
        mWidth = screenWidth - screenWidth * 72 / 375;
        mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the dialog's content is set, so it is called here, right
        // after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    /**
     * 居中显示，宽高为 onCreate 中算出的值
     */
    protected void normalParams() {
        setParams(mWidth, mHeight);
    }

    /**
     * 居中显示，宽为屏幕宽度 70%、高为屏幕宽度 40%
     */
    protected void transParams() {
        int screenWidth = BaseUtils.getScreenWidth(getActivity());
        // For example, a screen 1080 px wide gives a window of 756 by 432.
        setParams((int) (screenWidth * 0.7), (int) (screenWidth * 0.4));
    }

    /**
     * 全屏显示
     */
    protected void fullScreenParams() {
        setParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void setParams(int width, int height) {
        // Nothing is applied while getDialog() is null, so the *Params methods only take effect
        // once the dialog exists.
        if (getDialog() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.windowAnimations = R.style.Base_Dialog_Animation;
            lp.gravity = Gravity.CENTER;
            lp.width = width;
            lp.height = height;
            // The transparent window background leaves only the layout's own drawing visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 状态已保存后 show 会抛异常，此时放弃显示
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
