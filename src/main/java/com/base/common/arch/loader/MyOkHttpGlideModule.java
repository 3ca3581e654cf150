/*
 * Configures Glide for the app at startup. It enlarges the memory cache and bitmap pool, caps the
 * internal disk cache, and routes all URL loads through an OkHttp client that uses cookies,
 * timeouts and the system's default trust manager. Static helpers open a separate
 * DiskLruCacheWrapper over the cache directory so that ImageLoader can find a cached file for a
 * URL. This wrapper is created lazily on first use and kept in a static field.
 */
package com.base.common.arch.loader;

import android.content.Context;

import com.base.common.arch.http.core.ApiCookie;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * The annotation lets Glide's annotation processor generate GlideApp, which ImageLoader uses.
 */
@GlideModule
public class MyOkHttpGlideModule extends AppGlideModule {

    private static DiskCache diskCache;

    // 重写这个方法，自定义内存和磁盘缓存的设置
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 自定义内存缓存大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Both sizes are 20% above Glide's device-based defaults; for example, a 20,000,000-byte
        // default becomes 24,000,000.
        double customMemoryCacheSize = defaultMemoryCacheSize * 1.2;
        double customBitmapPoolSize = defaultBitmapPoolSize * 1.2;

        builder.setMemoryCache(new LruResourceCache((int) customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool((int) customBitmapPoolSize));

        // 自定义磁盘缓存大小
        int customDiskCacheSize = 1024 * 1024 * 250;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, customDiskCacheSize));
    }

    // 重写这个方法，替换成OkHttp，供Glide进行网络访问
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Each phase (connect, read and write) times out after 10 seconds. Cookies come from
        // ApiCookie, so image requests share that cookie store.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .cookieJar(ApiCookie.getInstance(context))
                .sslSocketFactory(new SSLSocketFactoryCompat(getX509Manager()), getX509Manager())
                .build();
        // Replaces the default loader for GlideUrl, so every HTTP image load goes through this
        // client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
    }

    /**
     * 获取系统默认的X509TrustManager，用于校验服务器证书
     */
    public X509TrustManager getX509Manager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No default X509TrustManager available", e);
        }
        // Reached when the factory returns no X509TrustManager at all.
        throw new IllegalStateException("No default X509TrustManager available");
    }

    /**
     * 获取缓存文件的路径
     */
    public synchronized static String getCachePath(Context context, String url) {
        File file = getCacheFile(context, url);
        // Returns "" when there is no cache entry or its file is missing.
        return file != null && file.exists() ? file.getAbsolutePath() : "";
    }

    /**
     * 获取缓存的文件
     */
    public synchronized static File getCacheFile(Context context, String url) {
        // The wrapper is created once and reused. If creation returned null, the next call tries
        // again.
        if (diskCache == null) {
            synchronized (MyOkHttpGlideModule.class) {
                diskCache = getDiskCache(context);
            }
        }
        // Looks up the entry keyed by ObjectKey(url).
        return diskCache != null ? diskCache.get(new ObjectKey(url)) : null;
    }
    /**
     * 获取Glide缓存
     */
    public synchronized static DiskCache getDiskCache(Context context) {
        if (context == null) {
            return null;
        } else {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                // Uses the same directory name that InternalCacheDiskCacheFactory uses by default,
                // and the same 250 MB limit as applyOptions.
                File dir = new File(cacheDir, "image_manager_disk_cache");
                // Returns null when the directory is missing and cannot be created, so callers
                // then find no cached file.
                if (!dir.exists() && !dir.mkdirs()) {
                    return null;
                }
                return DiskLruCacheWrapper.create(dir, (long) (250 * 1024 * 1024));//250M
            } else {
                return null;
            }
        }
    }
}
