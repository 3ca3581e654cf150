/*
 * Base Application that subclasses finish by supplying initAppInfo and, optionally, a list of ad
 * vendor configs. During startup, attachBaseContext installs MultiDex and then sets up routing.
 * onCreate then stores the singleton, runs the subclass hook, unpacks the bundled assets, starts
 * the shared architecture sources and image loading, and finally starts the ad vendors. The HTTP
 * client is configured only inside the ArchSourceManager init callback. It receives the merged
 * common request parameters and an interceptor that rewrites request hosts from the multi-app
 * config.
 */
package com.ralrobex.cleanmodule;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.base.arouterconfig.ARouterManager;
import com.base.common.arch.ArchSourceManager;
import com.base.common.arch.RequestParamsManager;
import com.base.common.arch.http.HttpRequestManager;
import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.SharedPreferenceUtil;
import com.base.config.multiapps.Config;
import com.base.config.multiapps.MultiConfigManager;
import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.common.unzip.AssetsZipManager;
import com.misarex.replacehost.ReplaceUrlInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class App extends MultiDexApplication {
    public final static String TAG = App.class.getSimpleName();

    public static HashMap<String, String> map;
    /**
     * Assigned at the start of onCreate, so getInstance returns null before that point, including
     * during attachBaseContext.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before code in secondary dex files is touched, so the router
        // is set up only after this call.
        MultiDex.install(base);
        //初始化路由
        ARouterManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The subclass hook runs before any network setup. getBaseParams later dereferences
        // MultiConfigManager.multiAppsConfig and reads Constant, whose static initializers read
        // the same config, so the config must be non-null by the time the init callback fires.
        initAppInfo();
        //拷贝静态资源
        AssetsZipManager.getInstance().unZipAssets(this);
        initNetWork();
        AdInvoker.initAdVendorList(this, getAdVendorConfigList());
    }

    public void initNetWork() {
        ArchSourceManager.init(this, new ArchSourceManager.Callback() {
            @Override
            public void doInit() {                      //初始化完成之后的回调
                initHttpRequest(App.this);
            }
        });
        // Runs as soon as ArchSourceManager.init returns, whether or not its callback has run yet.
        ImageLoader.init(instance);
    }

    private synchronized void initHttpRequest(Application application) {
        // Base params are copied first and extra params are added with putAll, so on a duplicate
        // key the extra value replaces the base one.
        Map<String, String> map = new HashMap<>(getBaseParams());
        map.putAll(getExtraParams());

        // The params are checked before the HTTP manager is created, and the interceptor is added
        // only after the base URL is configured.
        RequestParamsManager.checkInitParams(map);
        HttpRequestManager.init(application, noProxy(application));
        HttpRequestManager.CONFIG().baseUrl("http://192.168.1.105/");

        List<String> staticList=new ArrayList<>();
        staticList.add("static.appvendor.example");
        ReplaceUrlInterceptor replaceUrlInterceptor = new ReplaceUrlInterceptor();
        replaceUrlInterceptor.replaceOldHostMapByMap(getReplaceHostMap()).whiteListHostMap(staticList);
        HttpRequestManager.addInterceptor(replaceUrlInterceptor);
    }

    public Map<String, String> getReplaceHostMap() {
        if (MultiConfigManager.multiAppsConfig != null) {
            return MultiConfigManager.multiAppsConfig.getAppReplaceHost();
        }
        // Returns an empty map when no multi-app config is loaded, so the interceptor always
        // receives a non-null host map.
        return new HashMap<>();
    }

    private Map<? extends String, ? extends String> getExtraParams() {
        Map<String, String> map = new HashMap<>();
        return map;
    }

    private HashMap<String, String> getBaseParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("publishid", Constant.channel);
        map.put("appVersion", BuildConfig.APP_VERSION);
        map.put("packName", MultiConfigManager.multiAppsConfig.getPackageName());
        return map;
    }

    /**
     * Empty by default, so AdInvoker gets no vendors unless a subclass overrides this.
     */
    protected List getAdVendorConfigList() {
        return new ArrayList<>();
    }

    protected abstract void initAppInfo();

    /**
     * 是否不使用代理
     */
    public static boolean noProxy(Context context) {
        // Build channel "1201" (case-insensitive) always uses the proxy and skips the preference.
        // Any other channel reads the "noProxy" preference, which defaults to true when it has
        // never been stored.
        if ("1201".equalsIgnoreCase(Config.publishId)) {
            return false;
        }
        boolean noProxy = SharedPreferenceUtil.getBoolean(context, "noProxy", true);
        Log.d(TAG, "noProxy:" + noProxy);
        return noProxy;
    }

}
