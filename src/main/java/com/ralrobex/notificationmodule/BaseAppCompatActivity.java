/*
 * Base activity that lays content out behind the status bar and lets subclasses style that bar
 * before the layout is set. onCreate applies, in order, the behind-the-bar layout flags, an
 * optional light status bar, then either a background drawable or a plain color for the bar, and
 * finally inflates layoutResource(). A drawable goes onto the framework's statusBarBackground
 * view. A one-shot listener looks up that view on the next decor layout, and all three drawable
 * methods share the cached result. Static helpers make any activity's status bar transparent and
 * adjust the children of its content frame.
 */
package com.ralrobex.notificationmodule;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Subclasses must supply layoutResource() and may override isLightMode, statusBarColor and
 * statusBarBackgroundResource; for both status bar hooks a return of 0 means unset.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // The light flag is ORed into the existing visibility so the layout flags set above stay
        // in place; dark status bar icons need API 23.
        if (isLightMode()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A drawable takes precedence: when statusBarBackgroundResource is nonzero, statusBarColor
        // is never consulted.
        if (statusBarBackgroundResource() != 0) {
            //获取顶部状态栏的view
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (statusBarBackgroundView == null) {
                        // The id is resolved by name from the android package; if no view is
                        // found, the null check below skips the update and nothing is retried.
                        int id = getResources().getIdentifier("statusBarBackground", "id", "android");
                        statusBarBackgroundView = getWindow().findViewById(id);
                    }
                    if (statusBarBackgroundView != null) {
                        statusBarBackgroundView.setBackgroundResource(statusBarBackgroundResource());
                    }
                    getWindow().getDecorView().removeOnLayoutChangeListener(this);
                }
            });

        } else if (statusBarColor() != 0 && Build.VERSION.SDK_INT >= 21) {
            // Reached only when no drawable is set; because 0 means unset, a fully transparent
            // color (value 0) can never be applied through this hook.
            getWindow().setStatusBarColor(statusBarColor());
        }

        // layoutResource() is called here during super.onCreate, so a subclass must be able to
        // answer it before its own onCreate code after the super call runs.
        setContentView(layoutResource());
    }

    /**
     * 更新状态栏的背景图片
     */
    public void updateStatusBarViewBackgroundResource() {
        if (statusBarBackgroundResource() != 0) {
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (statusBarBackgroundView == null) {
                        int id = getResources().getIdentifier("statusBarBackground", "id", "android");
                        statusBarBackgroundView = getWindow().findViewById(id);
                    }
                    if (statusBarBackgroundView != null) {
                        statusBarBackgroundView.setBackgroundResource(statusBarBackgroundResource());
                    }
                    getWindow().getDecorView().removeOnLayoutChangeListener(this);
                }
            });

        }
    }

    /**
     * 设置状态栏view的背景图片
     */
    public void setStatusBarViewBackgroundResource(int resId) {
        // Unlike updateStatusBarViewBackgroundResource, this applies resId directly without
        // checking for 0, and it too takes effect only on the next decor layout.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (statusBarBackgroundView == null) {
                    int id = getResources().getIdentifier("statusBarBackground", "id", "android");
                    statusBarBackgroundView = getWindow().findViewById(id);
                }
                if (statusBarBackgroundView != null) {
                    statusBarBackgroundView.setBackgroundResource(resId);
                }
                getWindow().getDecorView().removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Filled by the first successful lookup in any of the three listeners and reused afterwards.
     */
    private View statusBarBackgroundView;

    /**
     * 设置activity界面
     */
    protected abstract int layoutResource();

    public void setLightMode(Activity activity) {
        setLightMode(activity, false);
    }

    public void setLightMode(Activity activity, boolean isTranslucence) {
        if (isTranslucence) {
            setTransparent(activity);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This replaces every system UI visibility flag instead of ORing, so LAYOUT_STABLE
                // set in onCreate is dropped; exceptions are only printed.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDarkMode(Activity activity) {
        setDarkMode(activity, false);
    }

    public void setDarkMode(Activity activity, boolean isTranslucence) {
        if (isTranslucence) {
            setTransparent(activity);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Same replacement as setLightMode but without the light flag, which returns the
                // status bar icons to light-on-dark.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否为浅色模式，默认不是
     */
    protected boolean isLightMode() {
        return false;
    }

    protected int statusBarColor() {
        return 0;
    }

    protected int statusBarBackgroundResource() {
        return 0;
    }

    /**
     * Does nothing below KitKat; otherwise it makes the bar transparent and turns off
     * fitsSystemWindows on the content frame's child ViewGroups so they extend under the bar.
     */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        transparentStatusBar(activity);
        setRootView(activity, false);
    }

    @TargetApi(19)
    protected static void transparentStatusBar(Activity activity) {
        // Lollipop and later use a transparent bar color drawn by the window; KitKat has only the
        // translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * paddingTop is passed straight to setFitsSystemWindows on each direct child of the content
     * frame that is a ViewGroup, and other children are skipped; clip-to-padding is forced on for
     * those same children.
     */
    protected static void setRootView(Activity activity, boolean paddingTop) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(paddingTop);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }


}
