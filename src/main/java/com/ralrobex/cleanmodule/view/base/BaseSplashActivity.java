package com.ralrobex.cleanmodule.view.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.common.tools.SharedPreferenceUtil;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.PrivacyAgreementDialog;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

/**
 * 启动页：首次启动先征得隐私协议同意，无存储权限时进入权限引导，否则展示开屏广告后进入首页
 */
public abstract class BaseSplashActivity extends BaseAppCompatActivity {
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    /**
     * 开屏广告容器在此时间内仍为空，视为没有广告，直接进入首页
     */
    private static final long SPLASH_AD_TIMEOUT = 3000;

    private boolean toHome;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                goHome();
            } else if (((ViewGroup) findViewById(R.id.fl_splash_ad_container)).getChildCount() == 0) {
                goHome();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constant.splashResId != 0) {
            ((ImageView) findViewById(R.id.iv_splash)).setImageResource(Constant.splashResId);
        }
        if (SharedPreferenceUtil.getBoolean(this, KEY_PRIVACY_AGREED, false)) {
            afterPrivacyAgreed();
            return;
        }
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog();
        dialog.setAgreeBtnClickListener(() -> {
            SharedPreferenceUtil.putBoolean(this, KEY_PRIVACY_AGREED, true);
            afterPrivacyAgreed();
        });
        dialog.show(getFragmentManager(), "privacyAgreementDialog");
    }

    private void afterPrivacyAgreed() {
        if (!Constant.hasPermission(this, Constant.STORAGE)) {
            toPermissionGuid();
            finish();
            return;
        }
        handler.sendEmptyMessageDelayed(1, SPLASH_AD_TIMEOUT);
        try {
            AdInvoker.loadSplashAd(R.id.fl_splash_ad_container, this, handler);
        } catch (Exception e) {
            goHome();
        }
    }

    private void goHome() {
        if (toHome) {
            return;
        }
        toHome = true;
        handler.removeCallbacksAndMessages(null);
        toWasteHomeActivity();
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public abstract void toWasteHomeActivity();

    public abstract void toPermissionGuid();
}
