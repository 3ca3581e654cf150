/*
 * Guide screen for when notification-listener access is missing. It plays a Lottie animation,
 * closes on the close control, and opens the permission guide dialog from the clean button.
 * onResume checks access every time the screen comes back to the foreground. Once access is
 * granted, for example after the user leaves through the dialog, it opens the scan page and
 * finishes itself.
 */
package com.ralrobex.notificationmodule.notifyclean;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;
import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.lottie.AnimUtil;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;
import com.ralrobex.notificationmodule.dialog.NotifyPermissionGuideDialog;
import com.ralrobex.notificationmodule.utils.NotificationUtils;

public class GuideOpenActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private View closeView;
    private Button cleanButton;
    private LottieAnimationView lottieView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lottieView = findViewById(R.id.lav_clean_notification);
        initLottieAnimation();
        closeView = findViewById(R.id.ll_clean_notification_close);
        cleanButton = findViewById(R.id.btn_clean_notification);
        bindClickListeners();
    }

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_notify_perm_guide;
    }

    private void bindClickListeners() {
        closeView.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so if access is already granted the guide does not
        // stay open.
        if (NotificationUtils.isNotificationListenersEnabled(this)) {
            startActivity(new Intent(this, ARouterUtil.getClassByPath("/clean/page/NotificationScanActivity")));
            finish();
        }
    }

    private void initLottieAnimation() {
        // Both asset paths come from the same string resource; if it held "x", they would be
        // "animlottie/x.json" and "animlottie/x".
        AnimUtil.INSTANCE.setLottie(this, lottieView, "animlottie/" + getString(R.string.clean_system_notification_animation) + ".json", "animlottie/" + getString(R.string.clean_system_notification_animation), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_clean_notification_close) {
            finish();
        } else if (id == R.id.btn_clean_notification) {
            // When access is already granted nothing happens here; onResume normally has left the
            // screen by then.
            if (!NotificationUtils.isNotificationListenersEnabled(this)) {
                NotifyPermissionGuideDialog.getInstance().show(getFragmentManager(), "notificationUsingPermissionGuideDialog");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the running animation and drops the view reference when the activity is destroyed.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView = null;
        }
    }

    @Override
    public boolean isLightMode() {
        return false;
    }
}
