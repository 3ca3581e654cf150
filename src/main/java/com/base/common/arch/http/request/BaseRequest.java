/*
 * Subclasses are fluent builders: each setter returns self() typed as the subclass, so calls chain
 * up to request. request joins base and suffix, adds params as query parameters in insertion
 * order, sets the User-Agent, and lets the subclass set method and body. It then enqueues on the
 * shared client. Every failure goes through fail, which posts onFail to the main thread.
 */
package com.base.common.arch.http.request;

import android.os.Handler;
import android.os.Looper;

import com.base.common.arch.RequestParamsManager;
import com.base.common.arch.http.HttpRequestManager;
import com.base.common.arch.http.callback.ACallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What GET and POST share: the url (base + suffix), query params, the cache switch and the call.
 * The reply is turned into the callback's type (String as it is, anything else with Gson).
 * onPreSuccess runs on the network thread, onSuccess and onFail on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {

    private static final Gson gson = new Gson();

    private final String suffixUrl;
    /**
     * Read when the request object is built, so a later change to the config does not affect it;
     * baseUrl overrides it.
     */
    private String baseUrl = HttpRequestManager.CONFIG().getBaseUrl();
    private final Map<String, String> params = new LinkedHashMap<>();
    private boolean httpCache = true;

    BaseRequest(String suffixUrl, boolean withCommonParams) {
        this.suffixUrl = suffixUrl;
        if (withCommonParams) {
            // Copied before any addParam, so a request param with the same key replaces the common
            // value but keeps its place.
            params.putAll(RequestParamsManager.recommandParameter);
        }
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return self();
    }

    public R addParam(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R addParams(Map<String, String> map) {
        params.putAll(map);
        return self();
    }

    /**
     * false: always ask the server, never answer from the HTTP cache.
     */
    public R setHttpCache(boolean httpCache) {
        this.httpCache = httpCache;
        return self();
    }

    protected abstract void method(Request.Builder builder);

    public <T> void request(final ACallback<T> callback) {
        OkHttpClient client = HttpRequestManager.getClient();
        // Joined as plain text, so the slash between base and suffix must come from one of them;
        // an unset base gives "null…", which fails to parse.
        HttpUrl url = HttpUrl.parse(baseUrl + suffixUrl);
        if (client == null || url == null) {
            fail(callback, -1, client == null ? "HttpRequestManager.init has not run" : "bad url " + baseUrl + suffixUrl);
            return;
        }
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build())
                .header("User-Agent", HttpRequestManager.getUserAgent());
        if (!httpCache) {
            // Makes this call skip the client's HTTP cache and go to the server.
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        // Called last, so the subclass can add its method and body after the url and headers are
        // set.
        method(builder);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, String.valueOf(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Read in full before the status check, so an error body becomes the onFail
                    // message.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        fail(callback, response.code(), body);
                        return;
                    }
                    Type type = dataType(callback);
                    // A parse error or a mismatched type throws into the catch and becomes onFail
                    // with -1; an empty body gives null from Gson.
                    final T data = type == String.class ? (T) body : (T) gson.fromJson(body, type);
                    // Runs on OkHttp's worker thread before onSuccess is posted; if it throws, the
                    // catch reports onFail instead.
                    callback.onPreSuccess(data);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, -1, String.valueOf(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void fail(final ACallback<?> callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * The T of the callback's class as it extends ACallback<T>; String when it names none.
     */
    private static Type dataType(ACallback<?> callback) {
        Class<?> c = callback.getClass();
        // Stops at the class that directly extends ACallback. For class B extends A, where A
        // extends ACallback<Bean>, the walk goes B to A.
        while (c.getSuperclass() != ACallback.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            // Example: new ACallback<User>(){} gives User, while a generic base class ACallback<T>
            // subclass gives the type variable T.
            return ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
