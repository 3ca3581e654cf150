package com.base.common.arch;

import android.app.Application;

import com.base.common.arch.http.HttpRequestManager;
import com.base.config.multiapps.MultiConfigManager;
import com.misarex.replacehost.ReplaceUrlInterceptor;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/**
 * The app's HTTP set-up as App.initNetWork/initHttpRequest do it (CustomApp can't start under
 * Robolectric yet), with the stand-in server started.
 */
public class HttpUp {

    public static void start(Application app) {
        StandInServer.start();
        ArchSourceManager.init(app, new ArchSourceManager.Callback() {
            @Override
            public void doInit() {
                Map<String, String> params = new HashMap<>();
                params.put("publishid", "-1");
                params.put("appVersion", "4.2.0");
                params.put("packName", MultiConfigManager.multiAppsConfig.getPackageName());
                RequestParamsManager.checkInitParams(params);
                HttpRequestManager.init(app, true);
                HttpRequestManager.CONFIG().baseUrl("http://192.168.1.105/");
                HttpRequestManager.addInterceptor(new ReplaceUrlInterceptor()
                        .replaceOldHostMapByMap(MultiConfigManager.multiAppsConfig.getAppReplaceHost()));
            }
        });
    }
}
