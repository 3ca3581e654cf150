/*
 * Keeps one process-wide list of install state listeners and fans install or uninstall events out
 * to them. Listeners are added at once, but every removal is posted to the main thread one second
 * later, so a listener can still get events in that window. The list is a plain ArrayList with no
 * locking.
 */
package com.ad.install;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ApkInstallManager {

    private static ApkInstallManager instance =new ApkInstallManager();

    private List<AppInstallStateListener> listeners=new ArrayList<>();

    public static ApkInstallManager getsInstance() {
        return instance;
    }

    private Handler mainHandler=new Handler(Looper.getMainLooper());

    private ApkInstallManager(){}

    /**
     * 注册监听
     */
    public void registerAppInstallStateChange(AppInstallStateListener listener){
        // Duplicates are not checked, so a listener registered twice gets each event twice.
        listeners.add(listener);
    }

    /**
     * 取消注册
     */
    public void unregisterAppInstallStateChange(final AppInstallStateListener listener){
        if(mainHandler!=null){
            //延时移除监听
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listeners.remove(listener);
                }
            },1000);

        }

    }


    /**
     * 取消注册
     */
    public void unregisterAppInstallListener(String pkgName){

        // Removal is posted rather than done inside the loop, so the list is not changed while it
        // is iterated. Each listener whose non-empty watched name equals pkgName is scheduled, and
        // a null pkgName matches none.
        for (AppInstallStateListener listener : listeners) {
            if(listener!=null){
                if(!TextUtils.isEmpty(listener.watchPackageName())&&TextUtils.equals(pkgName,listener.watchPackageName())){
                    //延时移除监听
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listeners.remove(listener);
                        }
                    },1000);

                }
            }

        }
    }

    /**
     * 应用安装状态更新回调
     */
    public void notifyAppInstallStateChange(String pkgName,boolean isInstalled){
        // Every non-null listener gets each event whatever package it watches; filtering by
        // watchPackageName is left to the listener.
        for (AppInstallStateListener listener : listeners) {
            if(listener!=null){
                listener.onInstallStateChange(pkgName,isInstalled);
            }

        }
    }

    public interface AppInstallStateListener{
        void onInstallStateChange(String pkgName, boolean installed);
        String watchPackageName();
    }

}
