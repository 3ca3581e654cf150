/*
 * Describes a loaded ad as data for a host view to lay out itself. It exposes the vendor info, the
 * originating request wrapper, the response layout type, icon, image URLs, title, text and
 * package, and it can bind a video into a view. It also accepts callbacks: exposure through three
 * onExpose overloads that differ in the context passed, clicks with or without the raw touch
 * events, onResume and destroy. A listener hears about ad clicks.
 */
package com.ad.config;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.model.bean.ad.AdSdkInfo;

import java.util.List;

public interface AdSdkDataInterface {

    AdSdkInfo getAdSdkInfo();

    SDKAdLoader.SdkAdRequestWrapper getSdkAdRequestWrapper();

    ResponseAdType getResponseAdType();

    String getIcon();

    String getImageUrl();

    List<String> getImageUrls();

    String getTitle();

    String getContent();

    String getPkg();

    String getCreativeText();

    void bindVideo(View v, int width, int height);

    View getDisplayView();

    boolean isDownload();

    //广点通和博润广告主动调用rootView
    void onExpose(View exposeView, View rootView);

    //百度广告主动调用requestType
    void onExpose(View exposeView, RequestType requestType);

    //topView用于标识悬浮窗口,cpu广告用到
    void onExpose(View exposeView, RequestType requestType, ViewGroup topView);

    void onClick(View view);

    void onClick(View view, MotionEvent downEvent, MotionEvent event);

    void onResume();

    void destroy();

    void setAdInteractiveListener(AdInteractiveListener listener);

    interface AdInteractiveListener {
        void onAdClick();
    }
}
