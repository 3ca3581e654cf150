/*
 * Base fragment that inflates the subclass layout without attaching it to the container. It also
 * offers helpers that store the status bar and action bar heights in pixels for subclasses.
 */
package com.alpha.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutResource();

    protected int mStatusBarHeight;
    protected int mActionBarHeight;

    /**
     * Needs the fragment to be attached, since it reads from the activity.
     */
    protected void calcStatusBar() {
        mStatusBarHeight = BaseUtils.getStatusBarHeight(getActivity());
    }

    protected void calcActionBar() {
        TypedValue tv = new TypedValue();
        // Uses the theme's actionBarSize, converted with the current display metrics. If the theme
        // does not define it, the height falls back to 56 dp.
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            mActionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources()
                    .getDisplayMetrics());
        } else {
            mActionBarHeight = BaseUtils.dp2px(getActivity(), 56);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        return view;
    }
}
