/*
 * Builds a two-page home screen. Subclasses supply the two fragments, which go into a ViewPager in
 * that order. Two tab TextViews are kept in an array whose index matches the page index. Tapping a
 * tab jumps to its page, and each page change, whether by tap or swipe, goes through selectTab so
 * only the matching tab shows as selected.
 */
package com.ralrobex.cleanmodule.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.ralrobex.cleanmodule.list.adapter.ViewPagerAdapter;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

import java.util.ArrayList;

/**
 * 首页：清理和我的两个标签页
 */
public abstract class BaseWasteHomeActivity extends BaseAppCompatActivity {
    private ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected int layoutResource() {
        return R.layout.activity_waste_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(newInstance());
        fragments.add(newOwnerFragmentInstance());
        viewPager = findViewById(R.id.vp_home);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // The tab order must match the fragment list: index 0 is the page from newInstance and
        // index 1 is the page from newOwnerFragmentInstance.
        tabs = new TextView[]{findViewById(R.id.tv_tab_clean), findViewById(R.id.tv_tab_owner)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // Jumps without the scroll animation; the page listener below still fires and moves
            // the tab highlight.
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener does not report the starting page, so the first tab is marked here.
        selectTab(0);
        AdInvoker.loadInteractAd(this, null);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
    }

    public abstract Fragment newInstance();

    public abstract Fragment newOwnerFragmentInstance();
}
