/*
 * Application subclass that fills the shared static settings in Constant and Config, partly from
 * MultiConfigManager.multiAppsConfig and partly from literals, and builds the list of ad vendor
 * configs through AdInvoker. initAppInfo sets the name, package, version and channel values.
 * attachBaseContext sets the app type, two SDK keys and the splash drawable. The id and token maps
 * feed the first vendor entry.
 */
package com.ralrobex.hailiangsuqing;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.ArrayMap;
import android.util.Log;

import com.base.config.multiapps.Config;
import com.base.config.multiapps.MultiConfigManager;
import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.ads.AdInvoker;

import java.util.ArrayList;
import java.util.List;

public class CustomApp extends App {

    @Override
    public void initAppInfo() {

        Config.appSimpleName = MultiConfigManager.multiAppsConfig.getSimpleAppName();

        Log.i("appSimpleName==", MultiConfigManager.multiAppsConfig.getSimpleAppName());

        // Config.appPackage is copied from Constant.pkg, so both hold the same string.
        Constant.pkg = MultiConfigManager.multiAppsConfig.getPackageName();
        Config.appPackage = Constant.pkg;

        Log.i("appPackage-", "packName==" + MultiConfigManager.multiAppsConfig.getPackageName());

        // The version literal appears three times, in Constant, Config and the log, so a version
        // change must edit all three.
        Constant.version = "4.2.0";
        Config.appVersion = "4.2.0";

        Log.i("appVersion", "4.2.0");

        Constant.channel = "-1";
        Config.publishId = "-1";
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super.attachBaseContext, so the base setup is done before these fields are
        // assigned.
        Constant.appType = MultiConfigManager.multiAppsConfig.getAppScheme();
        Constant.umengKey = MultiConfigManager.multiAppsConfig.getUmengAppKey();
        Constant.talkingDataKey = MultiConfigManager.multiAppsConfig.getTalkingDataAppId();

        Constant.splashResId = R.drawable.icon_splash_default;
    }


    /**
     * android.util.ArrayMap needs API 19, hence the KITKAT annotation here and on both map
     * builders.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public List getAdVendorConfigList() {

        // Raw List with four entries in fixed order: the entry built from the id and token maps
        // comes first, then three single app id entries.
        List provideAdVendorConfigList = new ArrayList<>();
        /* 博邦 */
        provideAdVendorConfigList.add(AdInvoker.setBoringMap("YOUR_BORING_APP_ID", getIdMap(), getTokenMap()));
        /* 广点通 */
        provideAdVendorConfigList.add(AdInvoker.setGdtAppId("YOUR_GDT_APP_ID"));
        /* 快手 */
        provideAdVendorConfigList.add(AdInvoker.setKsAppId("YOUR_KS_APP_ID"));

        /* 穿山甲 */
        provideAdVendorConfigList.add(AdInvoker.seTtAppId("YOUR_TT_APP_ID"));
        return provideAdVendorConfigList;
    }

    /**
     * Boring 广告位 id，key 以末尾两位区分
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public ArrayMap<String, String> getIdMap() {
        // getTokenMap uses the same four suffixes with a token_ prefix, so an id and its token
        // pair up by suffix, e.g. end_with_03 and token_end_with_03.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("end_with_03", "YOUR_BORING_POSITION_ID_03");
        map.put("end_with_05", "YOUR_BORING_POSITION_ID_05");
        map.put("end_with_01", "YOUR_BORING_POSITION_ID_01");
        map.put("end_with_17", "YOUR_BORING_POSITION_ID_17");
        return map;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public ArrayMap<String, String> getTokenMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token_end_with_03", "YOUR_BORING_TOKEN_03");
        map.put("token_end_with_05", "YOUR_BORING_TOKEN_05");
        map.put("token_end_with_01", "YOUR_BORING_TOKEN_01");
        map.put("token_end_with_17", "YOUR_BORING_TOKEN_17");
        return map;
    }
}
