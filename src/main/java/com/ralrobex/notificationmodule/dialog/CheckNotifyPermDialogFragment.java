/*
 * Shows a modal prompt asking the user to grant notification-listener access, built from the
 * layout that getLayoutResource returns and filled in onViewCreated. After the views are bound, a
 * fixed icon and text are set, and the dialog cannot be cancelled by the back key or an outside
 * touch, so the user has to pick a button. onClick routes each button. Declining or closing calls
 * the optional listener and finishes the host activity. Opening jumps to the system
 * notification-access settings. The remaining text only dismisses. onStart applies the base
 * class's normalParams each time the fragment starts.
 */
package com.ralrobex.notificationmodule.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.BaseDialogFragment;
import com.ralrobex.notificationmodule.utils.NotificationUtils;

/**
 * 引导用户开启通知栏权限的提示框
 */
public class CheckNotifyPermDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    private TextView notOpenText;  //不授权的文本
    private TextView openNowText; //立即授权的文本
    private ImageView closeIcon; //关闭的图标
    private ImageView icon;
    private TextView titleText;
    private TextView suggestText;
    private TextView notOpenAndCleanText;



    /**
     * Optional, and set through setOnNotOpenClickListener. If it is never set, taps on decline or
     * close skip the callback but still finish and dismiss.
     */
    private IOnDialogClickListener notOpenListener; //按钮的点击事件


    public CheckNotifyPermDialogFragment() {

    }

    /**
     * 创建新的dialog对象
     *
     * @return 返回dialog对象
     */
    public static CheckNotifyPermDialogFragment getInstance() {
        return new CheckNotifyPermDialogFragment();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_check_notify_perm_dialog;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        notOpenText = view.findViewById(R.id.tv_not_open);
        openNowText = view.findViewById(R.id.tv_open_right_now);
        closeIcon = view.findViewById(R.id.iv_close);
        icon = view.findViewById(R.id.iv_icon);
        titleText = view.findViewById(R.id.tv_title);
        suggestText = view.findViewById(R.id.tv_suggest);
        notOpenAndCleanText = view.findViewById(R.id.tv_not_open_and_clean);


        openNowText.setOnClickListener(this);
        notOpenText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        notOpenAndCleanText.setOnClickListener(this);

        // Must run after all the findViewById calls above, because it writes into icon, titleText
        // and suggestText.
        bindContent();

        // 返回键，点击空白位置不能取消消息框
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
        // Consumes the back key so it neither cancels the dialog nor reaches the host. Every other
        // key falls through by returning false.
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void bindContent(){
        icon.setImageResource(R.drawable.icon_notification_permission_logo);
        titleText.setText("垃圾通知正拖慢手机速度");
        suggestText.setText("建议您开启通知栏清理");


    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Decline and close share one path: the callback first, then finishing the host activity,
        // then dismissing. getActivity() must be non-null at this point. dismissAllowingStateLoss
        // avoids an exception if the host has already saved its state.
        if (id == R.id.tv_not_open || id == R.id.iv_close) {
            if (null != notOpenListener)
                notOpenListener.onNotOpenClick();
            getActivity().finish();
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_open_right_now) {
            NotificationUtils.gotoNotificationAccessSetting(getActivity());
            dismissAllowingStateLoss();
        } else if (id == R.id.tv_not_open_and_clean) {
            // Dismisses without opening settings and without finishing the activity, so the host
            // stays on screen.
            dismissAllowingStateLoss();
        }
    }

    public void setOnNotOpenClickListener(IOnDialogClickListener l) {
        this.notOpenListener = l;
    }


    public interface IOnDialogClickListener {
        void onNotOpenClick();//不开启通知按钮点击回调
    }


    @Override
    public void onStart() {
        super.onStart();
        normalParams();
    }
}
