/*
 * Shows a settings screen whose title and back button come from an optional Params parcelable in
 * the launching intent.
 */
package com.ralrobex.cleanmodule.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

public class SettingsActivity extends BaseAppCompatActivity {

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reading the intent is the only setup here beyond what the base class does.
        readIntentParams();
    }

    private void readIntentParams() {
        Intent intent = getIntent();
        // With no extras or no Params, the title keeps the layout's text and the back container
        // stays without a listener.
        if (intent != null && intent.getExtras() != null) {
            Params params = intent.getExtras().getParcelable("EXTRA_PAGE_PARAMS");
            if (params != null) {
                setupTopBar(params.getTitle());
            }
        }
    }

    private void setupTopBar(String title) {
        TextView titleText = (TextView)findViewById(R.id.tv_top_title);
        titleText.setText(title);

        findViewById(R.id.ll_top_back_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes this activity, returning to the screen that launched it.
                finish();
            }
        });
    }

    @Override
    public boolean isLightMode() {
        return true;
    }

}
