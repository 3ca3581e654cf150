/*
 * Provides a base activity that lays content out under the status bar and styles that bar.
 * onCreate sets the window flags, optionally switches to dark status-bar icons, and then applies
 * either a drawable or a color to the bar before inflating layoutResource. A drawable needs the
 * system's status-bar background view, which is found only after layout, so a one-shot layout
 * listener applies it and caches the view in statusBarView. The static helpers let other
 * activities make their bar transparent and set light or dark icon flags.
 */
package com.ralrobex.deviceinfo;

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
 * Subclasses must supply layoutResource; statusBarBackgroundResource, isLightMode and
 * statusBarColor are optional hooks read during onCreate.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    private View statusBarView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 21 and above the content is laid out behind the status bar, and the window draws
        // the bar background itself so it can be colored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        // On API 23+ light mode adds LIGHT_STATUS_BAR to the flags already set.
        if (isLightMode()) {
            try {
                if (Build.VERSION.SDK_INT >= 23) {
                    getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }

        // A nonzero drawable takes priority, so statusBarColor is used only when
        // statusBarBackgroundResource returns 0 on API 21 and above.
        if (statusBarBackgroundResource() != 0) {
            // The system status-bar background view exists only after the first layout, so the
            // listener waits for it, looks the view up by its framework id name, and then removes
            // itself so it runs once.
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {

                    // The found view is cached in statusBarView and shared with the other two
                    // listeners, so the lookup happens at most once per successful find.
                    if (statusBarView == null) {
                        int id = getResources().getIdentifier("statusBarBackground", "id", "android");
                        statusBarView = getWindow().findViewById(id);
                    }

                    // If the framework id or view is not found, the background is left unchanged.
                    if (statusBarView != null) {
                        statusBarView.setBackgroundResource(statusBarBackgroundResource());
                    }

                    getWindow().getDecorView().removeOnLayoutChangeListener(this);
                }
            });
        } else if (statusBarColor() != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusBarColor());
        }

        // The content view is set after the window flags and listener are in place.
        setContentView(layoutResource());
    }

    /**
     * Registers the same one-shot listener again so that a changed return value of
     * statusBarBackgroundResource is applied on the next layout pass; nothing happens when it
     * returns 0.
     */
    public void updateStatusBarViewBackgroundResource() {
        if (statusBarBackgroundResource() != 0) {
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {

                    if (statusBarView == null) {
                        int id = getResources().getIdentifier("statusBarBackground", "id", "android");
                        statusBarView = getWindow().findViewById(id);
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
     * Applies the given drawable instead of statusBarBackgroundResource, and takes effect only on
     * the next layout of the decor view.
     */
    public void setStatusBarViewBackgroundResource(final int resource) {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {

                if (statusBarView == null) {
                    int id = getResources().getIdentifier("statusBarBackground", "id", "android");
                    statusBarView = getWindow().findViewById(id);
                }

                if (statusBarView != null) {
                    statusBarView.setBackgroundResource(resource);
                }

                getWindow().getDecorView().removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Returns the drawable resource to be used as the status bar background
     *
     * @return drawable resource of the status bar background, or 0 for none
     */
    protected int statusBarBackgroundResource() {
        // Because the default is nonzero, a subclass must override this with 0 before
        // statusBarColor has any effect.
        return R.drawable.background_transparent;
    }

    /**
     * 显示为白色
     */
    public void setLightMode(Activity activity) {
        setLightMode(activity, false);
    }

    /**
     * 显示为白色
     */
    public void setLightMode(Activity activity, boolean setTransparent) {
        if (setTransparent) {
            setTransparent(activity);
        }

        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // Replaces every system UI flag with these two, so LAYOUT_STABLE set in onCreate
                // is cleared.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示为黑色
     */
    public void setDarkMode(Activity activity) {
        setDarkMode(activity, false);
    }

    public void setDarkMode(Activity activity, boolean setTransparent) {
        if (setTransparent) {
            setTransparent(activity);
        }

        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // Only LAYOUT_FULLSCREEN is set, which clears LIGHT_STATUS_BAR along with every
                // other flag.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使状态栏透明（需要 Android 4.4 及以上）
     */
    public static void setTransparent(Activity activity) {
        // Below API 19 the status bar is left unchanged.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        transparentStatusBar(activity);
        setRootView(activity, false);
    }

    @TargetApi(19)
    protected static void transparentStatusBar(Activity activity) {
        // API 21 and above gets a fully transparent bar color; API 19 and 20 fall back to the
        // translucent-status flag.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Only direct ViewGroup children of the content frame are changed; other views are skipped,
     * and setTransparent passes false so content draws under the bar.
     */
    protected static void setRootView(Activity activity, boolean fitSystemWindow) {
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(fitSystemWindow);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }

    protected abstract int layoutResource();


    /**
     * 判断状态栏字体颜色是否深色（黑色）
     */
    protected boolean isLightMode() {
        // With false, onCreate does not add LIGHT_STATUS_BAR.
        return false;
    }

    /**
     * Returns the color integer to be used as the background
     *
     * @return color int of the status bar
     */
    protected int statusBarColor() {
        // 0 means no color; the value is used only when statusBarBackgroundResource returns 0 on
        // API 21 and above.
        return 0;
    }

}
