/*
 * Shows a full-size loading overlay that plays a looping animation from a bundled asset with a
 * short text label. The overlay layout is inflated once in the constructor but added as a child
 * only on the first showLoading call. Two flags track whether the child was added and whether the
 * overlay is visible; detaching from the window resets both. The setters return this so calls can
 * be chained.
 */
package com.ralrobex.cleanmodule.compress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.cleanmodule.R;

public class BaseLoadingView extends ConstraintLayout {

    private View rootView;
    private LottieAnimationView animView;
    private TextView loadingText;
    private boolean added;
    private boolean showing;

    public BaseLoadingView(Context context) {
        this(context, null);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {
        // Inflating with no parent means the layout keeps no params of its own, so MATCH_PARENT is
        // set by hand to fill this view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_loading,null,false);
        animView = rootView.findViewById(R.id.lottie_anim_view);
        loadingText = rootView.findViewById(R.id.tv_loading_text);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(params);
    }

    public BaseLoadingView showLoading() {

        // A second call while showing returns early, so the animation is not reloaded or
        // restarted.
        if (showing) {
            return this;
        }
        // The parent check avoids an IllegalStateException from addView when the flag was cleared
        // on detach but the overlay is still a child.
        if (!added && rootView.getParent() == null) {
            addView(rootView);
            added = true;
        }
        showing = true;
        rootView.setVisibility(VISIBLE);
        animView.useHardwareAcceleration();
        animView.setAnimation("anim/load/ad_load.json");
        // The cast needs the animation view's parent to supply ConstraintLayout params, otherwise
        // it throws ClassCastException.
        ConstraintLayout.LayoutParams params = (LayoutParams) animView.getLayoutParams();
        // Converts 80 dp to pixels and truncates: density 2.0 gives 160 and density 2.75 gives
        // 220.
        int size = (int) (80 * getContext().getResources().getDisplayMetrics().density);
        params.height = size;
        params.width = size;
        animView.requestLayout();
        animView.setRepeatCount(ValueAnimator.INFINITE);
        animView.playAnimation();
        return this;
    }

    /**
     * Only hides the overlay and clears the flag, so the next showLoading sets up and plays the
     * animation again.
     */
    public BaseLoadingView hideLoading() {
        rootView.setVisibility(GONE);
        showing = false;
        return this;
    }

    public BaseLoadingView setLoadingText(String text) {
        // Null or empty text is ignored and the earlier label stays.
        if (!TextUtils.isEmpty(text)) {
            loadingText.setText(text);
        }
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flags lets showLoading run in full if the view is attached again.
        showing = false;
        added = false;
        super.onDetachedFromWindow();
    }
}
