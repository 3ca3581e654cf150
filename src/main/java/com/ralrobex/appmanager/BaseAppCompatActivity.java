package com.ralrobex.appmanager;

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
 * Subclasses tune this activity by overriding layoutResource, isLightMode, statusBarColor and
 * statusBarBackgroundResource.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Framework status-bar background view, found by its framework id on the first layout pass and
     * cached for the one-shot listeners below. While it stays null, no background is applied and
     * the next listener looks it up again.
     */
    private View statusBarView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // In light mode LIGHT_STATUS_BAR is added to the flags set above.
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

        // The drawable takes precedence: statusBarColor() is used only when
        // statusBarBackgroundResource() returns 0. Since the default returns a transparent
        // drawable, the color branch runs only if a subclass overrides both.
        if (statusBarBackgroundResource() != 0) {
            // Waits for a layout pass because the status-bar view is not yet available in
            // onCreate. It applies the drawable once and then removes itself, so later layouts
            // don't repaint the bar.
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (statusBarView == null) {
                        int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
                        statusBarView = getWindow().findViewById(statusBarId);
                    }

                    if (statusBarView != null) {
                        statusBarView.setBackgroundResource(statusBarBackgroundResource());
                    }

                    getWindow().getDecorView().removeOnLayoutChangeListener(this);
                }
            });
        } else if (statusBarColor() != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusBarColor());
        }
        // Called last, after the window flags are set, so subclass code that follows
        // super.onCreate can find views in the layout.
        setContentView(layoutResource());
    }

    protected abstract int layoutResource();

    protected int statusBarColor() {
        return 0;
    }

    /**
     * Re-applies the current statusBarBackgroundResource() on the next layout pass, for example
     * after a subclass's value changes; does nothing when it returns 0.
     */
    public void updateStatusBarViewBackgroundResource() {
        if (statusBarBackgroundResource() != 0) {
            getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (statusBarView == null) {
                        int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
                        statusBarView = getWindow().findViewById(statusBarId);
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
     * Applies the given drawable on the next layout pass, whatever statusBarBackgroundResource()
     * returns. If no layout follows, the listener stays attached and nothing changes.
     */
    public void setStatusBarViewBackgroundResource(final int statusBarResource) {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (statusBarView == null) {
                    int statusBarId = getResources().getIdentifier("statusBarBackground", "id", "android");
                    statusBarView = getWindow().findViewById(statusBarId);
                }

                if (statusBarView != null) {
                    statusBarView.setBackgroundResource(statusBarResource);
                }

                getWindow().getDecorView().removeOnLayoutChangeListener(this);
            }
        });
    }

    protected boolean isLightMode() {
        return false;
    }

    protected int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    public void setLightMode(Activity activity) {
        setLightMode(activity, false);
    }

    /**
     * Replaces all system UI flags rather than adding to them, so the LAYOUT_STABLE flag set in
     * onCreate is dropped. With withCompat, the bar is first made transparent and the content root
     * is reset.
     */
    public void setLightMode(Activity activity, boolean withCompat) {
        if (withCompat) {
            setTransparent(activity);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

    /**
     * Sets only LAYOUT_FULLSCREEN, which clears light status-bar icons along with every other flag
     * previously set.
     */
    public void setDarkMode(Activity activity, boolean withCompat) {
        if (withCompat) {
            setTransparent(activity);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing below KitKat. Otherwise it makes the bar transparent and lets content children
     * draw under it without fitting system windows.
     */
    public static void setTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        transparentStatusBar(activity);
        setRootView(activity, false);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected static void transparentStatusBar(Activity activity) {
        // From Lollipop the bar is drawn by the app in plain transparent color; on KitKat only the
        // translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Only direct ViewGroup children of the content frame are changed; other views are left as
     * they are. With applyTop false, as setTransparent passes, the content gets no top inset and
     * is drawn under the status bar.
     */
    protected static void setRootView(Activity activity, boolean applyTop) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(applyTop);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }
}
