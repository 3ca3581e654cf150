/*
 * Wraps one Boring AdData in AdSdkDataInterface so the loader can read its title, content, icon
 * and image URLs. Every exposure overload and the one-argument click pass the view's context and
 * adData to BoringAdDataUtil for reporting. getDisplayView returns null and several callbacks have
 * empty bodies, so callers build the view themselves from the getters. All three fields are set
 * only in the constructor.
 */
package com.ad.boring;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.config.AdSdkDataInterface;
import com.ad.model.bean.ad.AdSdkInfo;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.CreativeImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Boring广告的数据实体类
 */
public class BoringAdData implements AdSdkDataInterface {

    private AdData adData;
    private SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper;
    private ResponseAdType responseAdType;

    public BoringAdData(AdData adData, SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper, ResponseAdType responseAdType) {
        this.adData = adData;
        this.sdkAdRequestWrapper = sdkAdRequestWrapper;
        this.responseAdType = responseAdType;
    }

    @Override
    public View getDisplayView() {
        return null;
    }

    @Override
    public void bindVideo(View videoView, int auto, int flowTips) {

    }

    @Override
    public void onExpose(View view, RequestType requestType) {
        // The three-argument overload ignores requestType and groupView, so passing null is
        // harmless, but view must be non-null for getContext.
        onExpose(view, requestType, null);
    }

    @Override
    public void onExpose(View view, RequestType requestType, ViewGroup groupView) {
        BoringAdDataUtil.onExpose(view.getContext(), adData);
    }

    @Override
    public void onClick(View view, MotionEvent downEvent, MotionEvent upEvent) {

    }

    @Override
    public void onClick(View view) {
        BoringAdDataUtil.onClick(view.getContext(), adData);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void setAdInteractiveListener(AdInteractiveListener adInteractiveListener) {

    }

    @Override
    public String getImageUrl() {
        // Returns null for both a null and an empty creative list.
        if (adData.getCreatives() != null && adData.getCreatives().size() > 0) {
            return adData.getCreatives().get(0).getUrl();
        }

        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Keeps creative order, so two creatives give a two-URL list. An empty list returns null,
        // not an empty list.
        if (adData.getCreatives() != null && adData.getCreatives().size() > 0) {
            List<String> list = new ArrayList<>();
            for (CreativeImage m : adData.getCreatives()) {
                list.add(m.getUrl());
            }

            return list;
        }

        return null;
    }

    @Override
    public ResponseAdType getResponseAdType() {
        return responseAdType;
    }

    @Override
    public String getTitle() {
        return adData.getAdTitle();
    }

    @Override
    public String getCreativeText() {
        // A fixed call-to-action label, the same for every ad.
        return "立即查看";
    }

    @Override
    public SDKAdLoader.SdkAdRequestWrapper getSdkAdRequestWrapper() {
        return sdkAdRequestWrapper;
    }

    @Override
    public String getContent() {
        return adData.getAdDescription();
    }

    @Override
    public String getIcon() {
        return adData.getIcon();
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        return null;
    }

    @Override
    public boolean isDownload() {
        // Only this getter null-checks adData; the other getters dereference it directly. Download
        // is reported only when adStyle equals "3", ignoring case.
        return adData != null && "3".equalsIgnoreCase(adData.getAdStyle());
    }

    @Override
    public String getPkg() {
        // Always an empty package name, never null.
        return "";
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onExpose(View nativeView, View container) {
        // The container argument is ignored; only nativeView's context is used.
        BoringAdDataUtil.onExpose(nativeView.getContext(), adData);
    }
}
