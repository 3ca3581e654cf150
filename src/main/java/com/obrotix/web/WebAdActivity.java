/*
 * Shows an ad web page in a WebView. start() passes WebPageParams as an intent extra; onCreate
 * loads the URL, sends a page statistic, optionally schedules an automatic finish, and configures
 * the WebView with a WebDetailClient built from the static sAdDataWrapper and the params. onResume
 * records a start time and each onPause reports the elapsed span as a duration statistic, so
 * returning to the page produces one report per visible stretch.
 */
package com.obrotix.web;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.ad.common.WebPageParams;
import com.ad.web.AdDataWrapper;
import com.ad.web.WebDetailClient;
import com.advertisement.core.R;
import com.base.arouterconfig.ARouterUtil;
import com.base.clog.Logger;
import com.base.common.tools.system.ActivityUtil;
import com.base.statistic.stats_own.DurationStatistic;
import com.base.statistic.stats_own.PageStatistic;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebAdActivity extends AppCompatActivity {
    public static final String EXTRA_START_PARAMS = "EXTRA_START_PARAMS";
    /**
     * Static and shared by all instances; onCreate passes whatever it holds at that moment to the
     * web client.
     */
    public static AdDataWrapper sAdDataWrapper;
    private long startTime;
    private long duration;
    private WebPageParams params;

    public static void start(Context context, WebPageParams params) {
        Intent intent = new Intent(context, ARouterUtil.getClassByPath("/advertisement/activity/WebAd", WebAdActivity.class));
        intent.putExtra(EXTRA_START_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setTransparent(this);
        setContentView(R.layout.ad_activity_web_ad);

        final WebView webView = findViewById(R.id.web_view);

        // Without params the activity finishes immediately and loads nothing.
        params = getIntent().getParcelableExtra(EXTRA_START_PARAMS);
        if (params != null) {
            // The URL is loaded once here, before any settings or client are applied, and again at
            // the end of the configuration block below.
            webView.loadUrl(params.getUrl());
            String url = "";
            if (params != null) {
                params.getWebId();
                url = params.getUrl();
            }

            PageStatistic.Builder builder = new PageStatistic.Builder().setPType("adweb");
            builder.build().sendStatistic();

            if (params.isAutoClose()) {
                //x的取值范围为5-10秒
                int x = (int) (5 + Math.random() * (10 - 5 + 1));
                if (x >= 11) { //防止误差区间
                    x = 10;
                }
                Logger.d("ad close in " + x);

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (ActivityUtil.validActivity(WebAdActivity.this)) {
                            finish();
                        }
                    }
                };
                // The delay is in milliseconds, e.g. x=7 gives 7000. The validity check in the
                // runnable stops finish() from running on an activity that is already gone.
                new Handler().postDelayed(r, x * 1000);
            }

            // WebView configuration, the client and the second load all depend on a non-empty URL.
            if (!TextUtils.isEmpty(url)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    WebView.setWebContentsDebuggingEnabled(false);
                }

                final WebSettings webSetting = webView.getSettings();

                //启用js交互
                webSetting.setJavaScriptEnabled(true);

                // Clearing cache and history before loading makes each visit fetch the ad page
                // fresh.
                webView.clearCache(true);
                webView.clearHistory();
                webView.resumeTimers();
                webView.onResume();

                webSetting.setDatabaseEnabled(true);
                webSetting.setDomStorageEnabled(true);
                webSetting.setUseWideViewPort(true);
                webSetting.setLoadWithOverviewMode(true);
                webSetting.setAllowFileAccess(true);

                webView.setVerticalScrollbarOverlay(true);
                webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webSetting.setMixedContentMode(webSetting.getMixedContentMode());
                }

                // The client receives both the shared ad data wrapper and this page's params.
                WebDetailClient webClient = new WebDetailClient(sAdDataWrapper, params);
                webView.setWebViewClient(webClient);

                webView.loadUrl(url);
            }

            View close = findViewById(R.id.iv_close);
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        } else {
            finish();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Measures time since the latest onResume, so each report covers one visible stretch only.
        duration = System.currentTimeMillis() - startTime;
        reportDuration();
    }

    /**
     * The ref is sent as both channel id and ref, and the page URL is sent as the news id; all
     * three stay empty strings when params is null.
     */
    private void reportDuration() {
        String channelId = "";
        String newsId = "";
        String ref = "";
        if (params != null) {
            ref = params.getRef();
            if (!TextUtils.isEmpty(ref)) {
                channelId = ref;
            }
            newsId = params.getUrl();
        }

        DurationStatistic.Builder builder = new DurationStatistic.Builder("duration")
                .setChannelId(channelId)
                .setDuration(duration)
                .setNewsId(newsId)
                .setRef(channelId)
                .setPageType("web_ad");
        builder.build().sendStatistic();
    }
}
