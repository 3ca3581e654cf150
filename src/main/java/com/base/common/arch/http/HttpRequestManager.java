package com.base.common.arch.http;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.base.common.arch.http.core.ApiCookie;
import com.base.common.arch.http.request.GetRequest;
import com.base.common.arch.http.request.PostRequest;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's HTTP client. Nothing can be sent before init; requests name their url as a base plus
 * a suffix, the base defaulting to CONFIG().baseUrl.
 */
public class HttpRequestManager {

    private static volatile OkHttpClient client;
    private static final Config config = new Config();

    /**
     * Builds the client: the API cookie jar, a 10 MB HTTP cache, and, with noProxy, no proxy even
     * when the system sets one.
     */
    public static synchronized void init(Application application, boolean noProxy) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(ApiCookie.getInstance(application))
                .cache(new Cache(new File(application.getCacheDir(), "http"), 10 * 1024 * 1024));
        if (noProxy) {
            builder.proxy(Proxy.NO_PROXY);
        }
        client = builder.build();
    }

    public static Config CONFIG() {
        return config;
    }

    /**
     * Adds to the client that init built, for every request made after this call.
     */
    public static synchronized void addInterceptor(Interceptor interceptor) {
        client = client.newBuilder().addInterceptor(interceptor).build();
    }

    /**
     * True until init has built the client.
     */
    public static boolean retrofitBuilderIsNull() {
        return client == null;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static GetRequest GET(String suffixUrl) {
        return GET(suffixUrl, true);
    }

    /**
     * @param withCommonParams whether RequestParamsManager's common params go into the query
     */
    public static GetRequest GET(String suffixUrl, boolean withCommonParams) {
        return new GetRequest(suffixUrl, withCommonParams);
    }

    public static PostRequest POST(String suffixUrl) {
        return POST(suffixUrl, true);
    }

    public static PostRequest POST(String suffixUrl, boolean withCommonParams) {
        return new PostRequest(suffixUrl, withCommonParams);
    }

    /**
     * The system's http.agent, else one in the same form built from the device's Build values.
     */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(agent)) {
            agent = "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                    + " Build/" + Build.ID + ")";
        }
        // OkHttp refuses header values outside printable ASCII
        StringBuilder sb = new StringBuilder();
        for (char c : agent.toCharArray()) {
            sb.append(c > '\u001f' && c < '\u007f' ? c : '?');
        }
        return sb.toString();
    }

    public static class Config {
        private String baseUrl;

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
