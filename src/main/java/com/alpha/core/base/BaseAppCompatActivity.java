/*
 * Base activity that styles the status bar before inflating the subclass layout in onCreate.
 * Subclasses choose the look through hooks: isLightMode for dark status bar text,
 * statusBarBackgroundResource for a drawable painted on the system status bar background view, or
 * else statusBarColor for a plain color. The drawable is applied from a one-shot layout listener,
 * because that system view is looked up by id only after the decor view lays out. The view found
 * is kept in statusBarView for later calls. Static helpers make a given activity's status bar
 * transparent and set fitsSystemWindows on its content children.
 */
package com.alpha.core.base;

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
 * 设置状态栏样式并加载 layoutResource() 布局的基础 Activity
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Cached status bar background view, shared by all three listener paths. It is looked up once
     * and then reused.
     */
    private View statusBarView;

    protected abstract int layoutResource();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From Lollipop on, the layout extends under the status bar and the window draws the bar
        // background itself, so the color or drawable set below shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (isLightMode()) {
            try {
                //设置状态栏黑色文字
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // ORs in the light-status-bar flag so the full-screen layout flags set above
                    // are kept.
                    getWindow().getDecorView().setSystemUiVisibility(
                            getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //默认侵入式状态栏,如果要设置资源，改背景资源即可
        if (statusBarBackgroundResource() != 0) {
            getWindow().getDecorView().addOnLayoutChangeListener(new View
                    .OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int
                        bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                    // The view is looked up by the platform id name "statusBarBackground". If it
                    // is not found, nothing is painted, and the listener still removes itself
                    // after the first layout.
                    int id = getResources().getIdentifier("statusBarBackground", "id",
                            "android");
                    if (statusBarView == null) {
                        statusBarView = getWindow().findViewById(id);
                    }
                    if (statusBarView != null) {
                        statusBarView.setBackgroundResource(statusBarBackgroundResource());
                    }
                    getWindow().getDecorView().removeOnLayoutChangeListener(this);
                }
            });
        } else if (statusBarColor() != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(statusBarColor());
            }
        }

        // The layout is set after the window flags, so the content is inflated into a window that
        // is already configured.
        setContentView(layoutResource());
    }

    /**
     * 状态栏颜色
     *
     * @return 状态栏颜色，0 则不设置
     */
    protected int statusBarColor() {
        return 0;
    }

    /**
     * 状态栏背景
     *
     * @return statusBarBackground的BackgroundResource，0
     *          则不设置
     */
    protected int statusBarBackgroundResource() {
        return 0;
    }

    /**
     * Reads the hook again at the next layout, so a changed return value takes effect. Does
     * nothing when the hook returns 0.
     */
    public void updateStatusBarViewBackgroundResource() {
        if (statusBarBackgroundResource() != 0) {
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (statusBarView == null) {
                        statusBarView = getWindow().findViewById(
                                getResources().getIdentifier("statusBarBackground", "id",
                                        "android"));
                    }
                    if (statusBarView != null) {
                        statusBarView.setBackgroundResource(statusBarBackgroundResource());
                    }
                    getWindow().getDecorView().removeOnLayoutChangeListener(this);
                }
            });
        }
    }

    /**
     * Paints the given resource at the next layout pass, whatever the hooks return. A resource of
     * 0 clears the background.
     */
    public void setStatusBarViewBackgroundResource(int resource) {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (statusBarView == null) {
                    statusBarView = getWindow().findViewById(
                            getResources().getIdentifier("statusBarBackground", "id",
                                    "android"));
                }
                if (statusBarView != null) {
                    statusBarView.setBackgroundResource(resource);
                }
                getWindow().getDecorView().removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * 设置进入亮色模式
     */
    public void setLightMode(Activity activity) {
        setLightMode(activity, false);
    }

    /**
     * 设置进入亮色模式
     *
     * @param activity
     * @param isAlpha  是否设置透明状态栏
     */
    public void setLightMode(Activity activity, boolean isAlpha) {
        // With isAlpha, the bar is first made transparent and the content children stop fitting
        // system windows.
        if (isAlpha) {
            setTransparent(activity);
        }
        try {
            //设置状态栏黑色文字
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Sets the visibility flags outright rather than OR-ing them, so other flags, such
                // as LAYOUT_STABLE from onCreate, are cleared. Takes effect only on Marshmallow
                // and above.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置进入暗色模式
     *
     * @param activity
     */
    public void setDarkMode(Activity activity) {
        setDarkMode(activity, false);
    }

    public void setDarkMode(Activity activity, boolean isAlpha) {
        if (isAlpha) {
            setTransparent(activity);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Same full-screen flag, but without the light-status-bar flag, so the status bar
                // icons go back to their default light color.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使状态栏透明
     *
     * @param activity 透明状态栏
     */
    public static void setTransparent(Activity activity) {
        // Below KitKat, nothing is changed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        transparentStatusBar(activity);
        setRootView(activity, false);
    }

    /**
     * 使状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected static void transparentStatusBar(Activity activity) {
        // Lollipop and later paint a transparent color. KitKat only has the translucent-status
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置根布局参数
     * fitSystemWindows==true,撑开预留状态栏的位置;fitSystemWindows==false,内容侵入到状态栏下面
     */
    protected static void setRootView(Activity activity, boolean fitSystemWindows) {
        // Changes only the direct ViewGroup children of the content frame. It must run after
        // setContentView, or there are no children to change.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(fitSystemWindows);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    /**
     * 是否亮色模式
     */
    protected boolean isLightMode() {
        return false;
    }

}
