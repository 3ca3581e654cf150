package com.ad.utils;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.URLUtil;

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

    /**
     * An http(s) URL stays in the WebView (false). Any other scheme (a deep link, a market link)
     * goes to the app that handles it, in a new task, and counts as handled (true), also when no
     * app takes it.
     */
    public static boolean overrideUrlLoading(WebView webView, String url, Application application) {
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        } catch (Exception ignored) {
        }
        return true;
    }
}
