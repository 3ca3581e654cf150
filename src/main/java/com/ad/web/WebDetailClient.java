/*
 * Drives an ad detail page in the smtt WebView. It logs page progress, fires the wrapped ad's
 * click trackers when a page finishes, and decides which URLs the page may load itself. Either
 * constructor argument may be null: a null wrapper skips tracker reporting, and null page
 * parameters skip the download check.
 */
package com.ad.web;

import android.util.Log;
import android.webkit.URLUtil;

import com.ad.BoAdManager;
import com.ad.common.WebPageParams;
import com.ad.utils.WebViewUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebDetailClient extends WebViewClient {

    private AdDataWrapper adDataWrapper;
    private WebPageParams pageParams;

    public WebDetailClient(AdDataWrapper adDataWrapper, WebPageParams pageParams) {
        this.adDataWrapper = adDataWrapper;
        this.pageParams = pageParams;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        Log.d("WebAdActivity", "onPageCommitVisible url = " + url);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // Reuses the visibility log so every finished page is logged too. Trackers are then
        // reported on each onPageFinished call, so a page that finishes again reports again.
        onPageCommitVisible(webView, s);
        super.onPageFinished(webView, s);
        if (adDataWrapper != null) {
            adDataWrapper.reportClickTrackers();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.d("WebAdActivity", "shouldOverrideUrlLoading url = " + url);
        boolean hasUrl = false;
        if (pageParams != null) {
            // Returning false lets the WebView load the URL itself. That happens only when
            // downloads are off for this page and the URL is not http or https, such as a
            // custom-scheme link. Every other URL goes to WebViewUtil.overrideUrlLoading.
            hasUrl = !pageParams.isCanDownload() && !URLUtil.isNetworkUrl(url);
        }
        return hasUrl ? false : WebViewUtil.overrideUrlLoading(webView, url, BoAdManager.getApplication());
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        // Any SSL error cancels the load instead of proceeding.
        sslErrorHandler.cancel();

    }
}
