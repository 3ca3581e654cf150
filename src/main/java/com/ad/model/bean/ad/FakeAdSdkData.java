/*
 * No-op AdSdkDataInterface that keeps only the request wrapper it was built with. Every other
 * getter returns null, false or an empty string, and every callback method does nothing. Callers
 * can therefore pass it where ad data is expected and still reach the originating request, but
 * they must handle the null results.
 */
package com.ad.model.bean.ad;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.common.ResponseAdType;
import com.ad.config.AdSdkDataInterface;

import java.util.List;

public class FakeAdSdkData implements AdSdkDataInterface {

    /**
     * The only state the class holds. It is package-visible and not final, so same-package code
     * can replace it after construction.
     */
    SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper;

    public FakeAdSdkData(SDKAdLoader.SdkAdRequestWrapper sdkAdRequestWrapper) {
        this.sdkAdRequestWrapper = sdkAdRequestWrapper;
    }

    @Override
    public SDKAdLoader.SdkAdRequestWrapper getSdkAdRequestWrapper() {
        return sdkAdRequestWrapper;
    }

    @Override
    public AdSdkInfo getAdSdkInfo() {
        return null;
    }

    @Override
    public View getDisplayView() {
        return null;
    }

    @Override
    public void setAdInteractiveListener(AdSdkDataInterface.AdInteractiveListener listener) {

    }

    @Override
    public void onExpose(View parentView, RequestType requestType) {

    }


    @Override
    public void onExpose(View parentView, RequestType requestType, ViewGroup itemView) {

    }

    @Override
    public void onExpose(View parentView, View item) {

    }

    @Override
    public void onClick(View v, MotionEvent startEvent, MotionEvent endEvent) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean isDownload() {
        return false;
    }

    @Override
    public String getPkg() {
        // Unlike the other String getters here, this returns "" instead of null.
        return "";
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        // Returns null rather than an empty list, so callers must check the result before
        // iterating.
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getIcon() {
        return null;
    }

    @Override
    public String getCreativeText() {
        return null;
    }

    @Override
    public void bindVideo(View view, int width, int height) {

    }

    @Override
    public ResponseAdType getResponseAdType() {
        // Returns null, so a switch on the result throws NullPointerException.
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onResume() {

    }
}
