/*
 * Hosts GDT express ad views, caps their height at the screen width, and puts off destroying
 * removed ad views until no container is registered. removeGdtAdViews queues the first child if it
 * is an express ad view. The queue is destroyed when the last registered container detaches. A
 * main-looper handler also checks every 10 seconds and destroys the queue whenever the shared
 * container set is empty.
 */
package com.ad.vendor.gdt;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.base.common.tools.system.AndroidUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GdtAdViewContainer extends FrameLayout {

    /**
     * Register overwrites this 720-pixel default with the screen width.
     */
    private int maxHeight = 720;
    /**
     * Each message posts the next one, so once the class is loaded the empty-set check repeats
     * every 10 seconds for the life of the process.
     */
    private static Handler cleanupHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (containers.size() == 0) {
                destroyPendingViews();
            }
            sendEmptyMessageDelayed(0, 10000);
        }
    };

    static {
        // Delayed by 10 seconds, so containers and pendingViews, declared below, are initialised
        // before handleMessage first reads them.
        cleanupHandler.sendEmptyMessageDelayed(0, 10000);
    }

    private static Set<GdtAdViewContainer> containers = new HashSet<GdtAdViewContainer>();
    private static ArrayList<NativeExpressADView> pendingViews = new ArrayList<NativeExpressADView>();

    public GdtAdViewContainer(@NonNull Context context) {
        super(context);
    }

    public GdtAdViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        register();
    }

    public GdtAdViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        register();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GdtAdViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        register();
    }

    private void register() {
        this.maxHeight = AndroidUtil.getScreenWidth(getContext());
        containers.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        containers.remove(this);
        // Queued ad views are destroyed only when this was the last registered container.
        if (containers.size() == 0) {
            destroyPendingViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adds the container back on reattach, since detaching removed it; the set keeps out
        // duplicates from register.
        containers.add(this);
    }

    // 限制最大高度（默认为屏幕宽度）
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureHeight = getMeasuredHeight();
        // This only shrinks the height. For example, with maxHeight 1080, a measured height of
        // 1500 becomes 1080 and the width is kept, while 600 stays 600. Children measured by super
        // are not measured again.
        if (measureHeight > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }

    public void removeGdtAdViews() {
        if (getChildCount() > 0) {
            View childAt = getChildAt(0);
            // Only the first child is queued for the delayed destroy; any other children are
            // removed without being destroyed here.
            if (childAt != null && childAt instanceof NativeExpressADView) {
                pendingViews.add((NativeExpressADView) childAt);
            }
        }
        removeAllViews();
    }

    private static void destroyPendingViews() {
        for (NativeExpressADView view : pendingViews) {
            view.destroy();
        }
        // Cleared after the loop so a view is not destroyed a second time on the next pass.
        pendingViews.clear();
    }

}
