/*
 * Test screen whose public View-taking handlers load splash, banner and reward ads into
 * ad_container with callbacks that do nothing.
 */
package com.velnovik.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.aars.R;

public class AdTestActivity extends FragmentActivity {

    private FrameLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_test);
        container = findViewById(R.id.ad_container);
    }

    public void splash(View view) {
        // Removes the previous ad's views so a new ad does not stack on top of them.
        container.removeAllViews();
        // The container's resource id is passed as the splash container; AdLoader rejects only 0.
        AdLoader.loadSplashAd(R.id.ad_container, this, new AdCallBack() {
            @Override
            public void onFinish() {

            }
        });
    }

    public void inner(View view) {
        container.removeAllViews();
        AdLoader.loadInnerAd(container);
    }

    public void reward(View view) {
        // The reward ad does not render into the container, so the container is not cleared first.
        AdLoader.loadRewardAd(this, RewardActionKey.ITEM_HIGH_LATER, new AdCallBack() {
            @Override
            public void onFinish() {

            }
        });
    }
}
