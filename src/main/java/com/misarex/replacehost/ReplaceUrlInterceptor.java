/*
 * Rewrites request hosts through a shared table that maps old-host substrings to new-host strings,
 * both as an OkHttp interceptor and as static helpers for plain URL strings. The table and the
 * exempt host list are static, so every instance and the static methods see the same entries, and
 * each new instance runs the default seeding again. The chainable setters fill the table and the
 * exempt list. intercept and getReplaceHostUrl then scan the table for the first key found inside
 * the current host and substitute it, with getHost and replaceDomainAndPort doing host extraction
 * and string rebuilding on the static path.
 */
package com.misarex.replacehost;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description 替换URL
 */
public class ReplaceUrlInterceptor implements Interceptor {
    /*旧的Host替换成新的Host*/
    private static ConcurrentHashMap<String, String> hostReplaceMap = new ConcurrentHashMap<String, String>();
    //白名单,不替换的host
    private static List<String> whiteListHosts = new ArrayList<String>();


    /**
     * Seeds the shared table through an overridable hook; because the table is static, the seed
     * entries are written into it again each time an instance is built.
     */
    public ReplaceUrlInterceptor() {
        initDefaultHostReplaceConfig();
    }

    /**
     * Keys are scanned in ConcurrentHashMap iteration order, which is not fixed, so when two keys
     * both occur in the host either may win. The first usable match rebuilds the URL with only
     * that host substring replaced, keeping scheme, port, path and query; with no match the
     * original request goes on unchanged. Example: host api.old.com with old.com mapped to new.net
     * becomes api.new.net.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl oldUrl = request.url();
        String oldHost = oldUrl.host();
        Iterator<String> iterator = hostReplaceMap.keySet().iterator();
        while (iterator != null && iterator.hasNext()) {
            String hostName = iterator.next();
            // The key match is a substring test, but the exempt list is compared with equals
            // against the whole host, so an exempt entry must spell out the full host.
            if (oldHost.contains(hostName) && !whiteListHosts.contains(oldHost)) {
                String newHostName = hostReplaceMap.get(hostName);
                // Entries with an empty replacement are skipped and the scan moves on to the next
                // key.
                if (!TextUtils.isEmpty(newHostName)) {
                    String newUrl = oldHost.replace(hostName, newHostName);
                    if (!TextUtils.isEmpty(newUrl)) {
                        //重造url
                        HttpUrl.Builder urlBuilder = oldUrl.newBuilder();
                        HttpUrl newFullUrl = urlBuilder
                                .scheme(oldUrl.scheme())
                                .host(newUrl)
                                .port(oldUrl.port())
                                .build();
                        return chain.proceed(builder.url(newFullUrl).build());
                    }
                }
            }
        }
        return chain.proceed(request);
    }

    /**
     * 添加需要替换的Key-Value
     *
     * @Key 需要动态替换的Host
     * @Value 替换的新的Host
     */
    public ReplaceUrlInterceptor replaceOldHostByKey(String hostName, String newHostName) {
        // A pair with an empty side is dropped; a key already present has its replacement
        // overwritten.
        if (!TextUtils.isEmpty(hostName) && !TextUtils.isEmpty(newHostName)) {
            hostReplaceMap.put(hostName, newHostName);
        }
        return this;
    }

    /**
     * 添加需要替换的Map
     *
     * @Object hostMap 替换的旧的和新的Host
     */
    public ReplaceUrlInterceptor replaceOldHostMapByMap(Map<String, String> hostMap) {
        // putAll adds the pairs as given, without the empty-value filter of replaceOldHostByKey;
        // intercept later skips entries whose value is empty.
        if (hostMap != null && !hostMap.isEmpty()) {
            hostReplaceMap.putAll(hostMap);
        }
        return this;
    }

    /**
     * 白名单,不替换的Host
     *
     * @Object list 不需要替换的Host
     */
    public ReplaceUrlInterceptor whiteListHostMap(List<String> list) {
        if (list != null && list.size() > 0) {
            // Entries accumulate across calls and instances; nothing in this class removes them.
            whiteListHosts.addAll(list);
        }
        return this;
    }

    /**
     * 添加默认Config
     */
    protected void initDefaultHostReplaceConfig() {
        // Protected hook run from the constructor; a subclass can override it to preload its own
        // pairs.
        hostReplaceMap.put("", "");
    }

    /**
     * 获取替换后的URL
     */
    public static String getReplaceHostUrl(String oldHostUrl) {
        Iterator<String> iterator = hostReplaceMap.keySet().iterator();
        while (iterator != null && iterator.hasNext()) {
            String hostName = iterator.next();
            // getHost can return null for an http string without a host; the isEmpty check below
            // then skips it.
            String oldHost = getHost(oldHostUrl);
            if (!TextUtils.isEmpty(oldHost) && oldHost.contains(hostName)) {
                String newHostName = hostReplaceMap.get(hostName);
                if (!TextUtils.isEmpty(newHostName)) {
                    String newUrl = oldHost.replace(hostName, newHostName);
                    if (!TextUtils.isEmpty(newUrl) && oldHostUrl.startsWith("http")) {
                        int oldPort = Uri.parse(oldHostUrl).getPort();
                        oldHostUrl = replaceDomainAndPort(newUrl, oldPort > 0 ? String.valueOf(oldPort) : null, oldHostUrl);
                        break;
                    }
                }
            }
        }
        return oldHostUrl;
    }


    /**
     * 获取url的二级域名
     */
    public static String getDomain(String url) {
        String result = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                try {
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost();
                    if (!TextUtils.isEmpty(host) && host.contains(".")) {
                        result = host.substring(host.indexOf("."));
                    }
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * 获取Host
     */
    public static String getHost(String url) {
        // Input that is empty or not http-prefixed comes back unchanged; otherwise the parsed host
        // is returned, which can be null.
        String result = url;
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http") || url.startsWith("https")) {
                try {
                    Uri uri = Uri.parse(url);
                    result = uri.getHost();
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * 替换域名和端口
     *
     * @param newdomain 新域名或者ip
     * @param port      端口
     * @param oldurl    原始url
     */
    public static String replaceDomainAndPort(String newdomain, String port, String oldurl) {
        String url_bak = "";
        // Input with no // yields an empty string.
        if (oldurl.contains("//")) {
            // Limit 2 splits only at the first //, so the scheme stays in urls[0] and the old
            // authority plus path stay in urls[1].
            String[] urls = oldurl.split("//", 2);
            url_bak = urls[0] + "//";
            if (port != null) {
                url_bak += (newdomain + ":" + port);
            } else {
                url_bak += newdomain;
            }
            if (urls[1].contains("/")) {
                // Element 0 is the old authority and is dropped; the remaining segments are
                // rejoined with /. String.split discards trailing empty strings, so a trailing
                // slash does not carry over, while a query stays attached to its last segment.
                String[] tempurls = urls[1].split("/");
                if (tempurls.length > 1) {
                    for (int i = 1; i < tempurls.length; i++) {
                        url_bak += ("/" + tempurls[i]);
                    }
                }
                System.out.println("url_bak:" + url_bak);
            } else {
                System.out.println("url_bak:" + url_bak);
            }
        }
        return url_bak;
    }

}
