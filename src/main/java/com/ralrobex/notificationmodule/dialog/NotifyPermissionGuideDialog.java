/*
 * Shows a full-screen guide, which the user cannot cancel, explaining how to enable notification
 * access for this app, with one button that opens the system settings page. onViewCreated binds
 * the views, blocks dismissal by back key or outside touch, and then applies the background and
 * guide text. onStart switches the window to the base class's full-screen parameters.
 */
package com.ralrobex.notificationmodule.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.BaseDialogFragment;
import com.ralrobex.notificationmodule.utils.NotificationUtils;

public class NotifyPermissionGuideDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * UI
     */
    private TextView openNowText; //立即开启
    private TextView step2Text; //第二步骤文本
    private ImageView permissionIcon; //权限图标
    private RelativeLayout rootLayout; //根布局

    public NotifyPermissionGuideDialog() {

    }

    /**
     * 创建新的dialog对象
     *
     * @return 返回dialog对象
     */
    public static NotifyPermissionGuideDialog getInstance() {
        return new NotifyPermissionGuideDialog();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_notify_permission_guide_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        fullScreenParams();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openNowText = view.findViewById(R.id.tv_open_right_now);
        step2Text = view.findViewById(R.id.tv_step_2);
        permissionIcon = view.findViewById(R.id.iv_permission);
        rootLayout = view.findViewById(R.id.rl_root);

        openNowText.setOnClickListener(this);


        // 返回键，点击空白位置不能取消消息框
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //拦截返回键，不执行任何操作
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Called last, after rootLayout, permissionIcon and step2Text have all been found.
        applyLayoutStyle();
    }

    @Override
    public void onClick(View v) {
        // Only the open-now button has a listener. The dialog closes right after launching
        // settings, with state loss allowed so it still works after the host has saved its state.
        if (v.getId() == R.id.tv_open_right_now) {
            NotificationUtils.gotoNotificationAccessSetting(getActivity());
            dismissAllowingStateLoss();
        }
    }

    private void applyLayoutStyle() {
        bindGuideText(false);
        rootLayout.setBackgroundResource(R.drawable.icon_notification_using_permission_bg);
    }

    private void bindGuideText(boolean isMiuiToggle) {
        // Wraps the app_name string resource in 【】 brackets inside a green font tag. For example,
        // a name X becomes a green 【X】 placed between the dark grey "find" and "and enable"
        // fragments, all parsed together by Html.fromHtml.
        String appName = "<font color=\"#04C97B\">【" + getResources().getString(R.string.app_name) + "】</font>";


        permissionIcon.setImageResource(R.drawable.icon_notification_using_permission_guide);
        step2Text.setText(Html.fromHtml("<font color=\"#17181A\">找到</font>" + appName
                + "<font color=\"#17181A\">并开启</font>"));

    }
}
