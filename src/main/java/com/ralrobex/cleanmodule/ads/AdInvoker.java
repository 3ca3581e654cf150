/*
 * Calls an ad registration class and vendor configuration classes only through reflection, loading
 * each by name at call time so that this module needs no compile-time dependency on them. Each
 * call creates a fresh instance with the no-argument constructor, finds a method or public field
 * with exact parameter types, and invokes or sets it. Only loadSplashAd passes reflection failures
 * on to its caller. Every other method catches all exceptions and writes a fixed log line without
 * the exception details, and the config builders then return null instead of an object.
 */
package com.ralrobex.cleanmodule.ads;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.LinearLayout;

import com.ralrobex.cleanmodule.App;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class AdInvoker {

    /**
     * The checked exceptions go to the caller, for example a ClassNotFoundException when the
     * register class is not in the build.
     */
    public static void loadSplashAd(int mainStyle, FragmentActivity activity, Handler handler) throws NoSuchMethodException, ClassNotFoundException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // The method is looked up with the primitive int type, so the target must declare an int
        // parameter, not an Integer.
        Class<?> inoker = Class.forName("com.velnovik.ad.AdRegister");
        Method loadSplashAd = inoker.getDeclaredMethod("loadSplashAd", Integer.TYPE, FragmentActivity.class, Handler.class);
        loadSplashAd.invoke(inoker.newInstance(), mainStyle, activity, handler);
    }

    public static void loadAndShowAd(FragmentActivity activity, Handler handler) {
        try {
            Class<?> inoker = Class.forName("com.velnovik.ad.AdRegister");
            Method loadSplashAd = inoker
                    .getDeclaredMethod("loadRewardAd", FragmentActivity.class, Handler.class);
            loadSplashAd.invoke(inoker.newInstance(), activity, handler);
        }catch (Exception e){
            Log.i("AdInvoker:loadAndShowAd","AdInvoker:loadAndShowAd");
        }
    }

    @SuppressLint("LongLogTag")
    public static void loadInteractAd(FragmentActivity activity, Handler handler) {
        try {
            Class<?> inoker = Class.forName("com.velnovik.ad.AdRegister");
            Method loadSplashAd = inoker
                    .getDeclaredMethod("loadInteractAd", FragmentActivity.class, Handler.class);
            loadSplashAd.invoke(inoker.newInstance(), activity, handler);
        }catch (Exception e){
            Log.i("AdInvoker:loadInteractAd","AdInvoker:loadInteractAd");
        }
    }

    public static void loadInnerAd(final LinearLayout ad_activity_container_fl) {
        try {
            Class<?> inoker = Class.forName("com.velnovik.ad.AdRegister");
            Method loadSplashAd = inoker
                    .getDeclaredMethod("loadInnerAd", LinearLayout.class);
            loadSplashAd.invoke(inoker.newInstance(), ad_activity_container_fl);
        }catch (Exception e){
            Log.i("AdInvoker:loadInnerAd","AdInvoker:loadInnerAd");
        }
    }

    /**
     * The lookup uses Application.class, so the target method must declare an Application
     * parameter; passing the App instance works because invoke accepts subclasses.
     */
    public static void initAdVendorList(App app, List list) {
        try {
            Class<?> inoker = Class.forName("com.velnovik.ad.AdRegister");
            Method loadSplashAd = inoker
                    .getDeclaredMethod("initAdVendorList", Application.class, List.class);
            loadSplashAd.invoke(inoker.newInstance(), app, list);
        }catch (Exception e){
            Log.i("AdInvoker:init","AdInvoker:init");
        }
    }

    /**
     * getField finds public fields only, inherited ones included. The method returns the new
     * instance with the id set, or null if the class or field is missing or the value cannot be
     * set.
     */
    public static Object setGdtAppId(String id){
        try {
            Class<?> boringClazz = Class.forName("com.velnovik.ad.vendor.GdtAdVendorConfigImpl");
            Object o = boringClazz.newInstance();
            Field matcherMap = boringClazz
                    .getField("gdtAppId");
            matcherMap.set(o,id);
            return o;

        }catch (Exception e){
          Log.i("AdInvoker:setGdtAppId","AdInvoker:setGdtAppId");
        }
        return null;
    }

    public static Object setKsAppId(String id){
        try {
            Class<?> boringClazz = Class.forName("com.velnovik.ad.vendor.KsAdVendorImpl");
            Object o = boringClazz.newInstance();
            Field matcherMap = boringClazz
                    .getField("ksAppId");
            matcherMap.set(o,id);
            return o;
        }catch (Exception e){
            Log.i("AdInvoker:setKsAppId","AdInvoker:setKsAppId");
        }
        return null;
    }

    public static Object seTtAppId(String id){
        try {
            Class<?> boringClazz = Class.forName("com.velnovik.ad.vendor.TTAdVendorImpl");
            Object o = boringClazz.newInstance();
            Field matcherMap = boringClazz
                    .getField("ttAppId");
            matcherMap.set(o,id);
            return o;
        }catch (Exception e){
            Log.i("AdInvoker:seTttAppId","AdInvoker:seTttAppId");
        }
        return null;
    }

    /**
     * Copies the app id, four id values and four token values into public fields, then runs
     * initIdMap and initTokenMap. Those two run only after every field is set, so they see the
     * copied values. A key missing from a map stores null in its field, while a null map throws,
     * and the exception is caught and turns into a null result.
     */
    public static Object setBoringMap(String app_id, ArrayMap<String,String> boringAppId, ArrayMap<String,String> boringTokenId){
        try {
            Class<?> boringClazz = Class.forName("com.velnovik.ad.vendor.BoringAdVendorImpl");
            Object o = boringClazz.newInstance();
            Field field = boringClazz.getField("boringAppId");
            Field endWith01 = boringClazz.getField("endWith01");
            Field tokenEndWith01 = boringClazz.getField("tokenEndWith01");
            Field endWith03 = boringClazz.getField("endWith03");
            Field tokenEndWith03 = boringClazz.getField("tokenEndWith03");
            Field endWith05 = boringClazz.getField("endWith05");
            Field tokenEndWith05 = boringClazz.getField("tokenEndWith05");
            Field endWith17 = boringClazz.getField("endWith17");
            Field tokenEndWith17 = boringClazz.getField("tokenEndWith17");
            field.set(o, app_id);
            endWith01.set(o, boringAppId.get(AdConstant.END_WITH_01));
            endWith03.set(o, boringAppId.get(AdConstant.END_WITH_03));
            endWith05.set(o, boringAppId.get(AdConstant.END_WITH_05));
            endWith17.set(o, boringAppId.get(AdConstant.END_WITH_17));

            tokenEndWith01.set(o, boringTokenId.get(AdConstant.TOKEN_END_WITH_01));
            tokenEndWith03.set(o, boringTokenId.get(AdConstant.TOKEN_END_WITH_03));
            tokenEndWith05.set(o, boringTokenId.get(AdConstant.TOKEN_END_WITH_05));
            tokenEndWith17.set(o, boringTokenId.get(AdConstant.TOKEN_END_WITH_17));

            Method matcherMap = boringClazz.getDeclaredMethod("initIdMap");
            Method matcherMap1 = boringClazz.getDeclaredMethod("initTokenMap");
            matcherMap.invoke(o);
            matcherMap1.invoke(o);
            return o;
        }catch (Exception e){
            Log.i("AdInvoker:setBoringMap","AdInvoker:setBoringMap");
        }
        return null;
    }

}
