/*
 * Shows an about screen with the app version, and with a title and back button taken from an
 * optional Params parcelable in the launching intent.
 */
package com.ralrobex.cleanmodule.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.presenter.utils.PackageUtils;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

public class AboutUsActivity extends BaseAppCompatActivity {

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentParams();

        TextView versionText = (TextView) findViewById(R.id.tv_app_version);
        // The version gets a "v" prefix, so a version of 1.2.0 is shown as v1.2.0.
        versionText.setText("v" + PackageUtils.getAppVersion(this));
    }

    private void readIntentParams() {
        Intent intent = getIntent();
        // Without extras or Params, the title keeps the layout's text and the back container gets
        // no click listener.
        if (intent != null && intent.getExtras() != null) {
            // The key must match the one the launching code used to put the Params.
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
                // Back closes only this activity and returns to whatever launched it.
                finish();
            }
        });
    }

    @Override
    public boolean isLightMode() {
        return true;
    }

}
