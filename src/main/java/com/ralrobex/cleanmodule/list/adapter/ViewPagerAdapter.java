/*
 * Serves a list of fragments to a ViewPager by position; a null list counts as zero pages.
 */
package com.ralrobex.cleanmodule.list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * <p/>
 * viewPager多页Fragment容器
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The null check covers only a missing list; a position outside the list still throws from
        // ArrayList.get.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
