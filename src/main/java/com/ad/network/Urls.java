package com.ad.network;

import com.base.config.multiapps.Config;

/**
 * The ad server's addresses. The hosts are placeholders that the replace-host setting points at
 * the real server.
 */
public class Urls {

    public static final UrlPair BORING_AD_REQUEST_URL = UrlPair.parse("http://ad.example/ad/request");
    public static final UrlPair BORING_AD_REQUEST_URL_TEST = UrlPair.parse("http://adtest.example/ad/request");
    public static final UrlPair SPLASH_URL = UrlPair.parse("http://ad.example/ad/splash");
    public static final UrlPair REQUEST_AD_MD5_LIST = UrlPair.parse("http://ad.example/ad/titles");

    /**
     * Config.UrlPair's split after the last "/", as the ad code's own type.
     */
    public static class UrlPair extends Config.UrlPair {

        public static UrlPair parse(String url) {
            Config.UrlPair parsed = Config.UrlPair.parse(url);
            UrlPair up = new UrlPair();
            up.baseUrl = parsed.baseUrl;
            up.suffix = parsed.suffix;
            up.url = parsed.url;
            return up;
        }
    }
}
