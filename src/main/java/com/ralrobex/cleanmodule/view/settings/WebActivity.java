/*
 * Loads a web page in a WebView, taking the URL and title from a Params parcelable in the
 * launching intent. onCreate fills url through readIntentParams, configures the WebView, and then
 * loads the URL with app parameters appended as a query string. If no URL arrives, the WebView
 * stays empty.
 */
package com.ralrobex.cleanmodule.view.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

public class WebActivity extends BaseAppCompatActivity {
    private WebView webView;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is looked up before the intent is read because configureWebView and loadUrl
        // both use it.
        webView = (WebView) findViewById(R.id.webview_chrome);

        readIntentParams();

        configureWebView(webView);

        // A null or empty URL means no Params arrived or it had no URL, so nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(buildUrl(url));
        }
    }

    /**
     * For example, page becomes page?appVersion=…&chanId=…&packName=…&appType=…, while page?a=1
     * becomes page?a=1&appVersion=… with the same four values.
     */
    private String buildUrl(String url) {
        StringBuffer buffer = new StringBuffer("");

        // 运行参数：appVersion(应用版本号)&chanId(渠道id)&packName(包名)&appType

        buffer.append("appVersion=" + Constant.version);
        buffer.append("&chanId=" + Constant.channel);
        buffer.append("&packName=" + Constant.pkg);
        buffer.append("&appType=" + Constant.appType);

        // A "?" anywhere in the URL is taken to mean a query string is already present, so the
        // parameters are joined with "&".
        if (url.contains("?")) {
            url = url + "&" + buffer;
        } else {
            url = url + "?" + buffer;
        }

        return url;
    }

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_chrome;
    }

    private void readIntentParams() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Params params = intent.getExtras().getParcelable("EXTRA_PAGE_PARAMS");
            if (params != null) {
                // url must be set here before onCreate checks it, so the load depends on this call
                // finishing first.
                url = params.getUrl();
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
                finish();
            }
        });
    }

    @Override
    public boolean isLightMode() {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(webView.getSettings().getMixedContentMode());
        }

        // JavaScript is on for every loaded page.
        webSettings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

}
