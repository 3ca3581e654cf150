package com.ad.utils;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public class WebViewUtil {

    private WebViewUtil() {
        throw new AssertionError("This class can not be instantiated!");
    }

    public static void destroy(WebView webView) {
        if (webView != null) {
            // 破坏性退出
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroyDrawingCache();
            // Detaches from the parent before destroy so the view does not stay in a layout.
            // Exceptions from destroy are swallowed.
            ViewGroup viewGroup = ((ViewGroup) webView.getParent());
            if (viewGroup != null) {
                viewGroup.removeView(webView);
            }
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception ignored) {

            }
        }
    }
}
