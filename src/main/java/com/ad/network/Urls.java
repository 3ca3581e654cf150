package com.ad.network;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The ad server's addresses. The hosts are placeholders that the replace-host setting points at
 * the real server.
 */
public class Urls {

    public static final UrlPair BORING_AD_REQUEST_URL = UrlPair.parse("http://ad.example/ad/request");
    public static final UrlPair BORING_AD_REQUEST_URL_TEST = UrlPair.parse("http://adtest.example/ad/request");
    public static final UrlPair SPLASH_URL = UrlPair.parse("http://ad.example/ad/splash");
    public static final UrlPair REQUEST_AD_MD5_LIST = UrlPair.parse("http://ad.example/ad/titles");

    public static class UrlPair {

        public String baseUrl;
        public String suffix;
        public String url;

        /**
         * Splits after the last "/": "http://h/a/b" gives baseUrl "http://h/a/" and suffix "b".
         * Without a host in the base, baseUrl is the whole url and suffix is empty.
         */
        public static UrlPair parse(String url) {
            UrlPair up = new UrlPair();
            int index = url.lastIndexOf("/") + 1;
            String baseUrl = url.substring(0, index);
            String suffix = url.substring(index);
            up.baseUrl = baseUrl;
            up.suffix = suffix;
            up.url = url;    //原始完整地址
            Uri uri = Uri.parse(baseUrl);
            if (uri == null || TextUtils.isEmpty(uri.getHost())) {
                up.baseUrl = url;
                up.suffix = "";
            }
            return up;
        }
    }
}
