/*
 * Inflates a layout holding a coin view and a glow view and animates them. The coin grows from 40%
 * size, anchored at its bottom centre. The glow fades in while turning without end.
 * updateContentView switches between a coin with yellow glow and a diamond with blue glow and
 * restarts both animations. Attaching starts the animations and detaching cancels them, while the
 * chosen mode is carried through saved instance state by SavedState.
 */
package com.ad.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.advertisement.core.R;

public class ShinningFrameLayout extends FrameLayout {

    private View coinView;
    private View glowView;
    private boolean coinMode;

    public ShinningFrameLayout(Context context) {
        this(context, null);
    }

    public ShinningFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShinningFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout must contain v_coin and v_glow. setAnimation only attaches the animations;
        // they run when startViewAnim calls start. AnimationSet(false) lets fade and rotation keep
        // their own interpolators.
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.ad_view_shinning, this);
        coinView = findViewById(R.id.v_coin);
        glowView = findViewById(R.id.v_glow);
        AnimationSet glowAnimSet = new AnimationSet(false);
        glowAnimSet.addAnimation(createFadeAnimation());
        glowAnimSet.addAnimation(createRotateAnimation());
        coinView.setAnimation(createScaleAnimation());
        glowView.setAnimation(glowAnimSet);
    }

    private Animation createFadeAnimation() {
        // Runs once over 500 ms from 30% to full opacity.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    private Animation createScaleAnimation() {
        // Pivot is x at half width and y at full height, so the coin grows upward from its bottom
        // centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.4f, 1f, 0.4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(500);
        return scaleAnimation;
    }


    private Animation createRotateAnimation() {
        // One full turn every 2000 ms, restarting forever, so the glow keeps turning after the 500
        // ms fade ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }

    public void updateContentView(boolean coinMode) {
        // The mode is stored first so onSaveInstanceState records it, and both animations restart
        // with the new images.
        this.coinMode = coinMode;
        if (coinMode) {
            coinView.setBackgroundResource(R.drawable.ad_ic_coin_shinning);
            glowView.setBackgroundResource(R.drawable.ad_ic_glow_yellow);
        } else {
            coinView.setBackgroundResource(R.drawable.ad_ic_diamond);
            glowView.setBackgroundResource(R.drawable.ad_ic_glow_blue);
        }
        startViewAnim(coinView);
        startViewAnim(glowView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startViewAnim(coinView);
        startViewAnim(glowView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelViewAnim(coinView);
        cancelViewAnim(glowView);
    }

    /**
     * Null-safe: does nothing for a missing view or a view without an attached animation.
     */
    private void startViewAnim(View view) {
        if (view != null) {
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.start();
            }
        }
    }

    private void cancelViewAnim(View view) {
        if (view != null) {
            Animation animation = view.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent state so the mode travels with the framework's view state.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.coinMode = coinMode;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState restores a mode, and it reapplies images and restarts animations
        // through updateContentView.
        super.onRestoreInstanceState(state);
        if (state instanceof SavedState) {
            coinMode = ((SavedState) state).coinMode;
            updateContentView(coinMode);
        }
    }

    /**
     * Stores the mode as int 1 or 0 after the superclass state; the Parcel constructor reads it
     * back in the same order.
     */
    public static class SavedState extends BaseSavedState {

        private boolean coinMode;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            this.coinMode = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(coinMode ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the framework to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
